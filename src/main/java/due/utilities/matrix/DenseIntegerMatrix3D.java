package due.utilities.matrix;

import java.util.Vector;

/**
 * Implementation of IntegerMatrix3D with dense representation.
 * The matrix values are stored in an int[][][].
 */
public class DenseIntegerMatrix3D extends IntegerMatrix3D
{
	
  /**
   * The data values.
   */
  private int [][][] matrixValues = null;

  /**
   * Standard constructor.
   * @param rows The number of rows in the matrix.
   * @param columns The number of columns in the matrix.
   * @param depth The number of depth elements in the matrix.
   */
  public DenseIntegerMatrix3D(int rows, int columns, int depth) throws IllegalArgumentException
  {
    if( rows <= 0 || columns <= 0 || depth <= 0 )
     throw new IllegalArgumentException("Error: numbers of rows, columns and matrix depth must all exceed 0.");

    int i;
    // The default keys are Integer indexes 0 to n-1, so key and internal index agree until the
    // keys are replaced.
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
    matrixValues = new int[ rows ][ columns ][ depth ];
    // This matches the first row key.
    keyData = new Integer(0);
    regularMatrix = true;
  }

  /**
   * Specialist constructor when initial data values are known.
   * @param input The initial data values.
   * @throws IllegalArgumentException If any dimension of the input is empty.
   */
  public DenseIntegerMatrix3D(int [][][] input) throws IllegalArgumentException
  {
    // The shape is read from input[0] and input[0][0] only.
    this(input.length, input[0].length, input[0][0].length);
    // The caller's array is kept by reference, not copied.
    matrixValues = input;
  }

