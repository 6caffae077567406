package due.utilities.matrix;

import java.util.Vector;

/**
 * Implementation of DoubleMatrix1D with dense representation.
 * The matrix values are stored in a double[].
 */
public class DenseDoubleMatrix1D extends DoubleMatrix1D
{

  /**
   * The data values.
   */
  private double [] matrixValues = null;

  /**
   * Standard constructor.
   * @param rows The number of rows in the matrix.
   */
  public DenseDoubleMatrix1D(int rows) throws IllegalArgumentException
  {
    // Sizes below 1 are rejected, so rowKeys always has a first element for deepCopy and
    // transposeMatrix to read.
    if( rows <= 0 )
     throw new IllegalArgumentException("Error: numbers of rows must exceed 0.");

    rowKeys = new Vector<Object>(rows);
    int i;
    for(i=0;i<rows;i++)
    {
      rowKeys.add(i, new Integer(i));
    }
    nRows = rows;
    matrixValues = new double[rows];
    keyData = new Integer(0);
    regularMatrix = true;
  }

  /**
   * Specialist constructor to allow specification of custom row keys.
   * @param rows The row keys.
   */
  public DenseDoubleMatrix1D(Object [] rows)
  {
    nRows = rows.length;
    rowKeys = new Vector<Object>(nRows);
    // rejects an empty key array and a null first key
    rows[ 0 ].getClass();
    int i;
    for(i=0;i<nRows;i++)
    {
      // Keys are added as given and duplicates are not rejected. indexOf in getElement and
      // setElement resolves a repeated key to its first position.
      rowKeys.add(rows[i]);
    }
    matrixValues = new double[nRows];
    // keyData is the caller's first key here, while the size constructor uses Integer 0.
    keyData = rows[0];
    // false here and true in the size constructor, which tells caller-supplied keys apart from the
    // default 0..n-1 Integers.
    regularMatrix = false;
  }

  /**
   * Specialist constructor when initial data values are known.
   * @param input The initial data values, kept by reference.
   * @throws IllegalArgumentException If the input array is empty.
   */
  public DenseDoubleMatrix1D(double [] input)
  {
    // The caller's array becomes the backing store, so writes through either one show in the
    // other. An empty input is rejected by the size check.
    this(input.length);
    matrixValues = input;
  }

