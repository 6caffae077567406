package due.utilities.matrix;

import java.util.Arrays;
import java.util.Vector;

/**
 * Base for 1D matrices, holding row keys and the row count.
 */
public abstract class Matrix1D extends Matrix
  {
  // ABSTRACT dimensions of matrix
  // not inherited by the 'Matrix' class, as it pertains exclusively
  // to the one-dimensional matrix format

  protected Vector rowKeys = null;
  // stores keys of rows

  protected int nRows = 0;
  // number of rows of the matrix
  // initialised at the level of individual matrix classes

  // general methods
  public boolean hasEquivalentDimensions(Matrix matrix, boolean testKeys)
    // checks the dimensions of the two matrices
    // optional flag to check whether the key data of the two matrices is the same too
    // for exact copies, this method checks the contents of vectors with all keys
    {
    // trivia case
    if (!(matrix instanceof Matrix1D)) return false;

    // Only the row count is compared; the element types of the two matrices are not checked.
    int r = ((Matrix1D) matrix).getNumberOfRows();

    // Any mismatch in size fails before the keys are looked at.
    if (r != nRows) return false;

    // otherwise, the number of rows is identical

    if (testKeys)
      {
      // checks on the keys

      // case 1: regular matrices
      if (regularMatrix && matrix.isRegularMatrix()) return true;

      // case 2: matrices are of different kind
      if (regularMatrix != matrix.isRegularMatrix()) return false;

      // case 3: non-regular matrices
      return (Arrays.equals(((Matrix1D) matrix).getRowKeys().toArray(), rowKeys.toArray()));
      }

    // otherwise, the number of rows is identical and no need to check the keys
    return true;
    }



  // number of elements in the matrix data structure
  // equivalent to the number of rows
  public int getNumberOfElements()
    {
    // returns the number of values in the matrix

    return (nRows);
    }



  // getting dimensions

  public int getNumberOfRows()
    {
    // access to the internal 'nRows' variable
    //
    // returns the dimension of the matrix object

    return nRows;
    }

  /**
   * For a regular matrix this is a bounds check; otherwise the int is boxed and looked up as a
   * key, so an index is valid only if an Integer key with that value exists.
   */
  public boolean isValidElement(int rowIndex)
    {
    // checks whether the index provided as argument is a valid index of the array
    // handles regular matrix and non-regular matrix
    // (returns false if the row does not exist)

    // case 1: regular matrix
    if (regularMatrix) return ((rowIndex >= 0) && (rowIndex < nRows));

    // case 2: irregular matrix
    else return (rowKeys.contains(new Integer(rowIndex)));
    }

  /**
   * Matches only Double keys; an Integer key with the same value does not match.
   */
  public boolean isValidElement(double rowIndex)
    {
    // checks whether the key provided as argument is a valid row key
    // handles numeric (double) values as row keys

    return (rowKeys.contains(new Double(rowIndex)));
    }

  /**
   * Membership uses equals() on the stored keys.
   */
  public boolean isValidElement(Object rowIndex)
    {
    // checks whether the key provided as argument is a valid row key
    // handles alphanumeric (Object) values as row keys
    
    return rowKeys.contains(rowIndex);
    }

  /**
   * Returns the live vector, not a copy, so changing it changes this matrix.
   */
  public Vector getRowKeys()
    {
    // returns the vector with keys of all rows in the matrix

  	return this.rowKeys;
  	}

  /**
   * Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0..size-1.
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
   * Returns -1 when the key is absent.
   */
  public int getRowIndex(Object rowKey)
    {
    // returns the index position of the row keyed by 'rowKey' in the data structure

    return rowKeys.indexOf(rowKey);
    }


  // change of matrix structure
  public Matrix1D to1D()
    {
    // INTERMEDIATE implementation of mandatory overloaded method
    // the matrix is already one-dimensional, so a deep copy is returned

    // calls the method of the classes implementing this abstract class
    // in order to re-use code (the two methods behave identically)
    return (Matrix1D) this.deepCopy();
    }
  /**
   * The meaning of type is defined by the implementing classes.
   */
  public abstract Matrix2D to2D(int type) throws IllegalArgumentException;
  // deep copies the matrix values into a new two-dimensional object


  // changing keys and indices

  public void setRowKeys(Vector rowKeys) throws IllegalArgumentException
    {
    // replaces the whole vector of row keys with the new vector provided as an argument
    // the new vector needs to have the same length and dimension as the original vector

    // Note: valid for regular and irregular matrices

    if (this.rowKeys.size() != rowKeys.size()) throw new IllegalArgumentException("Wrong number of row keys in the input vector.");

    // else
    this.keyData = rowKeys.get(0);

    // Note: no check for validity of elements
    this.rowKeys = rowKeys;
    }
  /**
   * Inserts a key and shifts the later keys; nRows is not updated here.
   */
  public void setRowKey(Object key, int row) throws ArrayIndexOutOfBoundsException
    {
    // inserts the new key 'key' at position 'row' in the index list.

    // Note: no check on rowKeys if a key already exists

    if (keyData.getClass() != key.getClass()) throw new IllegalArgumentException("Mixed types are not allowed for key data.  Use type: '"+ keyData.getClass() +"'.");

    // Vector.add allows row == size, which appends; a larger index throws.
    this.rowKeys.add(row, key);
    }

  }
