package due.utilities.matrix;

/**
 * Unchecked subtype of InvalidMatrixException used for correlation matrices.
 */
public class InvalidCorrelationMatrixException extends InvalidMatrixException
  {
  // user-defined Exception
  
  // Default constructor
  public InvalidCorrelationMatrixException()
    {
    // No message is set.
    super();
    }

  // Constructor receives a message that is passed to the superclass.
  public InvalidCorrelationMatrixException(String err)
    {
    // The message is passed up to RuntimeException.
    super(err);
    }
  }
