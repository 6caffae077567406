package due.utilities.matrix;

import java.util.Vector;

/**
 * Implementation of CharacterMatrix1D with dense representation.
 * The matrix values are stored in a char[].
 */
public class DenseCharacterMatrix1D extends CharacterMatrix1D
{
	
  /**
   * The data values.
   */
  private char [] matrixValues = null;

  /**
   * Standard constructor.
   * @param rows The number of rows in the matrix.
   */
  public DenseCharacterMatrix1D(int rows) throws IllegalArgumentException
  {
    // At least one row is required, so index 0 always exists.
    if( rows <= 0 )
     throw new IllegalArgumentException("Error: numbers of rows must exceed 0.");

    // Default keys are the Integer positions 0..rows-1.
    rowKeys = new Vector<Object>(rows);
    int i;
    for(i=0;i<rows;i++)
    {
      rowKeys.add(i, new Integer(i));
    }
    nRows = rows;
    matrixValues = new char[rows];
    keyData = new Integer(0);
    regularMatrix = true;
  }

  /**
   * Specialist constructor to allow specification of custom row keys.
   * @param rows The row keys.
   */
  public DenseCharacterMatrix1D(Object [] rows)
  {
    // The size follows the key array. With an empty array, the rows[0] access below throws
    // ArrayIndexOutOfBoundsException.
    nRows = rows.length;
    rowKeys = new Vector<Object>(nRows);
    // rejects a null first key
    rows[ 0 ].getClass();
    int i;
    for(i=0;i<nRows;i++)
    {
      rowKeys.add(rows[i]);
    }
    matrixValues = new char[nRows];
    keyData = rows[0];
    // Marks the keys as caller-supplied rather than positional integers.
    regularMatrix = false;
  }

  /**
   * Specialist constructor when initial data values are known.
   * @param input The initial data values.
   * @throws IllegalArgumentException If the input array is empty.
   */
  public DenseCharacterMatrix1D(char [] input)
  {
    // An empty input is rejected by the int constructor. The array is then kept by reference, not
    // copied.
    this(input.length);
    matrixValues = input;
  }

