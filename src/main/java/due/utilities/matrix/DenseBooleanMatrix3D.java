package due.utilities.matrix;

import java.util.Vector;

/**
 * Implementation of BooleanMatrix3D with dense representation.
 * The matrix values are stored in a boolean[][][].
 */
public class DenseBooleanMatrix3D extends BooleanMatrix3D
{
	
  /**
   * The data values.
   */
  private boolean [][][] matrixValues = null;

  /**
   * Standard constructor.
   * @param rows The number of rows in the matrix.
   * @param columns The number of columns in the matrix.
   * @param depth The number of depth elements in the matrix.
   */
  public DenseBooleanMatrix3D(int rows, int columns, int depth) throws IllegalArgumentException
  {
    // Every dimension must be at least 1, so each key list always has an entry at index 0 and the
    // array is never empty.
    if( rows <= 0 || columns <= 0 || depth <= 0 )
     throw new IllegalArgumentException("Error: numbers of rows, columns and matrix depth must all exceed 0.");

    int i;
    // Default keys are the Integer indexes 0..n-1, so a key and its position agree; rows=3 gives
    // row keys 0, 1, 2.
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
    matrixValues = new boolean[ rows ][ columns ][ depth ];
    // The first row key is always Integer 0 for index-keyed matrices.
    keyData = new Integer(0);
    regularMatrix = true;
  }

  /**
   * Specialist constructor to allow specification of custom row, column and depth keys.
   * @param rows The row keys.
   * @param columns The column keys.
   * @param depth The depth element keys.
   */
  public DenseBooleanMatrix3D(Object [] rows, Object [] columns, Object [] depth)
  {
    // Sizes come from the key array lengths; with an empty rows array, the rows[0] read below
    // throws ArrayIndexOutOfBoundsException.
    nRows = rows.length;
    nColumns = columns.length;
    nDepth = depth.length;
    rowKeys = new Vector<Object>(nRows);
    columnKeys = new Vector<Object>(nColumns);
    depthKeys = new Vector<Object>(nDepth);

    int i;
    for(i=0;i<nRows;i++)
    {
      rowKeys.add(rows[i]);
    }
    for(i=0;i<nColumns;i++)
    {
      columnKeys.add(columns[i]);
    }
    for(i=0;i<nDepth;i++)
    {
      depthKeys.add(depth[i]);
    }
    matrixValues = new boolean[nRows][nColumns][nDepth];
    keyData = rows[0];
    // Marks the keys as caller-supplied rather than positional integers.
    regularMatrix = false;
  }

  /**
   * Specialist constructor when initial data values are known.
   * @param input The initial data values.
   * @throws IllegalArgumentException If any dimension of the input is empty.
   */
  public DenseBooleanMatrix3D(boolean [][][] input) throws IllegalArgumentException
  {
    // The shape is read from input[0] and input[0][0] only.
    this(input.length, input[0].length, input[0][0].length);
    // The caller's array is kept by reference, so later writes through either one are seen by
    // both.
    matrixValues = input;
  }

