package due.utilities.matrix;

/**
 * Abstract base for 2D double-precision matrices.
 */
public abstract class DoubleMatrix2D extends Matrix2D implements DoubleMatrix
  {
  // two dimensional matrix of double-precision values
  // abstract class: to be inherited by the implementing classes
  
  
  // setting values
  
  public abstract void setElement(Object rowKey, Object columnKey, double value)
  throws IndexOutOfBoundsException;
  // sets the value of a specified cell of the matrix to the value provided
  // values can be set only for cells corresponding to keys specified in rowKeys and columnKeys
  // throws IndexOutOfBoundsException if either the row or column objects are invalid

  
  public abstract void internalSetElement(int row, int column, double value)
  throws IndexOutOfBoundsException;
  // sets the value of the cell at position (row, column) of the data structure
  
  
  
  // retrieving values
  
  public abstract double getElement(Object rowKey, Object columnKey)
  throws IndexOutOfBoundsException;
  // returns the value of the specified cell of the matrix
  // throws IndexOutOfBoundsException if either the row or column objects are invalid
  
  
  public abstract double internalGetElement(int row, int column)
  throws IndexOutOfBoundsException;
  // returns the value stored at position (row, column) of the data structure
  // throws IndexOutOfBoundsException if the row or column parameters do not correspond to a valid position
  
  
  
  // returning (extracting) data
  
  public abstract double[][] toArray()
  throws OutOfMemoryError;
  // extracts all the double-precision values from the matrix and returns a 2D array
  
  
  
  // matrix operations
  
  public abstract DoubleMatrix2D transposeMatrix();
  // returns a new matrix in which rows become columns and columns become rows

  }
