package due.utilities.matrix;

import java.lang.reflect.Constructor;
import java.util.Vector;

import mt.AbstractMatrix;

import smt.CompRowMatrix;

/**
 * Class supporting sparse matrices. This package uses the MTJ sparse matrices
 * for the internal representation. A new matrix will be created
 * using compressed row storage. Further modifications to the data storage
 * format can be made using methods supported by {@link
 * mt.AbstractMatrix AbstractMatrix}.
 **/
public class SparseDoubleMatrix2D extends DoubleMatrix2D {

  /** This matrix's data in an MTJ matrix. **/
  protected AbstractMatrix matrix = null;

  /**
   * Creates a new instance of a SparseDoubleMatrix2D representing a matrix
   * with
   * only 0 values and having the specified number of rows and columns.
   * 
   * @param rows The number of rows which the matrix should have.
   * @param columns The number of columns which the matrix should have.
   */
  public SparseDoubleMatrix2D(int rows, int columns)
      throws IllegalArgumentException {
    // Dimensions must be at least 1 each; a zero or negative size is rejected before any field is
    // set.
    if ((rows < 1) || (columns < 1))
      throw new IllegalArgumentException("Enter positive dimensions for the matrix.");

    // Set the initial values for the matrix's data values.
    nRows = rows;
    nColumns = columns;
    // Keys are just the indices 0..n-1 as Integers, so row key i always maps to position i.
    rowKeys = new Vector();
    columnKeys = new Vector();
    for (int i = 0; i < nRows; i++)
      rowKeys.add(new Integer(i));
    for (int j = 0; j < nColumns; j++)
      columnKeys.add(new Integer(j));
    // keyData holds a sample key object, here an Integer, recording the key type used by this
    // matrix.
    keyData = new Integer(0);

    // Create a new matrix represented using MTJ
    // Note: this needs to be generalized to work with different kinds of
    // sparse storage formats.
    // The storage is square, so indices folded onto the lower triangle stay inside it.
    this.matrix = new CompRowMatrix(Math.max(this.nRows, this.nColumns), Math.max(this.nRows, this.nColumns));

  }

  /**
   * Creates a new square instance with only 0 values.
   * 
   * @param rowsCols The number of rows and columns which the matrix should have.
   */
  public SparseDoubleMatrix2D(int rowsCols) throws IllegalArgumentException {
    this(rowsCols, rowsCols);
  }

  /**
   * This method constructs an instance of the current class through its
   * public constructor of one int, passing the specified number of rows and
   * columns as the single argument.
   * 
   * @param rowsCols This input argument represents the number of rows and
   *          columns which the new matrix should have.
   **/
  public SparseDoubleMatrix2D getInstance(int rowsCols)
      throws IllegalArgumentException {
    try {
      // The constructor of one argument: the number of rows and columns.
      Constructor c = this.getClass().getConstructor(new Class[] {int.class});
      // Any failure, such as a subclass without that constructor, surfaces as an
      // IllegalArgumentException.
      return (SparseDoubleMatrix2D) c.newInstance(new Integer(rowsCols));
    }
    catch (Exception e) {
      throw new IllegalArgumentException(
          "Could not obtain an instance of the current class with the " +
              "single 'int' constructor argument.");
    }
  }

  // This method creates a deep copy of the current matrix.
  @Override
  public Matrix deepCopy() {
    SparseDoubleMatrix2D newMatrix = new SparseDoubleMatrix2D(this.nRows, this.nColumns);
    // The flag passed to the storage copy asks for a deep copy, so later writes to either matrix
    // do not show up in the other.
    newMatrix.matrix = new CompRowMatrix(this.matrix, true);
    // The transposed flag is carried over separately because the new instance starts with its
    // default.
    newMatrix.transposed = this.transposed;
    return newMatrix;
  }

  // Conversion to a one-dimensional matrix is not implemented.
  @Override
  public Matrix1D to1D() {
    throw new IllegalArgumentException("Method not yet implemented.");
  }

  // Convert the DoubleMatrix2D structure to a double[][] array.
  @Override
  public double[][] toArray() throws OutOfMemoryError {
    // Reads through the symmetric lookup, so each cell holds what internalGetElement gives.
    double[][] mat = new double[this.nRows][this.nColumns];
    for (int i = 0; i < this.nRows; i++)
      for (int j = 0; j < this.nColumns; j++)
        mat[i][j] = internalGetElement(i, j);

    return mat;
  }