  /**
   * Deep copy of the matrix.
   * @return A deep copy of the matrix.
   */
  public Matrix deepCopy()
  {
    // The new matrix starts with Integer keys, which are then replaced by this matrix's keys. The
    // key objects themselves are shared, not cloned.
    DenseBooleanMatrix3D newDenseMatrix = new DenseBooleanMatrix3D(nRows,nColumns,nDepth);
    newDenseMatrix.rowKeys.clear();
    newDenseMatrix.columnKeys.clear();
    newDenseMatrix.depthKeys.clear();
    newDenseMatrix.rowKeys.addAll(rowKeys);
    newDenseMatrix.columnKeys.addAll(columnKeys);
    newDenseMatrix.depthKeys.addAll(depthKeys);
    int i;
    int j;
    int k;
    for(i=0;i<nDepth;i++)
    {
      for(j=0;j<nRows;j++)
      {
        for(k=0;k<nColumns;k++)
        {
          newDenseMatrix.matrixValues[j][k][i] = matrixValues[j][k][i];
        }
      }
    }
    newDenseMatrix.regularMatrix = regularMatrix;
    newDenseMatrix.transposed = transposed;
    newDenseMatrix.nRows = nRows;
    newDenseMatrix.nColumns = nColumns;
    newDenseMatrix.nDepth = nDepth;
    // Re-derived from the copied first row key, the same rule the constructors follow.
    newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);
    return newDenseMatrix;
  }

  /**
   * Create a one dimensional version of this matrix.
   * The matrix data is arranged in row, column, then slice order.
   * @return A one dimensional version of the matrix.
   */
  public Matrix1D to1D()
  {
    int length = nRows * nColumns * nDepth;
    boolean [] mat = new boolean[length];
    int i;
    int j;
    int k;
    int index = 0;
    // The last index varies fastest, so [i][j][k] lands at (i*nColumns + j)*nDepth + k. For a
    // 2x3x4 matrix, [1][2][3] goes to (1*3+2)*4+3 = 23, the last of 24 cells.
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
    return new DenseBooleanMatrix1D(mat);
  }

  /**
   * Get the primitive array holding the matrix data.
   * @return The matrix data.
   */
  public boolean [][][] toArray() throws OutOfMemoryError
  {
    // Returns the live backing array, not a copy, so writes to it change this matrix.
    return matrixValues;
  }

  /**
   * Query the value of a identified matrix element.
   * @param rowKey The row key.
   * @param columnKey The column key.
   * @param depthKey The depth key.
   * @throws IndexOutOfBoundsException If the row or column indexes do not identify a valid element within the matrix.
   * @return The element value.
   */
  public boolean getElement(Object rowKey, Object columnKey, Object depthKey) throws IndexOutOfBoundsException
  {
    if(!isValidElement(rowKey, columnKey, depthKey))
    {
      throw new IndexOutOfBoundsException("Error: the specified element is not contain within the matrix domain.");
    }
    // indexOf returns the first equal key, so if keys are duplicated, later entries with that key
    // cannot be reached by key.
    int row = rowKeys.indexOf(rowKey);
    int column = columnKeys.indexOf(columnKey);
    int depth = depthKeys.indexOf(depthKey);
    return matrixValues[row][column][depth];
  }

  /**
   * Get the value associated with specific element indexes.
   * @param rowIndex The row index.
   * @param columnIndex The column index.
   * @param depthIndex The depth index.
   * @throws IndexOutOfBoundsException If the indexes do not identify a valid element within the matrix.
   * @return The element value.
   */
  public boolean internalGetElement(int rowIndex, int columnIndex, int depthIndex) throws IndexOutOfBoundsException
  {
    // No key lookup is done. An index outside the array throws ArrayIndexOutOfBoundsException,
    // which is a subclass of IndexOutOfBoundsException.
    return matrixValues[rowIndex][columnIndex][depthIndex];
  }

  /**
   * Set the value of a identified matrix element.
   * @param rowKey The row key.
   * @param columnKey The column key.
   * @param depthKey The depth key.
   * @param value The new value.
   * @throws IndexOutOfBoundsException If the row or column indexes do not identify a valid element within the matrix.
   */
  public void setElement(Object rowKey, Object columnKey, Object depthKey, boolean value) throws IndexOutOfBoundsException
  {
    if(!isValidElement(rowKey, columnKey, depthKey))
    {
      throw new IndexOutOfBoundsException("Error: the specified element is not contain within the matrix domain.");
    }
    int row = rowKeys.indexOf(rowKey);
    int column = columnKeys.indexOf(columnKey);
    int depth = depthKeys.indexOf(depthKey);
    matrixValues[row][column][depth] = value;
  }

  /**
   * Set the value associated with specific element indexes.
   * @param rowIndex The row index.
   * @param columnIndex The column index.
   * @param depthIndex The depth index.
   * @param value The new value.
   * @throws IndexOutOfBoundsException If the indexes do not identify a valid element within the matrix.
   */
  public void internalSetElement(int rowIndex, int columnIndex, int depthIndex, boolean value) throws IndexOutOfBoundsException
  {
    matrixValues[rowIndex][columnIndex][depthIndex] = value;
  }

  /**
   * Create a new matrix which is the transpose of this one.
   * @return The transpose of this matrix.
   */
  public BooleanMatrix3D transposeMatrix()
  {
    DenseBooleanMatrix3D newTranspose = new DenseBooleanMatrix3D(nColumns,nRows,nDepth);
    newTranspose.rowKeys.clear();
    newTranspose.columnKeys.clear();
    newTranspose.depthKeys.clear();
    // Old column keys become row keys and old row keys become column keys. Depth keys keep their
    // order.
    newTranspose.rowKeys.addAll(columnKeys);
    newTranspose.columnKeys.addAll(rowKeys);
    newTranspose.depthKeys.addAll(depthKeys);
    int i;
    int j;
    int k;
    for(i=0;i<nDepth;i++)
    {
      for(j=0;j<nRows;j++)
      {
        for(k=0;k<nColumns;k++)
        {
          // Swaps row and column; each depth slice stays under its own depth key.
          newTranspose.matrixValues[k][j][i] = matrixValues[j][k][i];
        }
      }
    }
    newTranspose.regularMatrix = regularMatrix;
    newTranspose.keyData = newTranspose.rowKeys.get(0);
    // Set to true whatever this matrix's own flag was.
    newTranspose.transposed = true;
    newTranspose.nRows = nColumns;
    newTranspose.nColumns = nRows;
    newTranspose.nDepth = nDepth;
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
    // Only the type is checked here. The size checks below look at the outer length and the first
    // row and column only.
    if(!(matrixValues instanceof boolean [][][]))
    {
      throw new IllegalArgumentException("Three dimensional array of booleans expected.");
    }
    boolean [][][] vals = (boolean [][][])matrixValues;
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
    // Stored by reference with no copy.
    this.matrixValues = vals;
  }

  /**
   * Reset all matrix values to the default value.
   */
  public void clearValues()
  {
    // Allocates a new array of the same shape. Java fills it with false.
    matrixValues = new boolean[matrixValues.length][matrixValues[0].length][matrixValues[0][0].length];
  }
}
