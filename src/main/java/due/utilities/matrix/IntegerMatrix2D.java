package due.utilities.matrix;

/**
 * Abstract base for 2D integer matrices; toString prints a header of column keys, then one line
 * per row.
 */
public abstract class IntegerMatrix2D extends Matrix2D implements IntegerMatrix
  {
  // two dimensional matrix of integer values
  // abstract class: to be inherited by the implementing classes
  
  
  // setting values
  
  public abstract void setElement(Object rowKey, Object columnKey, int value)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // sets the value of a specified cell of the matrix to the value provided
  // values can be set only for cells corresponding to keys specified in rowKeys and columnKeys
  // throws IndexOutOfBoundsException if either the row or column objects are invalid

  
  public abstract void internalSetElement(int row, int column, int value);
  // *** override of inherited method ***
  // for normal matrix, sets the value of the specified cell
  // for regular matrix, sets the value of the cell at position (row, column) of the source array
  
  
  
  // retrieving values
  
  public abstract int getElement(Object rowKey, Object columnKey)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // returns the value of the specified cell of the matrix
  // method reads values from cells corresponding to keys specified in rowKeys and columnKeys
  // throws IndexOutOfBoundsException if either the row or column objects are invalid
  
  
  public abstract int internalGetElement(int row, int column)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // returns the value stored in the cell of the data structure with position specified by
  // the index values (row, column) provided as arguments
  //
  // throws IndexOutOfBoundsException if the row or column parameters do not correspond to a valid position
  // in the matrix
  
  
  
  // returning (extracting) data
  
  public abstract int[][] toArray()
  throws OutOfMemoryError;
  // *** override of inherited method ***
  // extracts all the integer values from the matrix and returns a 2D array
  
  
  
  // matrix operations
  
  public abstract IntegerMatrix2D transposeMatrix();
  // *** override of inherited method ***
  // transposes the matrix object (swap bits of the transposed boolean flag of this object)
  // does not affect the underlying data structure
  // key data are not exchanged between rows and columns
  
  
  
  // printing matrices
  
  public String toString()
    {
    // converts the matrix into a string of values
    // includes row and column keys in the string
    // this should be used carefully with large matrices

    StringBuffer s = new StringBuffer();
    // Holds the current row key.
    Object row = null;

    // Zero rows produce an empty string, header included.
    for (int i=0; i<nRows; i++)
      {
      // Row labels are taken by position from rowKeys.
      row = rowKeys.get(i);

      // The header is emitted only while processing the first row.
      if (i == 0)
        {
        // A leading tab skips the row-label column.
        s.append("\t");
        // Each column key is printed in brackets, followed by a tab.
        for (int p=0; p<nColumns; p++) s.append("["+ columnKeys.get(p).toString() +"]"+ "\t");
        }

      // Each row begins on a new line, using the platform separator.
      s.append(System.getProperty("line.separator") + "["+ row.toString() +"]"+ "\t");

      // The cells are read by position, not by key.
      for (int j=0; j<nColumns; j++) s.append(internalGetElement(i, j) +"\t");
      }

    // The output ends with a tab and no trailing line separator.
    return s.toString();
    }

  }
