package due.utilities.matrix;

import java.util.Vector;

/**
 * Dense three dimensional matrix of characters, stored in a char[][][].
 */
public class DenseCharacterMatrix3D extends Matrix3D
{

  /**
   * The data values.
   */
  private char [][][] matrixValues = null;

  /**
   * Standard constructor, with Integer row, column and depth keys 0..n-1.
   * @param rows The number of rows in the matrix.
   * @param columns The number of columns in the matrix.
   * @param depth The number of depth elements in the matrix.
   * @throws IllegalArgumentException If any size is less than 1.
   */
  public DenseCharacterMatrix3D(int rows, int columns, int depth) throws IllegalArgumentException
  {
    // Sizes below 1 are rejected, so all three key vectors and the cell [0][0] are always present.
    if( rows <= 0 || columns <= 0 || depth <= 0 )
     throw new IllegalArgumentException("Error: numbers of rows, columns and matrix depth must all exceed 0.");

    int i;
    rowKeys = new Vector<Object>(rows);
    columnKeys = new Vector<Object>(columns);
    depthKeys = new Vector<Object>(depth);
    for(i=0;i<rows;i++)
    {
      rowKeys.add(new Integer(i));
    }
    for(i=0;i<columns;i++)
    {
      columnKeys.add(new Integer(i));
    }
    for(i=0;i<depth;i++)
    {
      depthKeys.add(new Integer(i));
    }
    nRows = rows;
    nColumns = columns;
    nDepth = depth;
    matrixValues = new char[ rows ][ columns ][ depth ];
    keyData = new Integer(0);
    regularMatrix = true;
  }

  /**
   * Constructor when initial data values are known; the array is kept by reference.
   * @param input The initial data values.
   * @throws IllegalArgumentException If any dimension of the input is empty.
   */
  public DenseCharacterMatrix3D(char [][][] input) throws IllegalArgumentException
  {
    // The shape is read from input[0] and input[0][0] only.
    this(input.length, input[0].length, input[0][0].length);
    // The caller's array becomes the backing store. An empty outer or middle array fails on
    // input[0] or input[0][0] before the size check is reached.
    matrixValues = input;
  }

  /**
   * Deep copy of the matrix (values and keys; the key objects are shared).
   * @return A deep copy of the matrix.
   */
  public Matrix deepCopy()
  {
    DenseCharacterMatrix3D newDenseMatrix = new DenseCharacterMatrix3D(nRows,nColumns,nDepth);
    // The default keys from the constructor are replaced, so the copy keeps this matrix's keys for
    // all three dimensions.
    newDenseMatrix.rowKeys.clear();
    newDenseMatrix.columnKeys.clear();
    newDenseMatrix.depthKeys.clear();
    newDenseMatrix.rowKeys.addAll(rowKeys);
    newDenseMatrix.columnKeys.addAll(columnKeys);
    newDenseMatrix.depthKeys.addAll(depthKeys);
    int i;
    int j;
    int k;
    for(i=0;i<nRows;i++)
    {
      for(j=0;j<nColumns;j++)
      {
        for(k=0;k<nDepth;k++)
        {
          // Cells are copied one by one, so the copy shares no sub-arrays with this matrix.
          newDenseMatrix.matrixValues[i][j][k] = matrixValues[i][j][k];
        }
      }
    }
    newDenseMatrix.regularMatrix = regularMatrix;
    newDenseMatrix.transposed = transposed;
    newDenseMatrix.nRows = nRows;
    newDenseMatrix.nColumns = nColumns;
    newDenseMatrix.nDepth = nDepth;
    // keyData is read from the copied row keys. With default keys it is Integer 0.
    newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);
    return newDenseMatrix;
  }

  /**
   * Create a one dimensional copy of this matrix in row-major order, the last index fastest.
   * @return A one dimensional version of the matrix.
   */
  public Matrix1D to1D()
  {
    // In a 2x3x4 matrix, cell (i, j, k) goes to index (i*3 + j)*4 + k, so (1, 2, 3) lands at 23,
    // the last cell.
    char [] mat = new char[nRows * nColumns * nDepth];
    int i;
    int j;
    int k;
    int index = 0;
    for(i=0;i<nRows;i++)
    {
      for(j=0;j<nColumns;j++)
      {
        for(k=0;k<nDepth;k++)
        {
          mat[index] = matrixValues[i][j][k];
          index++;
        }
      }
    }
    // The 1D matrix gets default Integer keys 0..n-1; no row, column or depth keys are carried
    // over.
    return new DenseCharacterMatrix1D(mat);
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
   * @throws IllegalArgumentException If the data object is not a char[][][] of this matrix's shape.
   */
  public void setMatrixValues(Object matrixValues) throws IllegalArgumentException
  {
    // The sizes are checked on the outer length and the first row and column only.
    if(!(matrixValues instanceof char [][][]))
    {
      throw new IllegalArgumentException("Three dimensional array of characters expected.");
    }
    char [][][] vals = (char [][][])matrixValues;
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
    if(vals[0][0].length != nDepth)
    {
      throw new IllegalArgumentException("Incorrect number of depth elements: ["+nDepth+": "+vals[0][0].length+"].");
    }
    this.matrixValues = vals;
  }

  /**
   * Reset all matrix values to the default value, in a new array of the same shape.
   */
  public void clearValues()
  {
    // The shape is taken from the current array. A new array is allocated, so arrays already
    // handed out keep their old contents.
    matrixValues = new char[matrixValues.length][matrixValues[0].length][matrixValues[0][0].length];
  }
}
