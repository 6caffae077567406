package due.utilities.matrix;

/**
 * Abstract base for 3D integer matrices; only single-layer printing is provided.
 */
public abstract class IntegerMatrix3D extends Matrix3D implements IntegerMatrix
  {
  // three dimensional matrix of integer values
  // abstract class: to be inherited by the implementing classes
  
  
  
  // setting values
  
  public abstract void setElement(Object rowKey, Object columnKey, Object layerKey, int value)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // sets the value of a specified cell of the matrix to the value provided
  // values can be set only for cells corresponding to keys specified in rowKeys and columnKeys
  // throws IndexOutOfBoundsException if either the row, column or depth objects are invalid

  
  public abstract void internalSetElement(int row, int column, int depth, int value)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // for normal matrix, sets the value of the specified cell
  // for regular matrix, sets the value of the cell at position (row, column, depth) of the source array
  //
  // throws IndexOutOfBoundsException if the specified row, column or depth index is outside the bounds of the array
  
  
  
  // retrieving values
  
  public abstract int getElement(Object rowKey, Object columnKey, Object layerKey)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // returns the value of the specified cell of the matrix
  // method reads values from cells corresponding to keys specified in rowKeys and columnKeys
  // throws IndexOutOfBoundsException if either the row, column or depth objects are invalid
  
  
  public abstract int internalGetElement(int row, int column, int depth)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // returns the value stored in the cell of the data structure with position specified by
  // the index values (row, column, depth) provided as arguments
  //
  // throws IndexOutOfBoundsException if the row, column or depth parameters do not correspond to a valid position
  // in the matrix
  
  
  
  // returning (extracting) data
  
  public abstract int[][][] toArray()
  throws OutOfMemoryError;
  // *** override of inherited method ***
  // extracts all the integer values from the matrix and returns a 3D array
  
  
  
  // matrix operations
  
  public abstract IntegerMatrix3D transposeMatrix();
  // *** override of inherited method ***
  // transposes the matrix object (swap bits of the transposed boolean flag of this object)
  // does not affect the underlying data structure
  // key data are not exchanged between rows and columns
  
  
  
  // printing matrices
  
  public String toString(Object layerKey)
  throws IllegalArgumentException
    {
    // converts the matrix into a string of values
    // includes row and column keys in the string (on the current layer only)
    // this should be used carefully with large matrices
    //
    // throws IllegalArgumentException if the specified layer key does not exist
    
    // checking whether the key exists
    if (!depthKeys.contains(layerKey)) throw new IllegalArgumentException("Invalid layer declaration.");
    
    // The buffer grows with the size of the chosen layer.
    StringBuffer s = new StringBuffer();
    // Holds the current row key.
    Object row = null;

    // Zero rows produce an empty string.
    for (int i=0; i<nRows; i++)
      {
      // Row labels are taken by position from rowKeys.
      row = rowKeys.get(i);

      // The header is written only before the first row.
      if (i == 0)
        {
        // A leading tab aligns the header with the data.
        s.append("\t");
        // Each column key is printed in brackets, followed by a tab.
        for (int p=0; p<nColumns; p++) s.append("["+ columnKeys.get(p).toString() +"]"+ "\t");
        }

      // Each row begins with the platform line separator.
      s.append(System.getProperty("line.separator") + "["+ row.toString() +"]"+ "\t");

      // The contains check above ensures indexOf never returns -1 here.
      for (int j=0; j<nColumns; j++) s.append(internalGetElement(i, j, depthKeys.indexOf(layerKey)) +"\t");
      }

    // The output ends with a tab and no trailing line separator.
    return s.toString();
    }

  }
