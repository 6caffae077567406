package due.utilities.matrix;

/**
 * Marker interface for integer matrices, adding conversion to a double matrix.
 */
public interface IntegerMatrix
  {
  // integer version of the 'Matrix' interface
  
  // methods to be implemented by the integer matrices
  
  public DoubleMatrix deepDoubleCopy();
  // returns a copy of the matrix data in a new object of DoubleMatrix type
  
  
  // no method to set values: use subclasses for that

  }