  /**
   * Deep copy of the matrix.
   * @return A deep copy of the matrix.
   */
  public Matrix deepCopy()
  {
    // The fresh matrix's Integer keys are replaced by this matrix's keys. The key objects
    // themselves are shared.
    DenseCharacterMatrix1D newDenseMatrix = new DenseCharacterMatrix1D(nRows);
    newDenseMatrix.rowKeys.clear();
    newDenseMatrix.rowKeys.addAll(rowKeys);
    int i;
    for(i=0;i<nRows;i++)
    {
      newDenseMatrix.matrixValues[i] = matrixValues[i];
    }
    newDenseMatrix.regularMatrix = regularMatrix;
    newDenseMatrix.transposed = transposed;
    newDenseMatrix.nRows = nRows;
    newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);
    return newDenseMatrix;
  }

  /**
   * Create a 2 dimensional version of the matrix.
   * @param rowCount The number of rows in the destination matrix. The number of columns will be determined by the number of elements in this 1D matrix.
   * @return A two dimensional copy of the matrix.
   */
  public Matrix2D to2D(int rowCount) throws IllegalArgumentException
  {
    // rowCount must lie in 1..nRows, so every destination row has at least one source element.
    if( rowCount < 1 || rowCount > nRows)
      throw new IllegalArgumentException("The row count must be greater than 1 and less than the number of cells in the 1D matrix ["+rowCount+"].");

    int colCount = (int)Math.ceil((double)nRows / (double)rowCount);
    DenseCharacterMatrix2D data = new DenseCharacterMatrix2D(rowCount,colCount);
    int i;
    int j;
    int total = 0;
    // Filled row by row, so element n goes to row n / colCount and column n % colCount.
    for(i=0;i<rowCount;i++)
    {
      for(j=0;j<colCount;j++)
      {
        // trailing cells stay at the default value when the rows don't divide evenly
        if(total < nRows)
        {
          data.internalSetElement(i,j,matrixValues[total]);
        }
        total++;
      }
    }
    return data;
  }

  /**
   * Get the primitive array holding the matrix data.
   * @return The matrix data.
   */
  public char [] toArray() throws OutOfMemoryError
  {
    // Returns the live backing array, so writes to it change this matrix.
    return matrixValues;
  }

  /**
   * Query the value of a identified matrix element.
   * @param rowKey The row key.
   * @throws IndexOutOfBoundsException If the row or column indexes do not identify a valid element within the matrix.
   * @return The element value.
   */
  public char getElement(Object rowKey) throws IndexOutOfBoundsException
  {
    if(!isValidElement(rowKey))
    {
      throw new IndexOutOfBoundsException("Error: the specified element is not contain within the matrix domain.");
    }
    // indexOf returns the first equal key, so later duplicate keys cannot be reached.
    int row = rowKeys.indexOf(rowKey);
    return matrixValues[row];
  }

  /**
   * Get the value associated with a specific element indexes.
   * @param index The element index.
   * @throws IndexOutOfBoundsException If the indexes do not identify a valid element within the matrix.
   * @return The element value.
   */
  public char internalGetElement(int index) throws IndexOutOfBoundsException
  {
    // No key lookup is done. An out-of-range index throws ArrayIndexOutOfBoundsException.
    return matrixValues[index];
  }

  /**
   * Set the value of a identified matrix element.
   * @param rowKey The row key.
   * @param value The new value.
   * @throws IndexOutOfBoundsException If the row or column indexes do not identify a valid element within the matrix.
   */
  public void setElement(Object rowKey, char value) throws IndexOutOfBoundsException
  {
    if(!isValidElement(rowKey))
    {
      throw new IndexOutOfBoundsException("Error: the specified element is not contain within the matrix domain.");
    }
    int row = rowKeys.indexOf(rowKey);
    matrixValues[row] = value;
  }

  /**
   * Set the value associated with specific element indexes.
   * @param index The element index.
   * @param value The new value.
   * @throws IndexOutOfBoundsException If the indexes do not identify a valid element within the matrix.
   */
  public void internalSetElement(int index, char value) throws IndexOutOfBoundsException
  {
    matrixValues[index] = value;
  }

  /**
   * Create a new matrix which is the transpose of this one.
   * @return The transpose of this matrix.
   */
  public CharacterMatrix1D transposeMatrix()
  {
    // Values and keys keep their order, so each key still maps to its own value.
    DenseCharacterMatrix1D newTranspose = new DenseCharacterMatrix1D(nRows);
    newTranspose.rowKeys.clear();
    newTranspose.rowKeys.addAll(rowKeys);
    int i;
    for(i=0;i<nRows;i++)
    {
      newTranspose.matrixValues[i] = matrixValues[i];
    }
    newTranspose.regularMatrix = regularMatrix;
    newTranspose.keyData = newTranspose.rowKeys.get(0);
    // Set to true whatever this matrix's own flag was.
    newTranspose.transposed = true;
    newTranspose.nRows = nRows;
    return newTranspose;
  }

  /**
   * Get the matrix data values.
   * @return The matrix data values.
   */
  public Object getMatrixValues()
  {
    return matrixValues;
  }

  /**
   * Replace the matrix data values.
   * Note changing the size of the data value matrix using this method is unsupported.
   * @param matrixValues matrix data values.
   * @throws IllegalArgumentException If the matrix shape is incompatible with this matrix or the data object specified is of the wrong type.
   */
  public void setMatrixValues(Object matrixValues) throws IllegalArgumentException
  {
    // Only the type and the length are checked. The accepted array is stored by reference.
    if(!(matrixValues instanceof char []))
    {
      throw new IllegalArgumentException("One dimensional array of characters expected.");
    }
    char [] vals = (char [])matrixValues;
    if(vals.length != nRows)
    {
      throw new IllegalArgumentException("Incorrect number of rows: ["+nRows+": "+vals.length+"].");
    }
    this.matrixValues = vals;
  }

  /**
   * Reset all matrix values to the default value.
   */
  public void clearValues()
  {
    matrixValues = new char[matrixValues.length];
  }
}
