package due.utilities.matrix;

/**
 * Abstract base for 1D integer matrices; toString relies only on internalGetElement.
 */
public abstract class IntegerMatrix1D extends Matrix1D implements IntegerMatrix
  {
  // one dimensional matrix of integer values
  // abstract class: to be inherited by the implementing classes
  
  
  
  // setting values
  
  public abstract void setElement(Object rowKey, int value)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // sets the value of a specified cell of the matrix to the value provided
  // values can be set only for cells corresponding to keys specified in rowKeys 
  // throws IndexOutOfBoundsException if the row object is invalid
  
  
  public abstract void internalSetElement(int row, int value)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // for normal matrix, sets the value of the specified cell
  // for regular matrix, sets the value of the cell at position (row) of the source array
  //
  // throws IndexOutOfBoundsException if the specified row index is outside the bounds of the array
  
  
  
  // retrieving values
  
  public abstract int getElement(Object rowKey)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // returns the value of the specified cell of the matrix
  // method reads values from cells corresponding to keys specified in rowKeys
  // throws IndexOutOfBoundsException if the row object is invalid
  
  
  public abstract int internalGetElement(int row)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // returns the value stored in the cell of the data structure with position specified by
  // the index value (row) provided as argument
  //
  // throws IndexOutOfBoundsException if the row parameter does not correspond to a valid position
  // in the matrix 
  
  

  // returning (extracting) data
  
  public abstract int[] toArray()
  throws OutOfMemoryError;
  // *** override of inherited method ***
  // extracts all the integer values from the matrix and returns a 1D array
  
  
   
  // matrix operations
  
  public abstract IntegerMatrix1D transposeMatrix();
  // *** override of inherited method ***
  // transposes the matrix object (swap bits of the transposed boolean flag of this object)
  // does not affect the underlying data structure
  
  
  
  // printing matrices

  public String toString()
    {
    // The output holds one line per row, each with its key and its value.
    StringBuffer s = new StringBuffer();
    // Holds the current row key.
    Object row = null;

    // Zero rows produce an empty string.
    for (int i=0; i<nRows; i++)
      {
      // Keys are read by position, so rowKeys must hold at least nRows entries.
      row = rowKeys.get(i);

      // Each row starts with the platform line separator, so the output begins with a line break.
      s.append(System.getProperty("line.separator") + "["+ row.toString() +"]"+ "\t");

      // The value is followed by a tab, so each line ends with a tab.
      s.append(internalGetElement(i) +"\t");
      }

    // The result has no header, unlike the 2D and 3D versions.
    return s.toString();
    }

  }