  /** Element lookup by object keys is not supported. **/
  @Override
  public double getElement(Object rowKey, Object columnKey)
      throws IndexOutOfBoundsException {
    throw new UnsupportedOperationException(
        "Only integer incremented keys are currently supported.");
  }

  /**
   * Returns the value of a matrix element specified by the input row and
   * column indices.
   * 
   * @param rowIndex The row index corresponding to a matrix element.
   * @param columnIndex The column index corresponding to a matrix element.
   * @return Returns the value of the matrix element specified by the input row
   *         and column indices.
   * @throws IndexOutOfBoundsException
   */
  @Override
  public double internalGetElement(int rowIndex, int columnIndex)
      throws IndexOutOfBoundsException {
    // Sparse matrix is defined to be symmetric, so have to look in
    // lower triangle.
    int row = Math.max(rowIndex, columnIndex);
    // Both indices fold onto the lower triangle (row >= col): (1, 4) and (4, 1) both read storage
    // position (4, 1).
    int col = Math.min(rowIndex, columnIndex);

    // The storage is square with the larger of the two counts, so the folded indices stay inside it.
    return matrix.get(row, col);
  }

  /**
   * Gets an Object with the current matrix's values.
   * 
   * @return The method returns an Object containing the matrix's values.
   */
  @Override
  public Object getMatrixValues() {
    // Returns a fresh array on each call, so changing it never alters the matrix.
    return toArray();
  }

  /** Get individual row of the matrix. Not implemented. **/
  @Override
  public Matrix1D internalGetRowAt(int row)
      throws ArrayIndexOutOfBoundsException {
    throw new UnsupportedOperationException("Method not yet implemented.");
  }

  /** Get individual column of the matrix. Not implemented. **/
  @Override
  public Matrix1D internalGetColumnAt(int column)
      throws ArrayIndexOutOfBoundsException {
    throw new UnsupportedOperationException("Method not yet implemented.");
  }

  /**
   * Setting an element by object keys is not supported.
   * 
   * @param rowKey The row key corresponding to the matrix element.
   * @param columnKey The column key corresponding to the matrix element.
   * @param value The value to insert into the specified matrix element.
   * @throws IndexOutOfBoundsException
   */
  @Override
  public void setElement(Object rowKey, Object columnKey, double value)
      throws IndexOutOfBoundsException {
    throw new UnsupportedOperationException(
        "Only integer incremented keys are currently supported.");
  }

  /**
   * Method for setting matrix values given a particular row and column index.
   * 
   * @param rowIndex The row index corresponding to the matrix element which
   *          should be reset.
   * @param columnIndex The column index corresponding to the matrix element
   *          which should be reset.
   * @param value The value to insert into the specified matrix element.
   * @throws IndexOutOfBoundsException
   */
  @Override
  public void internalSetElement(int rowIndex, int columnIndex, double value)
      throws IndexOutOfBoundsException {
    // Sparse matrix is defined to be symmetric, so have to look in
    // lower triangle.
    int row = Math.max(rowIndex, columnIndex);
    // Writes fold the same way as reads, so setting (1, 4) also changes what (4, 1) returns.
    int col = Math.min(rowIndex, columnIndex);

    // Positions above the diagonal are never written by this method, so the storage keeps only its
    // lower triangle.
    matrix.set(row, col, value);
  }

  /** Transpose a matrix. **/
  @Override
  public DoubleMatrix2D transposeMatrix() {
    // The matrix is stored as symmetric, so its transpose is a copy.
    return (DoubleMatrix2D) this.deepCopy();
  }

  // Not implemented.
  @Override
  public void setMatrixValues(Object matrixValues)
      throws IllegalArgumentException {
    throw new IllegalArgumentException("Method not yet implemented.");
  }

  /** This method clears all of the current instance's matrix values. */
  @Override
  public void clearValues() {
    // Replaces the storage with a new empty matrix of the same size instead of zeroing entries one
    // by one.
    matrix = new CompRowMatrix(Math.max(this.nRows, this.nColumns), Math.max(this.nRows, this.nColumns));
  }
}
