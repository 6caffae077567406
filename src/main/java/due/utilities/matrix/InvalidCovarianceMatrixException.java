package due.utilities.matrix;

/**
 * Unchecked subtype of InvalidMatrixException used for covariance matrices.
 */
public class InvalidCovarianceMatrixException extends InvalidMatrixException
  {
  // user-defined Exception
  
  // Default constructor
  public InvalidCovarianceMatrixException()
    {
    // No message is set.
    super();
    }

  // Constructor receives a message that is passed to the superclass.
  public InvalidCovarianceMatrixException(String err)
    {
    // The message is passed up to RuntimeException.
    super(err);
    }
  }