  /**
   * Deep copy of the matrix.
   * @return A deep copy of the matrix.
   */
  public Matrix deepCopy()
  {
    DenseDoubleMatrix1D newDenseMatrix = new DenseDoubleMatrix1D(nRows);
    // The copy is built with default keys, which are then replaced, so custom keys from the key
    // constructor survive the copy.
    newDenseMatrix.rowKeys.clear();
    newDenseMatrix.rowKeys.addAll(rowKeys);
    int i;
    for(i=0;i<nRows;i++)
    {
      // Values are copied element by element, so the copy shares no array with this matrix.
      newDenseMatrix.matrixValues[i] = matrixValues[i];
    }
    newDenseMatrix.regularMatrix = regularMatrix;
    newDenseMatrix.transposed = transposed;
    newDenseMatrix.nRows = nRows;
    newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);
    return newDenseMatrix;
  }

  /**
   * Create a 2 dimensional version of the matrix, filled row by row.
   * @param rowCount The number of rows in the destination matrix, from 1 to the number of elements.
   * @return A two dimensional copy of the matrix.
   */
  public Matrix2D to2D(int rowCount) throws IllegalArgumentException
  {
    if( rowCount < 1 || rowCount > nRows)
      throw new IllegalArgumentException("The row count must be greater than 1 and less than the number of cells in the 1D matrix ["+rowCount+"].");

    // For example, 5 values in 2 rows gives ceil(5/2) = 3 columns, and cell (1,2) stays 0.0.
    int colCount = (int)Math.ceil((double)nRows / (double)rowCount);
    DenseDoubleMatrix2D data = new DenseDoubleMatrix2D(rowCount,colCount);
    int i;
    int j;
    int total = 0;
    for(i=0;i<rowCount;i++)
    {
      for(j=0;j<colCount;j++)
      {
        // trailing cells stay at 0 when the rows don't divide evenly
        if(total < nRows)
        {
          // Writing by index skips key lookup. The 2D matrix keeps its own default Integer keys.
          data.internalSetElement(i,j,matrixValues[total]);
        }
        total++;
      }
    }
    return data;
  }

  /**
   * Get the primitive array holding the matrix data (the live backing array).
   * @return The matrix data.
   */
  public double [] toArray() throws OutOfMemoryError
  {
    return matrixValues;
  }

  /**
   * Query the value of a identified matrix element.
   * @param rowKey The row key.
   * @throws IndexOutOfBoundsException If the row key does not identify a valid element within the matrix.
   * @return The element value.
   */
  public double getElement(Object rowKey) throws IndexOutOfBoundsException
  {
    // The key is checked before indexOf. indexOf compares keys with equals and scans from the
    // start, so each lookup is linear in the number of rows.
    if(!isValidElement(rowKey))
    {
      throw new IndexOutOfBoundsException("Error: the specified element is not contain within the matrix domain.");
    }
    int row = rowKeys.indexOf(rowKey);
    return matrixValues[row];
  }

  /**
   * Get the value associated with a specific element index, without validity checks.
   * @param index The element index.
   * @throws IndexOutOfBoundsException If the index does not identify a valid element within the matrix.
   * @return The element value.
   */
  public double internalGetElement(int index) throws IndexOutOfBoundsException
  {
    // The index is an array position, not a key. Only the array's own bounds are checked.
    return matrixValues[index];
  }

  /**
   * Set the value of a identified matrix element.
   * @param rowKey The row key.
   * @param value The new value.
   * @throws IndexOutOfBoundsException If the row key does not identify a valid element within the matrix.
   */
  public void setElement(Object rowKey, double value) throws IndexOutOfBoundsException
  {
    if(!isValidElement(rowKey))
    {
      throw new IndexOutOfBoundsException("Error: the specified element is not contain within the matrix domain.");
    }
    int row = rowKeys.indexOf(rowKey);
    matrixValues[row] = value;
  }

  /**
   * Set the value associated with a specific element index, without validity checks.
   * @param index The element index.
   * @param value The new value.
   * @throws IndexOutOfBoundsException If the index does not identify a valid element within the matrix.
   */
  public void internalSetElement(int index, double value) throws IndexOutOfBoundsException
  {
    matrixValues[index] = value;
  }

  /**
   * Create a new matrix which is the transpose of this one.
   * @return The transpose of this matrix.
   */
  public DoubleMatrix1D transposeMatrix()
  {
    // Values and keys keep their order.
    DenseDoubleMatrix1D newTranspose = new DenseDoubleMatrix1D(nRows);
    // Keys are copied in the same order, so each key still addresses the same value in the result.
    newTranspose.rowKeys.clear();
    newTranspose.rowKeys.addAll(rowKeys);
    int i;
    for(i=0;i<nRows;i++)
    {
      newTranspose.matrixValues[i] = matrixValues[i];
    }
    newTranspose.regularMatrix = regularMatrix;
    newTranspose.keyData = newTranspose.rowKeys.get(0);
    // The flag is set true whatever this matrix's flag is. The values, keys and row count are
    // unchanged.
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
   * Replace the matrix data values; the array is kept by reference.
   * Note changing the size of the data value matrix using this method is unsupported.
   * @param matrixValues matrix data values.
   * @throws IllegalArgumentException If the matrix shape is incompatible with this matrix or the data object specified is of the wrong type.
   */
  public void setMatrixValues(Object matrixValues) throws IllegalArgumentException
  {
    if(!(matrixValues instanceof double []))
    {
      throw new IllegalArgumentException("One dimensional array of doubles expected.");
    }
    double [] vals = (double [])matrixValues;
    // The type and length are checked before anything is assigned, so a rejected call leaves the
    // old values in place.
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
    // A new array is allocated rather than filled, so arrays already handed out keep their old
    // values.
    matrixValues = new double[matrixValues.length];
  }
}
