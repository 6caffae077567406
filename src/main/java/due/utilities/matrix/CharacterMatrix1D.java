package due.utilities.matrix;

/**
 * Abstract base for 1D character matrices.
 */
public abstract class CharacterMatrix1D extends Matrix1D
  {
  // one dimensional matrix of character values
  // abstract class: to be inherited by the implementing classes
  
  
  
  // setting values
  
  public abstract void setElement(Object rowKey, char value)
  throws IndexOutOfBoundsException;
  // sets the value of a specified cell of the matrix to the value provided
  // throws IndexOutOfBoundsException if the row object is invalid
  
  
  public abstract void internalSetElement(int row, char value)
  throws IndexOutOfBoundsException;
  // sets the value of the cell at position (row) of the data structure
  
  
  
  // retrieving values
  
  public abstract char getElement(Object rowKey)
  throws IndexOutOfBoundsException;
  // returns the value of the specified cell of the matrix
  // throws IndexOutOfBoundsException if the row object is invalid
  
  
  public abstract char internalGetElement(int row)
  throws IndexOutOfBoundsException;
  // returns the value stored at position (row) of the data structure
  
  

  // returning (extracting) data
  
  public abstract char[] toArray()
  throws OutOfMemoryError;
  // extracts all the character values from the matrix and returns a 1D array
  
  
   
  // matrix operations
  
  public abstract CharacterMatrix1D transposeMatrix();
  // returns a new matrix holding the values of this matrix in reverse order

  }
