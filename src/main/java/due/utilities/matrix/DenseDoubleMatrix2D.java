package due.utilities.matrix;

import java.util.Vector;

/**
 * The <code>DenseDoubleMatrix2D</code> class provides a double based implementation of the 
 * two-dimensional matrix that is backed by a full two-dimensional double array. The array
 * given to the array constructor is directly referenced by this matrix.
 */
public class DenseDoubleMatrix2D extends DoubleMatrix2D {
	
    /** The backing array of doubles for this matrix. */
    private double[][] matrixValues = null;
    
    /**
     * Constructs a new matrix with the given numbers of rows and columns, keyed 0 through (n-1).
     * 
     * @param   rows                    The number of rows (n) for this matrix.
     * @param   columns                 The number of columns (n) for this matrix.
     * @exception   IllegalArgumentException  Thrown if either count is zero or less.
     */
    public DenseDoubleMatrix2D(int rows, int columns) throws IllegalArgumentException{

	// Sizes below 1 are rejected, so rowKeys always has a first element for deepCopy and
	// transposeMatrix to read.
	if ((rows > 0) && (columns > 0)) {

		this.rowKeys = new Vector<>(rows);
		this.columnKeys = new Vector<>(columns);
		
		for (int i=0; i<rows; i++) {
		    // Default keys are Integer objects equal to their position, so key i addresses row i.
		    this.rowKeys.add(new Integer(i));
		}
		
		for (int k=0; k<columns; k++) {
		    this.columnKeys.add(new Integer(k));
		}
		
	    this.nRows = rows;
	    this.nColumns = columns;

	    this.keyData = new Integer(0);
	    this.matrixValues = new double[rows][columns];
	    // true marks the default 0..n-1 keys. The key constructor sets false.
	    this.regularMatrix = true;

	} else {

		throw new IllegalArgumentException(
			"Error: numbers of rows and columns must both exceed 0.");
	}

    }
    
    /**
     * Constructs a new matrix with the given row and column keys.
     * 
     * @param   rows                    An array containing the keys to access the rows of this matrix.
     * @param   columns                 An array containing the keys to access the columns of this matrix.
     */
    public DenseDoubleMatrix2D(Object[ ] rows, Object[ ] columns) {

    	// The key arrays are copied into new vectors, so later changes to the arrays do not reach
    	// this matrix.
    	this.nRows = rows.length;
	    this.nColumns = columns.length;

	    this.rowKeys = new Vector<>(this.nRows);
	    this.columnKeys = new Vector<>(this.nColumns);

	    for (int i=0; i < this.nRows; i++) {
                // Duplicate keys are accepted as given. indexOf in getElement and setElement
                // resolves a repeated key to its first position.
                this.rowKeys.add(rows[i]);                
            }
	    for (int j=0; j < this.nColumns; j++) {
                this.columnKeys.add(columns[j]);                        
            }
	
	    this.matrixValues = new double[this.nRows][this.nColumns];
	    // an empty rows array throws ArrayIndexOutOfBoundsException here
	    this.keyData = rows[0];
	    // false records that the keys came from the caller rather than the default Integers.
	    this.regularMatrix = false;
    }
    
    /**
     * Constructs a matrix referencing (not copying) the supplied two dimensional array.
     * 
     * @param   input                   A two dimensional array of doubles to be referenced by this matrix.
     * @exception   IllegalArgumentException  Thrown if the array has no rows or no columns.
     */
    public DenseDoubleMatrix2D(double[ ][ ] input) throws IllegalArgumentException {

		// the column count is taken from the first row only
		this(input.length, input[0].length);

		// The caller's array becomes the backing store, so writes through either one show in the
		// other. An input with no rows fails on input[0] before the size check is reached.
		matrixValues = input;

    }
     
    /**
     * Returns a deep copy of the matrix, with its own keys and values.
     * 
     * @return      The deep copied matrix.      
     */
    public Matrix deepCopy() {
        DenseDoubleMatrix2D newDenseMatrix = new DenseDoubleMatrix2D(this.nRows, this.nColumns);

        // The copy is built with default keys, which are then replaced, so custom row and column
        // keys survive the copy.
        newDenseMatrix.rowKeys.clear();
        newDenseMatrix.columnKeys.clear();
        newDenseMatrix.rowKeys.addAll(this.rowKeys);
        newDenseMatrix.columnKeys.addAll(this.columnKeys);

        for (int i=0; i < this.nRows; i++) {
            for (int j = 0; j < this.nColumns; j++) {
                // Cells are copied one by one, so the copy shares no row arrays with this matrix.
                newDenseMatrix.matrixValues[i][j] = this.matrixValues[i][j];
            }
        }

	    newDenseMatrix.regularMatrix = this.regularMatrix;
	    newDenseMatrix.transposed = this.transposed;
        newDenseMatrix.nRows = this.nRows;
        newDenseMatrix.nColumns = this.nColumns;
        // keyData is read from the copied row keys. With default keys it is Integer 0.
        newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);

