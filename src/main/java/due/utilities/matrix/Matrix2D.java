package due.utilities.matrix;

import java.util.Arrays;
import java.util.Vector;

/**
 * Base for 2D matrices, holding row and column keys and their counts.
 */
public abstract class Matrix2D extends Matrix
  {
  // ABSTRACT dimensions of matrix
  // not inherited by the 'Matrix' class, as it pertains exclusively
  // to the bi-dimensional matrix format

  protected Vector rowKeys = null;
  // stores keys of rows

  protected Vector columnKeys = null;
  // stores keys of columns

  protected int nRows = 0;
  // number of rows of the matrix
  // initialised at the level of individual matrix classes

  protected int nColumns = 0;
  // number of columns of the matrix
  // initialised at the level of individual matrix classes

  // general methods
  public boolean hasEquivalentDimensions(Matrix matrix, boolean testKeys)
    // checks the dimensions of the two matrices
    // optional flag to check whether the key data of the two matrices is the same too
    // for exact copies, this method checks the contents of vectors with all keys
    {
    // trivia case
    if (!(matrix instanceof Matrix2D)) return false;

    // Row count of the other matrix.
    int r = 0;
    // Column count of the other matrix.
    int c = 0;

    // The cast is valid because of the instanceof check above.
    r = ((Matrix2D) matrix).getNumberOfRows();
    // Only the shape is compared; the element types are not checked.
    c = ((Matrix2D) matrix).getNumberOfColumns();

    // Both counts must match; a 2x3 and a 3x2 matrix are not equivalent.
    if ((r != nRows) || (c != nColumns)) return false;

    // otherwise, the number of rows and columns is identical

    if (testKeys)
      {
      // checks on the keys

      // case 1: regular matrices
      if (regularMatrix && matrix.isRegularMatrix()) return true;

      // case 2: matrices are of different kind
      if (regularMatrix != matrix.isRegularMatrix()) return false;

      // case 3: non-regular matrices
      boolean keyMatch = false;

      // Key order matters: the same keys in a different order do not match.
      keyMatch = Arrays.equals(((Matrix2D) matrix).getRowKeys().toArray(), rowKeys.toArray());
      // Column keys are compared only if the row keys already matched.
      keyMatch = keyMatch && Arrays.equals(((Matrix2D) matrix).getColumnKeys().toArray(), columnKeys.toArray());

      // True only when both key vectors match element by element.
      return keyMatch;
      }

    // otherwise, the number of rows and columns is identical and no need to check the keys
    return true;
    }




  /**
   * For an irregular matrix the ints are treated as Integer keys, not as positions.
   */
  public boolean isValidElement(int rowIndex, int columnIndex)
    {
    // checks whether the indices provided as arguments are a valid index of the array
    // handles regular matrix and non-regular matrix
    // (returns false if either the row or the column does not exist)

    // case 1: regular matrix
    if (regularMatrix) return ((rowIndex >= 0) && (rowIndex < nRows) && (columnIndex >= 0) && (columnIndex < nColumns));

    // case 2: irregular matrix
    else return ((rowKeys.contains(new Integer(rowIndex))) && (columnKeys.contains(new Integer(columnIndex))));
    }
  /**
   * Matches only Double keys.
   */
  public boolean isValidElement(double rowIndex, double columnIndex)
    {
    // checks whether the keys provided as arguments are valid keys of the matrix
    // handles numeric (double) values as row keys and column keys
    // (returns false if either of the two keys does not exist)

    return ((rowKeys.contains(new Double(rowIndex))) && (columnKeys.contains(new Double(columnIndex))));
    }
  /**
   * Uses equals() on each key vector.
   */
  public boolean isValidElement(Object rowIndex, Object columnIndex)
    {
    // checks whether the keys provided as arguments are valid keys of the matrix
    // handles alphanumeric (Object) values as row keys and column keys
    // (returns false if either of the two Objects does not exist)

    return ((rowKeys.contains(rowIndex)) && (columnKeys.contains(columnIndex)));
    }



  // getting dimensions

  public int getNumberOfRows()
    {
    // access to the internal 'nRows' variable
    //
    // returns the number of rows of the matrix object

    return nRows;
    }
  /**
   * Returns the stored count, even when the transposed flag is set.
   */
  public int getNumberOfColumns()
    {
    // returns the current number of columns of the matrix object

    return nColumns;
    }

  
  
  // getting number of elements in the matrix data structure
  
  public int getNumberOfElements()
    {
    // returns the number of values in the matrix
    
    return (nRows * nColumns);
    }



  // getting keys

  public Vector getRowKeys()
    {
    // returns the vector with keys of all rows in the matrix

  	return this.rowKeys;
  	}
  /**
   * Throws if the index is outside the row key vector.
   */
  public Object getRowKey(int index)
    throws ArrayIndexOutOfBoundsException
    {
    // get the key of the row occupying index 'index' in the data structure
    //
    // throws ArrayIndexOutOfBoundsException if the user provides an invalid index row

    return rowKeys.get(index);
    }
  /**
   * Returns the live vector, not a copy.
   */
  public Vector getColumnKeys()
    {
    // returns the vector with keys of all columns in the matrix

  	return this.columnKeys;
  	}
  /**
   * Throws if the index is outside the column key vector.
   */
  public Object getColumnKey(int index)
    throws ArrayIndexOutOfBoundsException
    {
    // get the key of the column occupying index 'index' in the data structure
    //
    // throws ArrayIndexOutOfBoundsException if the user provides an invalid column index

    return columnKeys.get(index);
    }

  /**
   * Returns -1 when the key is absent.
   */
  public int getRowIndex(Object rowKey)
    {
    // returns the index position of the row keyed by 'rowKey' in the data structure

    return rowKeys.indexOf(rowKey);
    }
  /**
   * Returns -1 when the key is absent.
   */
  public int getColumnIndex(Object columnKey)
    {
    // returns the index position of the column keyed by 'columnKey' in the data structure

    return columnKeys.indexOf(columnKey);
    }



  // getting data
  
  public abstract Matrix1D internalGetRowAt(int row)
    throws ArrayIndexOutOfBoundsException;

  /**
   * Works by position, not by key.
   */
  public abstract Matrix1D internalGetColumnAt(int column) 
    throws ArrayIndexOutOfBoundsException;



  // changing keys

  public void setKeys(Vector rowKeys, Vector columnKeys) throws IllegalArgumentException
    {
    // replaces the whole vectors of row and column keys with the new vectors provided as arguments
    // the new vectors need to have the same length as the original vectors

    // Note: valid for regular and irregular matrices

    if ( (this.rowKeys.size() != rowKeys.size()) || (this.columnKeys.size() != columnKeys.size()) ) throw new IllegalArgumentException("Wrong number of elements in the input vectors.");
    // Row and column keys must share one class; with empty vectors, get(0) throws
    // ArrayIndexOutOfBoundsException.
    if ( (rowKeys.get(0).getClass() != columnKeys.get(0).getClass()) ) throw new IllegalArgumentException("Mixed types are not allowed for key data.  Use type: '"+ keyData.getClass() +"'.");

    // simply sets the new object (does not reset the old one)
    this.rowKeys = rowKeys;
    // The first row key becomes the type sample for later setRowKey and setColumnKey checks.
    this.keyData = rowKeys.get(0);
    // The caller's vector is stored as is, not copied.
    this.columnKeys = columnKeys;

    // Note: no check for validity of elements
    }

  /**
   * keyData must be set first, otherwise keyData.getClass() throws NullPointerException.
   */
  public void setRowKey(Object key, int row) throws ArrayIndexOutOfBoundsException, IllegalArgumentException
    {
    // inserts the new key 'key' at position 'row' in the row key list.

    // Note: no check on rowKeys if a key already exists

    if (key.getClass() != keyData.getClass()) throw new IllegalArgumentException("Mixed types are not allowed for key data.  Use type: '"+ keyData.getClass() +"'.");

    // Inserts and shifts the later rows' keys; nRows is unchanged.
    rowKeys.add(row, key);
    }
  /**
   * Same type rule as setRowKey: the key's class must equal keyData's class exactly.
   */
  public void setColumnKey(Object key, int column) throws ArrayIndexOutOfBoundsException
    {
    // inserts the new key 'key' at position 'column' in the column key list.

    // Note: no check on columnKeys if a key already exists

    if (key.getClass() != keyData.getClass()) throw new IllegalArgumentException("Mixed types are not allowed for key data.  Use type: '"+ keyData.getClass() +"'.");

    // Inserts and shifts the later column keys; nColumns is unchanged.
    columnKeys.add(column, key);
    }

  }
