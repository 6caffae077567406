package due.utilities.matrix;

/**
 * Abstract base for 1D double-precision matrices.
 */
public abstract class DoubleMatrix1D extends Matrix1D implements DoubleMatrix
  {
  // one dimensional matrix of double-precision values
  // abstract class: to be inherited by the implementing classes
  
  
  
  // setting values
  
  public abstract void setElement(Object rowKey, double value)
  throws IndexOutOfBoundsException;
  // sets the value of a specified cell of the matrix to the value provided
  // values can be set only for cells corresponding to keys specified in rowKeys 
  // throws IndexOutOfBoundsException if the row object is invalid
  
  
  public abstract void internalSetElement(int row, double value)
  throws IndexOutOfBoundsException;
  // sets the value of the cell at position (row) of the data structure
  // throws IndexOutOfBoundsException if the specified row index is outside the bounds of the array
  
  
  
  // retrieving values
  
  public abstract double getElement(Object rowKey)
  throws IndexOutOfBoundsException;
  // returns the value of the specified cell of the matrix
  // throws IndexOutOfBoundsException if the row object is invalid
  
  
  public abstract double internalGetElement(int row)
  throws IndexOutOfBoundsException;
  // returns the value stored at position (row) of the data structure
  // throws IndexOutOfBoundsException if the row parameter does not correspond to a valid position
  
  

  // returning (extracting) data
  
  public abstract double[] toArray()
  throws OutOfMemoryError;
  // extracts all the double-precision values from the matrix and returns a 1D array
  
  
   
  // matrix operations
  
  public abstract DoubleMatrix1D transposeMatrix();
  // returns a new matrix holding the values of this matrix in reverse order

  }