  /**
   * Deep copy of the matrix.
   * @return A deep copy of the matrix.
   */
  public Matrix deepCopy()
  {
    DenseIntegerMatrix3D newDenseMatrix = new DenseIntegerMatrix3D(nRows,nColumns,nDepth);
    // The constructor has already filled default keys, so they are cleared first; otherwise the
    // copied keys would be appended after them. addAll copies references only.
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
          // Each cell goes into the copy's new array. The loop order does not affect the result.
          newDenseMatrix.matrixValues[j][k][i] = matrixValues[j][k][i];
        }
      }
    }
    newDenseMatrix.regularMatrix = regularMatrix;
    newDenseMatrix.transposed = transposed;
    newDenseMatrix.nRows = nRows;
    newDenseMatrix.nColumns = nColumns;
    newDenseMatrix.nDepth = nDepth;
    // For a matrix with default keys this is Integer 0.
    newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);
    return newDenseMatrix;
  }

  /**
   * Create a one dimensional version of this matrix in row-major order, the last index fastest.
   * @return A one dimensional version of the matrix.
   */
  public Matrix1D to1D()
  {
    // This product is worked out in int, so rows times columns times depth must fit in an int; for
    // example 4 x 5 x 6 gives 120.
    int length = nRows * nColumns * nDepth;
    int [] mat = new int[length];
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
          // Element [i][j][k] lands at (i*nColumns + j)*nDepth + k; with 3 columns and 2 depth
          // elements, [0][2][1] goes to index 5.
          mat[index] = matrixValues[i][j][k];
          index++;
        }
      }
    }
    // The 1D constructor keeps mat by reference. Since mat is new here, the result shares no
    // storage with this matrix.
    return new DenseIntegerMatrix1D(mat);
  }

  /**
   * Get the primitive array holding the matrix data.
   * @return The matrix data.
   */
  public int [][][] toArray() throws OutOfMemoryError
  {
    // Returns the live backing array, not a copy.
    return matrixValues;
  }

  /**
   * Query the value of a identified matrix element.
   * @param rowKey The row key.
   * @param columnKey The column key.
   * @param depthKey The depth key.
   * @throws IndexOutOfBoundsException If the keys do not identify a valid element within the matrix.
   * @return The element value.
   */
  public int getElement(Object rowKey, Object columnKey, Object depthKey) throws IndexOutOfBoundsException
  {
    if(!isValidElement(rowKey, columnKey, depthKey))
    {
      throw new IndexOutOfBoundsException("Error: the specified element is not contain within the matrix domain.");
    }
    // indexOf returns the first equal key, so with duplicated keys only the first slot on that
    // axis can be reached by key.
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
  public int internalGetElement(int rowIndex, int columnIndex, int depthIndex) throws IndexOutOfBoundsException
  {
    return matrixValues[rowIndex][columnIndex][depthIndex];
  }

  /**
   * Set the value of a identified matrix element.
   * @param rowKey The row key.
   * @param columnKey The column key.
   * @param depthKey The depth key.
   * @param value The new value.
   * @throws IndexOutOfBoundsException If the keys do not identify a valid element within the matrix.
   */
  public void setElement(Object rowKey, Object columnKey, Object depthKey, int value) throws IndexOutOfBoundsException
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
  public void internalSetElement(int rowIndex, int columnIndex, int depthIndex, int value) throws IndexOutOfBoundsException
  {
    matrixValues[rowIndex][columnIndex][depthIndex] = value;
  }

  /**
   * Create a new matrix which is the transpose of this one: rows and columns swapped, depth order kept.
   * @return The transpose of this matrix.
   */
  public IntegerMatrix3D transposeMatrix()
  {
    DenseIntegerMatrix3D newTranspose = new DenseIntegerMatrix3D(nColumns,nRows,nDepth);
    // The constructor's default keys are cleared first so the swapped keys are not appended after
    // them.
    newTranspose.rowKeys.clear();
    newTranspose.columnKeys.clear();
    newTranspose.depthKeys.clear();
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
          // Cell [j][k] moves to [k][j] at the same depth; with 2 rows and 3 columns, [1][2][d]
          // goes to [2][1][d].
          newTranspose.matrixValues[k][j][i] = matrixValues[j][k][i];
        }
      }
    }
    newTranspose.regularMatrix = regularMatrix;
    // After the swap this is the first column key of this matrix.
    newTranspose.keyData = newTranspose.rowKeys.get(0);
    newTranspose.transposed = true;
    // The counts are swapped to match the swapped rows and columns.
    newTranspose.nRows = nColumns;
    newTranspose.nColumns = nRows;
    newTranspose.nDepth = nDepth;
    return newTranspose;
  }

  /**
   * Deep copy of the matrix with the values converted to doubles and the keys kept.
   * @return The deep copied matrix.
   */
  public DoubleMatrix deepDoubleCopy()
  {
    // The keys go to the keyed constructor as Object arrays.
    DenseDoubleMatrix3D newDenseMatrix = new DenseDoubleMatrix3D(rowKeys.toArray(), columnKeys.toArray(), depthKeys.toArray());
    int i;
    int j;
    int k;
    for(i=0;i<nRows;i++)
    {
      for(j=0;j<nColumns;j++)
      {
        for(k=0;k<nDepth;k++)
        {
          // Each int widens to double exactly. The keyed constructor used above marks the copy as
          // not regular.
          newDenseMatrix.internalSetElement(i, j, k, matrixValues[i][j][k]);
        }
      }
    }
    return newDenseMatrix;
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
    // Only the outer length and the first row and column are checked.
    if(!(matrixValues instanceof int [][][]))
    {
      throw new IllegalArgumentException("Three dimensional array of integers expected.");
    }
    int [][][] vals = (int [][][])matrixValues;
    // vals[0] below is read only after the outer length matches nRows, so that index is in range
    // when nRows is at least 1.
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
    // The shape is taken from the current array, not from the counts. Arrays handed out earlier by
    // toArray or getMatrixValues keep their old values.
    matrixValues = new int[matrixValues.length][matrixValues[0].length][matrixValues[0][0].length];
  }
}
