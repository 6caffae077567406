package due.utilities.matrix;

/**
 * Abstract base for 3D boolean matrices.
 */
public abstract class BooleanMatrix3D extends Matrix3D
  {
  // three dimensional matrix of boolean values
  // abstract class: to be inherited by the implementing classes
  
  
  
  // setting values
  
  public abstract void setElement(Object rowKey, Object columnKey, Object depthKey, boolean value)
  throws IndexOutOfBoundsException;
  // sets the value of a specified cell of the matrix to the value provided
  // throws IndexOutOfBoundsException if either the row, column or depth objects are invalid

  
  public abstract void internalSetElement(int row, int column, int depth, boolean value)
  throws IndexOutOfBoundsException;
  // sets the value of the cell at position (row, column, depth) of the data structure
  
  
  
  // retrieving values
  
  public abstract boolean getElement(Object rowKey, Object columnKey, Object depthKey)
  throws IndexOutOfBoundsException;
  // returns the value of the specified cell of the matrix
  // throws IndexOutOfBoundsException if either the row, column or depth objects are invalid
  
  
  public abstract boolean internalGetElement(int row, int column, int depth)
  throws IndexOutOfBoundsException;
  // returns the value stored at position (row, column, depth) of the data structure
  
  
  
  // returning (extracting) data
  
  public abstract boolean[][][] toArray()
  throws OutOfMemoryError;
  // extracts all the boolean values from the matrix and returns a 3D array
  
  
  
  // matrix operations
  
  public abstract BooleanMatrix3D transposeMatrix();
  // returns a new matrix with rows and columns swapped and the depth order reversed

  }