		return newDenseMatrix;
    }
    
    /**
     * Converts the matrix into a new key-less 1D matrix in row-major order.
     * 
     * @return      The converted 1D matrix.
     */
    public Matrix1D to1D() {
        // A 3x3 matrix gives length 9. The product is int arithmetic.
        int length = this.nRows * this.nColumns;
		double[] mat = new double[length];
		int index = 0;

		for (int i = 0; i < this.nRows; i++) {
	    	for (int j = 0; j < this.nColumns; j++) {
				// Row-major order: cell (i, j) goes to index i*nColumns + j. In a 3x3 matrix, (1,
				// 2) lands at 5.
				mat[index] = this.matrixValues[i][j];
				index++;
	    	}
	    }

		// The 1D matrix gets default Integer keys 0..n-1; this matrix's keys are not carried over.
		return new DenseDoubleMatrix1D(mat);
    }
    
    /**
     * Returns the backing array of this matrix (not a copy).
     * 
     * @return The matrix values.
     * @exception  OutOfMemoryError Thrown when there is not enough heap to create the array.
     */
    public double[ ][ ] toArray() throws OutOfMemoryError {
	    return matrixValues;
    }
    
    /**
     * Returns the value of the element at the given row and column keys.
     * 
     * @param   rowKey                  The row key of the desired element.
     * @param   columnKey               The column key of the desired element.
     * @return  The element value.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public double getElement(Object rowKey, Object columnKey)
    throws IndexOutOfBoundsException {

	    // The keys are checked before indexOf. indexOf compares with equals and scans from the
	    // start, so each lookup is linear in the key count.
	    if (isValidElement(rowKey, columnKey)) {
			int row = rowKeys.indexOf(rowKey);
			int column = columnKeys.indexOf(columnKey);
			return matrixValues[row][column];
	    } else {
			throw new IndexOutOfBoundsException(
				"Error: the specified element is not "
					+ "contain within the matrix domain.");
	    }

    }
    
    /**
     * Returns the value of the element at the given array indexes, without validity checks.
     * 
     * @param   rowIndex                The row index of the desired element.
     * @param   columnIndex             The column index of the desired element.
     * @return  The element value.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public double internalGetElement(int rowIndex,int columnIndex)
    throws IndexOutOfBoundsException {
	    // The indexes are array positions, not keys. Out-of-range values fail on the array access
	    // itself.
	    return matrixValues[rowIndex][columnIndex];
    }
    
    /**
     * Returns the row at the given array index as a 1D matrix wrapping the row array (not a copy).
     * 
     * @param   row                     The internal row array index to retrieve.
     * @return  A 1D matrix referencing the row.
     * @exception ArrayIndexOutOfBoundsException Thrown the specified row index is invalid.
     */
    public Matrix1D internalGetRowAt(int row) throws ArrayIndexOutOfBoundsException {
		// The wrapper gets default Integer keys rather than this matrix's column keys.
		return new DenseDoubleMatrix1D(matrixValues[row]);
    }
    
    /**
     * Returns a copy of the column at the given array index as a 1D matrix.
     * 
     * @param   column                  The internal column array index to retrieve.
     * @return  A 1D matrix copy of the column.
     * @exception ArrayIndexOutOfBoundsException Thrown the specified column index is invalid.
     */
    public Matrix1D internalGetColumnAt(int column) throws ArrayIndexOutOfBoundsException {
		// Unlike internalGetRowAt, a new 1D matrix is filled, so writes to the result stay local.
		// Its size is the backing array's row count, with default keys.
		DenseDoubleMatrix1D mat = new DenseDoubleMatrix1D(matrixValues.length);
		for (int i = 0; i < matrixValues.length; i++) {
            mat.internalSetElement(i, matrixValues[i][column]);
        }
        return mat;        
    }
    
    /**
     * Sets the value of the element at the given row and column keys.
     * 
     * @param   rowKey                  The row key of the desired element.
     * @param   columnKey               The column key of the desired element.
     * @param   value                   The value for insertion at the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public void setElement(Object rowKey, Object columnKey, double value)
    throws IndexOutOfBoundsException {

	    // The keys are checked first, so an unknown key changes nothing and throws.
	    if (isValidElement(rowKey, columnKey)) {
			int row = rowKeys.indexOf(rowKey);
			int column = columnKeys.indexOf(columnKey);
			matrixValues[row][column] = value;
	    } else {
			throw new IndexOutOfBoundsException(
				"Error: the specified element is not "
					+ "contain within the matrix domain.");
	    }
    }
    
    /**
     * Sets the value of the element at the given array indexes, without validity checks.
     * 
     * @param   rowIndex                The row index of the desired element.
     * @param   columnIndex             The column index of the desired element.
     * @param   value                   The value for insertion at the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public void internalSetElement(int rowIndex,int columnIndex, double value)
    					throws IndexOutOfBoundsException {
		// The indexes are array positions, not keys. Out-of-range values fail on the array access
		// itself.
		matrixValues[rowIndex][columnIndex]  = value;
    }
    
    /**
     * Returns the transpose of this matrix as a new matrix: rows, columns, their keys and counts swap.
     * 
     * @return DoubleMatrix2D     The matrix transpose for this matrix.
     */
    public DoubleMatrix2D transposeMatrix() {
        // The sizes are swapped, so a 3x2 matrix gives a 2x3 result.
        DenseDoubleMatrix2D newTranspose = new DenseDoubleMatrix2D(this.nColumns, this.nRows);

        newTranspose.rowKeys.clear();
        newTranspose.columnKeys.clear();
        // The old column keys become the row keys and the old row keys become the column keys, so
        // getElement(c, r) on the result equals getElement(r, c) here.
        newTranspose.rowKeys.addAll(this.columnKeys);
        newTranspose.columnKeys.addAll(this.rowKeys);

        for (int i=0; i < this.nRows; i++) {
        	for (int j=0; j < this.nColumns; j++) {
        	    // Cell (i, j) moves to (j, i). For example, a(2,0) = 5 in the example lands at
        	    // (0,2) of the transpose.
        	    newTranspose.matrixValues[j][i] = this.matrixValues[i][j];
        	}
        }

        newTranspose.regularMatrix = regularMatrix;
        // keyData becomes the first new row key, which is this matrix's first column key.
        newTranspose.keyData = newTranspose.rowKeys.get(0);
        // The flag is set true whatever this matrix's flag is, so transposing twice still reports
        // true.
        newTranspose.transposed = true;

        // the counts are swapped, matching the swapped array and keys
        newTranspose.nRows = this.nColumns;
	    newTranspose.nColumns = this.nRows;

	    return newTranspose;
	
    }
    
    /**
     * Returns the backing matrix values reference object.
     * 
     * @return      A reference to the backing storage structure for this matrix.  
     */
    public Object getMatrixValues(){
        return matrixValues;
    }
    
    /**
     * Sets the backing matrix values reference object (kept by reference).
     * 
     * @param    matrixValues           A reference to the backing data structure for this matrix.      
     * @exception   IllegalArgumentException  Thrown if the matrix values do not form a dense 
     *              two dimensional array of doubles of this matrix's shape.
     */
    public void setMatrixValues(Object matrixValues) throws IllegalArgumentException {

    	if (!(matrixValues instanceof double[][])){
    	    throw new IllegalArgumentException("Two dimensional array of doubles expected.");
    	}
            
        double[][] vals = (double[][]) matrixValues;     
                
        // The type and sizes are checked before anything is assigned, so a rejected call leaves
        // the old values in place.
        if (vals.length != nRows){ 
            throw new IllegalArgumentException("Incorrect number of rows: [" 
                + nRows + ": " + vals.length + "].");
        }
                
        // only the first row's length is checked
        if (vals[0].length != nColumns){
            throw new IllegalArgumentException("Incorrect number of columns: [" 
                + nColumns + ": " + vals[0].length + "].");
        }
                
        this.matrixValues = vals;
    }
    
    /**
     * Sets the elements of this matrix to zero, in a new array of the same shape.
     */
    public void clearValues(){
    	// The shape is taken from the current array. A new array is allocated, so arrays already
    	// returned by toArray or getMatrixValues keep their old values.
    	this.matrixValues = new double[this.matrixValues.length][this.matrixValues[0].length];
    }    
    
}
