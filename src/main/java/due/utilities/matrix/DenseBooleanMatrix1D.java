package due.utilities.matrix;

import java.util.Vector;

/**
 * Dense one dimensional matrix of booleans, stored in a boolean[].
 */
public class DenseBooleanMatrix1D extends Matrix1D
{

  /**
   * The data values.
   */
  private boolean [] matrixValues = null;

  /**
   * Standard constructor, with Integer row keys 0..rows-1.
   * @param rows The number of rows in the matrix.
   * @throws IllegalArgumentException If rows is less than 1.
   */
  public DenseBooleanMatrix1D(int rows) throws IllegalArgumentException
  {
    // Sizes below 1 are rejected, so rowKeys always has a first element for deepCopy to read.
    if( rows <= 0 )
     throw new IllegalArgumentException("Error: numbers of rows must exceed 0.");

    rowKeys = new Vector<Object>(rows);
    int i;
    for(i=0;i<rows;i++)
    {
      rowKeys.add(new Integer(i));
    }
    nRows = rows;
    matrixValues = new boolean[rows];
    keyData = new Integer(0);
    regularMatrix = true;
  }

  /**
   * Constructor when initial data values are known; the array is kept by reference.
   * @param input The initial data values.
   * @throws IllegalArgumentException If the input array is empty.
   */
  public DenseBooleanMatrix1D(boolean [] input) throws IllegalArgumentException
  {
    // The fresh array made by this(...) is replaced by the caller's array, so writes through
    // either one show in the other.
    this(input.length);
    matrixValues = input;
  }

  /**
   * Deep copy of the matrix (values and keys; the key objects are shared).
   * @return A deep copy of the matrix.
   */
  public Matrix deepCopy()
  {
    DenseBooleanMatrix1D newDenseMatrix = new DenseBooleanMatrix1D(nRows);
    // The default Integer keys made by the constructor are replaced, so the copy keeps this
    // matrix's keys in the same order.
    newDenseMatrix.rowKeys.clear();
    newDenseMatrix.rowKeys.addAll(rowKeys);
    int i;
    for(i=0;i<nRows;i++)
    {
      // Values are copied cell by cell, so the copy shares no array with this matrix.
      newDenseMatrix.matrixValues[i] = matrixValues[i];
    }
    newDenseMatrix.regularMatrix = regularMatrix;
    newDenseMatrix.transposed = transposed;
    newDenseMatrix.nRows = nRows;
    newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);
    return newDenseMatrix;
  }

  /**
   * Create a 2 dimensional copy of the matrix, filled row by row.
   * @param rowCount The number of rows in the destination matrix, from 1 to the number of rows of this matrix.
   * @return A two dimensional copy of the matrix, with ceil(n/rowCount) columns.
   * @throws IllegalArgumentException If rowCount is outside 1..nRows.
   */
  public Matrix2D to2D(int rowCount) throws IllegalArgumentException
  {
    if( rowCount < 1 || rowCount > nRows)
      throw new IllegalArgumentException("The row count must be greater than 1 and less than the number of cells in the 1D matrix ["+rowCount+"].");

    // For example, 7 values in 3 rows gives ceil(7/3) = 3 columns, and cells (2,1) and (2,2) stay
    // false.
    int colCount = (int)Math.ceil((double)nRows / (double)rowCount);
    boolean [][] data = new boolean[rowCount][colCount];
    int i;
    int j;
    int total = 0;
    for(i=0;i<rowCount;i++)
    {
      for(j=0;j<colCount;j++)
      {
        // trailing cells stay false when the rows don't divide evenly
        if(total < nRows)
        {
          data[i][j] = matrixValues[total];
        }
        total++;
      }
    }
    // The 2D matrix gets default Integer keys; this matrix's row keys are not carried over.
    return new DenseBooleanMatrix2D(data);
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
   * @throws IllegalArgumentException If the data object is not a boolean[] of nRows elements.
   */
  public void setMatrixValues(Object matrixValues) throws IllegalArgumentException
  {
    if(!(matrixValues instanceof boolean []))
    {
      throw new IllegalArgumentException("One dimensional array of booleans expected.");
    }
    boolean [] vals = (boolean [])matrixValues;
    if(vals.length != nRows)
    {
      throw new IllegalArgumentException("Incorrect number of rows: ["+nRows+": "+vals.length+"].");
    }
    // Only the type and length are checked; a rejected call leaves the old values in place.
    this.matrixValues = vals;
  }

  /**
   * Reset all matrix values to false, in a new array.
   */
  public void clearValues()
  {
    // A new array is allocated rather than filled, so an array already handed out by
    // getMatrixValues keeps its old values.
    matrixValues = new boolean[matrixValues.length];
  }
}
