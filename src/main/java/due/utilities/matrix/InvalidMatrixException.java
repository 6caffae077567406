package due.utilities.matrix;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public class InvalidMatrixException extends RuntimeException
  {
  // user-defined Exception
  
  // Default constructor
  public InvalidMatrixException()
    {
    // No message is set.
    super();
    }

  // Constructor receives a message that is passed to the superclass.
  public InvalidMatrixException(String err)
    {
    // The message is passed up to RuntimeException.
    super(err);
    }
  }
