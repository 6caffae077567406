package due.utilities.matrix;

import java.util.Vector;

/**
 * Dense two dimensional matrix of characters, stored in a char[][].
 */
public class DenseCharacterMatrix2D extends Matrix2D
{

  /**
   * The data values.
   */
  private char [][] matrixValues = null;

  /**
   * Standard constructor, with Integer row and column keys 0..n-1.
   * @param rows The number of rows in the matrix.
   * @param columns The number of columns in the matrix.
   * @throws IllegalArgumentException If rows or columns is less than 1.
   */
  public DenseCharacterMatrix2D(int rows, int columns) throws IllegalArgumentException
  {
    // Sizes below 1 are rejected, so both key vectors and row 0 of the array always exist.
    if( rows <= 0 || columns <= 0 )
     throw new IllegalArgumentException("Error: numbers of rows and columns must both exceed 0.");

    int i;
    rowKeys = new Vector<Object>(rows);
    columnKeys = new Vector<Object>(columns);
    for(i=0;i<rows;i++)
    {
      rowKeys.add(new Integer(i));
    }
    for(i=0;i<columns;i++)
    {
      columnKeys.add(new Integer(i));
    }
    nRows = rows;
    nColumns = columns;
    matrixValues = new char[ rows ][ columns ];
    keyData = new Integer(0);
    regularMatrix = true;
  }

  /**
   * Constructor when initial data values are known; the array is kept by reference.
   * @param input The initial data values.
   * @throws IllegalArgumentException If the input has no columns.
   */
  public DenseCharacterMatrix2D(char [][] input) throws IllegalArgumentException
  {
    // The column count is read from the first row only.
    this(input.length, input[0].length);
    // The caller's array becomes the backing store. An input with no rows fails on input[0] before
    // the size check is reached.
    matrixValues = input;
  }

  /**
   * Set the value at specific element indexes, without key lookup.
   * @param rowIndex The row index.
   * @param columnIndex The column index.
   * @param value The new value.
   * @throws IndexOutOfBoundsException If the indexes do not identify a valid element within the matrix.
   */
  public void internalSetElement(int rowIndex, int columnIndex, char value) throws IndexOutOfBoundsException
  {
    // The indexes are array positions, not keys. Out-of-range values fail on the array access
    // itself.
    matrixValues[rowIndex][columnIndex] = value;
  }

  /**
   * Deep copy of the matrix (values and keys; the key objects are shared).
   * @return A deep copy of the matrix.
   */
  public Matrix deepCopy()
  {
    DenseCharacterMatrix2D newDenseMatrix = new DenseCharacterMatrix2D(nRows,nColumns);
    // The default keys from the constructor are replaced, so the copy keeps this matrix's keys in
    // the same order.
    newDenseMatrix.rowKeys.clear();
    newDenseMatrix.columnKeys.clear();
    newDenseMatrix.rowKeys.addAll(rowKeys);
    newDenseMatrix.columnKeys.addAll(columnKeys);
    int i;
    int j;
    for(i=0;i<nRows;i++)
    {
      for(j=0;j<nColumns;j++)
      {
        // Cells are copied one by one, so the copy shares no row arrays with this matrix.
        newDenseMatrix.matrixValues[i][j] = matrixValues[i][j];
      }
    }
    newDenseMatrix.regularMatrix = regularMatrix;
    newDenseMatrix.transposed = transposed;
    newDenseMatrix.nRows = nRows;
    newDenseMatrix.nColumns = nColumns;
    // keyData is read from the copied keys. With default keys it is Integer 0.
    newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);
    return newDenseMatrix;
  }

  /**
   * Create a one dimensional copy of this matrix in row-major order.
   * @return A one dimensional version of the matrix.
   */
  public Matrix1D to1D()
  {
    // Row-major order: in a 3x2 matrix cell (i, j) goes to index i*2 + j, so (2, 1) lands at 5,
    // the last cell.
    char [] mat = new char[nRows * nColumns];
    int i;
    int j;
    int index = 0;
    for(i=0;i<nRows;i++)
    {
      for(j=0;j<nColumns;j++)
      {
        mat[index] = matrixValues[i][j];
        index++;
      }
    }
    // The 1D matrix gets default Integer keys 0..n-1; this matrix's keys are not carried over.
    return new DenseCharacterMatrix1D(mat);
  }

  /**
   * Get the row at an internal index, wrapping the row array itself (not a copy).
   * @param row The internal row index.
   * @return A 1D matrix backed by the row.
   * @throws ArrayIndexOutOfBoundsException If the row index is invalid.
   */
  public Matrix1D internalGetRowAt(int row) throws ArrayIndexOutOfBoundsException
  {
    // The wrapper gets default Integer keys rather than this matrix's column keys.
    return new DenseCharacterMatrix1D(matrixValues[row]);
  }

  /**
   * Get a copy of the column at an internal index.
   * @param column The internal column index.
   * @return A 1D matrix holding a copy of the column.
   * @throws ArrayIndexOutOfBoundsException If the column index is invalid.
   */
  public Matrix1D internalGetColumnAt(int column) throws ArrayIndexOutOfBoundsException
  {
    // Unlike internalGetRowAt, a new 1D matrix is filled, so writes to the result stay local. Its
    // size is the backing array's row count.
    DenseCharacterMatrix1D mat = new DenseCharacterMatrix1D(matrixValues.length);
    int i;
    for(i=0;i<matrixValues.length;i++)
    {
      mat.internalSetElement(i, matrixValues[i][column]);
    }
    return mat;
  }

  /**
   * Get the matrix data values (the backing array itself).
   * @return The matrix data values.
   */
  public Object getMatrixValues()
  {
    return matrixValues;
  }

  /**
   * Replace the matrix data values; the array is kept by reference.
   * @param matrixValues matrix data values.
   * @throws IllegalArgumentException If the data object is not a char[][] of this matrix's shape.
   */
  public void setMatrixValues(Object matrixValues) throws IllegalArgumentException
  {
    // Only the outer length and the first row's length are checked.
    if(!(matrixValues instanceof char [][]))
    {
      throw new IllegalArgumentException("Two dimensional array of characters expected.");
    }
    char [][] vals = (char [][])matrixValues;
    // The type and sizes are checked before anything is assigned, so a rejected call leaves the
    // old values in place.
    if(vals.length != nRows)
    {
      throw new IllegalArgumentException("Incorrect number of rows: ["+nRows+": "+vals.length+"].");
    }
    if(vals[0].length != nColumns)
    {
      throw new IllegalArgumentException("Incorrect number of columns: ["+nColumns+": "+vals[0].length+"].");
    }
    this.matrixValues = vals;
  }

  /**
   * Reset all matrix values to the default value, in a new array of the same shape.
   */
  public void clearValues()
  {
    // A new array is allocated, so arrays already handed out keep their old contents.
    matrixValues = new char[matrixValues.length][matrixValues[0].length];
  }
}
