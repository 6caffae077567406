package due.utilities.matrix;

import java.util.Vector;

/**
 * The <code>DenseIntegerMatrix2D</code> class provides an integer based implementation of the 
 * two-dimensional matrix that is backed by a full two-dimensional integer array. For efficiency 
 * reasons, the backing array is accessed directly.
 * <P>
 * The <code>DenseIntegerMatrix2D</code> class accepts a two dimensional array of integers
 * <code>input</code>. The two dimensional array is directly referenced by this matrix.
 */
public class DenseIntegerMatrix2D extends IntegerMatrix2D {
	
    /** The backing array of integers for this matrix. */
    private int[][] matrixValues = null;
    
    /**
     * Constructs a new two dimensional matrix with specified number of rows and columns. 
     * The matrix rows and columns are labeled 0 through (n-1) and 0 through (n-1) respectively.
     * Rows and Columns are 0 indexed.
     * 
     * @param   rows                    The number of rows (n) for this matrix.
     * @param   columns                 The number of columns (n) for this matrix.
     * @exception   IllegalArgumentException  Thrown if a value of zero or less is provided for 
     *              the number of rows and/or columns.
     */
    public DenseIntegerMatrix2D(int rows, int columns) throws IllegalArgumentException{

	// Both dimensions must be positive. Zero or a negative value on either side throws below, so
	// every matrix built here has at least one cell and rowKeys.get(0) always exists.
	if ((rows > 0) && (columns > 0)) {

		// Default keys are the Integers 0 to n-1, so for a regular matrix a key equals its array
		// index: key Integer 2 finds row 2.
		this.rowKeys = new Vector<>(rows);
		this.columnKeys = new Vector<>(columns);
		
		for (int i=0; i<rows; i++) {
		    this.rowKeys.add(new Integer(i));
		}
		
		for (int k=0; k<columns; k++) {
		    this.columnKeys.add(new Integer(k));
		}
		
	    this.nRows = rows;
	    this.nColumns = columns;

	    // keyData holds the first row key, which is Integer 0 here, matching rowKeys.get(0).
	    this.keyData = new Integer(0);
	    this.matrixValues = new int[rows][columns];
	    this.regularMatrix = true;

	} else {

		throw new IllegalArgumentException(
			"Error: numbers of rows and columns must both exceed 0.");
	}

    }
    
    /**
     * Constructs a new two dimensional matrix with a keyed indexing and specified number of rows 
     * and columns. The matrix rows and columns are labeled 0 through (n-1) and 0 through (n-1) 
     * respectively. Rows and columns are 0 indexed. 
     * 
     * @param   rows                    An array containing the keys to access the rows of this matrix.
     * @param   columns                 An array containing the keys to access the columns of this matrix.
     */
    public DenseIntegerMatrix2D(Object[ ] rows, Object[ ] columns) {

    	// Sizes are not checked here. A null array throws NullPointerException at once, and an
    	// empty rows array throws ArrayIndexOutOfBoundsException at rows[0] below.
    	this.nRows = rows.length;
	    this.nColumns = columns.length;

	    this.rowKeys = new Vector<>(this.nRows);
	    this.columnKeys = new Vector<>(this.nColumns);

	    // Keys are copied into new Vectors, so later changes to the caller's arrays do not alter
	    // them, though the key objects are shared. Lookups use Vector.indexOf, which returns the
	    // first equal key, so a duplicated key always reaches the earlier row or column.
	    for (int i=0; i < this.nRows; i++) {
                this.rowKeys.add(rows[i]);                
            }
	    for (int j=0; j < this.nColumns; j++) {
                this.columnKeys.add(columns[j]);                        
            }
	
	    this.matrixValues = new int[this.nRows][this.nColumns];
	    this.keyData = rows[0];
	    this.regularMatrix = false;
    }
    
    /**
     * Constructs a two dimensional matrix with the specified values referenced from the supplied 
     * two dimensional array of integers.
     * 
     * @param   input                   A two dimensional array of integers to be referenced by this matrix.
     * @exception   IllegalArgumentException  Thrown if the array has no rows or no columns.
     */
    public DenseIntegerMatrix2D(int[ ][ ] input) throws IllegalArgumentException {

		// Only the first row's length sets the column count. An empty outer array fails at
		// input[0] before the size check, and a zero-length first row throws
		// IllegalArgumentException from this().
		this(input.length, input[0].length);

		// The caller's array replaces the one just allocated and is kept by reference, not copied,
		// so writes by either side are seen by both.
		matrixValues = input;

    }
     
    /**
     * Returns a deep copy (also called deep clone) of the matrix.
     * <P>
     * The deep copied matrix is structurally and in value identical to the this matrix,
     * however the descriptive meta-data (such key references) and the backing primitive 2D
     * array is a new copy with no persistence. 
     * 
     * @return      The deep copied matrix.      
     */
    public Matrix deepCopy() {
        // The constructor fills default 0 to n-1 keys. They are cleared and replaced with this
        // matrix's keys so a keyed matrix keeps its keys in the copy.
        DenseIntegerMatrix2D newDenseMatrix = new DenseIntegerMatrix2D(this.nRows, this.nColumns);

        newDenseMatrix.rowKeys.clear();
        newDenseMatrix.columnKeys.clear();
        newDenseMatrix.rowKeys.addAll(this.rowKeys);
        newDenseMatrix.columnKeys.addAll(this.columnKeys);

        // Values are copied one by one into the new array, so the copy shares no storage with this
        // matrix.
        for (int i=0; i < this.nRows; i++) {
            for (int j = 0; j < this.nColumns; j++) {
                newDenseMatrix.matrixValues[i][j] = this.matrixValues[i][j];
            }
        }

	    newDenseMatrix.regularMatrix = this.regularMatrix;
	    newDenseMatrix.transposed = this.transposed;
        newDenseMatrix.nRows = this.nRows;
        newDenseMatrix.nColumns = this.nColumns;
        // keyData is read after the keys were replaced, so it is this matrix's first row key
        // rather than the default Integer 0.
        newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);

		return newDenseMatrix;
    }
    
    /**
     * Converts the 2D matrix into a 1D matrix row-major sequence. The 1D matrix is a new 
     * copy with no persistence. Rows and columns are 0 indexed. The resulting matrix is key-less.
     * 
     * @return      The converted 1D matrix.
     * @see due.utilities.matrix.Matrix1D
     */
    public Matrix1D to1D() {
        // Row-major order: element (i, j) lands at i * nColumns + j. In a 2x3 matrix, (1, 2) goes
        // to index 5.
        int length = this.nRows * this.nColumns;
		int[] mat = new int[length];
		int index = 0;

		for (int i = 0; i < this.nRows; i++) {
	    	for (int j = 0; j < this.nColumns; j++) {
				mat[index] = this.matrixValues[i][j];
				index++;
	    	}
	    }

		return new DenseIntegerMatrix1D(mat);
    }
    
    /**
     * Returns the elements of this matrix as an array of integers. The matrix 2D and key-less.
     * 
     * @return An array of integers as a reference of the matrix2D values.
     * @exception  OutOfMemoryError Thrown when there is not enough heap to create the integer array.
     */
    public int[ ][ ] toArray() throws OutOfMemoryError {
	    // This returns the backing array itself, so writes to it change this matrix.
	    return matrixValues;
    }
    
    /**
     * Returns the value of the element of this matrix at the specified row and column of 
     * this matrix. 
     * 
     * @param   rowKey                  The specified matrix row index of the desired element.
     * @param   columnKey               The specified matrix column index of the desired element.
     * @return  An integer value referenced by the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public int getElement(Object rowKey, Object columnKey)
    throws IndexOutOfBoundsException {

	    if (isValidElement(rowKey, columnKey)) {
			// Keys map to array positions through a linear indexOf search, so each access costs
			// time proportional to the number of rows plus columns.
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
     * Returns the value of the element of this matrix at the specified row and columns of 
     * this matrix. 
     * <P>
     * This internal method is provided for fast access to a matrix without checking its validity.
     * 
     * @param   rowIndex                The specified internally keyed matrix row index of the desired element.
     * @param   columnIndex             The specified internally keyed matrix column index of the desired element.
     * @return  An integer value referenced by the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public int internalGetElement(int rowIndex,int columnIndex)
    throws IndexOutOfBoundsException {
	    // There is no key mapping or bounds check. An out-of-range index surfaces as
	    // ArrayIndexOutOfBoundsException from the array.
	    return matrixValues[rowIndex][columnIndex];
    }
    
    /**
     * Retrieves the row of the matrix at the specified internal row array index, and returns the row
	 * as a 1D matrix. The internal array corresponding to the row of this matrix is directly referenced.
     * <P>
	 * This internal method is provided for fast access to a matrix without checking its validity.
     * 
     * @param   row                     The internal row array index to retrieve.
     * @return  A 1D matrix instance (not a copy) of the row.
     * @exception ArrayIndexOutOfBoundsException Thrown the specified row index is invalid.
	 * @see due.utilities.matrix.Matrix1D
     */
    public Matrix1D internalGetRowAt(int row) throws ArrayIndexOutOfBoundsException {
		// The row array is wrapped, not copied, so setting an element of the returned matrix
		// writes into this matrix.
		return new DenseIntegerMatrix1D(matrixValues[row]);
    }
    
    /**
     * Retrieves the column of the matrix at the specified column index, and returns the column
	 * as a 1D matrix. The 1D backing array is newly filled from the contents of the specified 
     * column at the internal array index.
     * <P>
	 * This internal method is provided for fast access to a matrix without checking its validity.
     * 
     * @param   column                  The internal column array index to retrieve.
     * @return  A 1D matrix copy of the column.
     * @exception ArrayIndexOutOfBoundsException Thrown the specified column index is invalid.
	 * @see due.utilities.matrix.Matrix1D
     */
    public Matrix1D internalGetColumnAt(int column) throws ArrayIndexOutOfBoundsException {
		// The column length is the backing array's row count. Values are copied, so the result is
		// detached from this matrix.
		DenseIntegerMatrix1D mat = new DenseIntegerMatrix1D(matrixValues.length);
		for (int i = 0; i < matrixValues.length; i++) {
            mat.internalSetElement(i, matrixValues[i][column]);
        }
        return mat;        
    }
    
    /**
     * Sets the specified value at the specified row and column of this matrix. 
     * 
     * @param   rowKey                  The specified matrix row index of the desired element.
     * @param   columnKey               The specified matrix column index of the desired element.
     * @param   value                   The value for insertion at the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public void setElement(Object rowKey, Object columnKey, int value)
    throws IndexOutOfBoundsException {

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
     * Sets the specified value at the specified row and column of this matrix. 
     * <P>
	 * This internal method is provided for fast access to a matrix without checking its validity.
     * 
     * @param   rowIndex                The specified internally keyed matrix row index of the desired element.
     * @param   columnIndex             The specified internally keyed matrix column index of the desired element.
     * @param   value                   An integer for insertion at the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public void internalSetElement(int rowIndex,int columnIndex, int value)
    					throws IndexOutOfBoundsException {
		matrixValues[rowIndex][columnIndex]  = value;
    }
    
    /**
     * Returns the matrix transpose of this matrix as a new matrix with copied values. The rows become 
     * the columns, and the columns become the rows. 
     * 
     * @return IntegerMatrix2D     The matrix transpose for this matrix.
     * @see due.utilities.matrix.IntegerMatrix2D
     */
    public IntegerMatrix2D transposeMatrix() {
        // Dimensions are swapped, so a 2x3 matrix yields a 3x2 one. The keys are swapped in the
        // same way below.
        DenseIntegerMatrix2D newTranspose = new DenseIntegerMatrix2D(this.nColumns, this.nRows);

        newTranspose.rowKeys.clear();
        newTranspose.columnKeys.clear();
        newTranspose.rowKeys.addAll(this.columnKeys);
        newTranspose.columnKeys.addAll(this.rowKeys);

        for (int i=0; i < this.nRows; i++) {
        	for (int j=0; j < this.nColumns; j++) {
        	    // Element (i, j) moves to (j, i). For a 2x3 source, (0, 2) lands at (2, 0).
        	    newTranspose.matrixValues[j][i] = this.matrixValues[i][j];
        	}
        }

        newTranspose.regularMatrix = regularMatrix;
        // Read after the key swap, this is the first column key of the source.
        newTranspose.keyData = newTranspose.rowKeys.get(0);
        newTranspose.transposed = true;

        newTranspose.nRows = this.nColumns;
	    newTranspose.nColumns = this.nRows;

	    return newTranspose;
	
    }
    
    /**
     * Returns a deep copy (also called deep clone) of the contents of this matrix where all
     * values are converted to a double representation.
     * <P>
     * The deep copied matrix is structurally and in value identical to the this matrix,
     * however the descriptive meta-data (such key references) and the backing primitive 2D
     * array is a new copy with no persistence. 
     * 
     * @return      The deep copied matrix.      
     */    
    public DoubleMatrix deepDoubleCopy(){
		// The keys go to the keyed constructor as Object arrays, so the double copy keeps this
		// matrix's row and column keys.
		DenseDoubleMatrix2D newDenseMatrix = new DenseDoubleMatrix2D(this.rowKeys.toArray(), this.columnKeys.toArray());
		
		for (int i = 0 ; i < this.nRows ; i++){
	    	for (int j = 0 ; j < this.nColumns ; j++){
				// Each int is handed over one element at a time, so the new matrix shares no
				// storage with this one.
				newDenseMatrix.internalSetElement(i, j, this.matrixValues[i][j]);
	    	}
		}
		
		return newDenseMatrix;
    }
    
    /**
     * Returns the backing matrix values reference object.
     * 
     * @return      A reference to the backing storage structure for this matrix.  
     * 
     */
    public Object getMatrixValues(){
        // This is the backing array itself, not a copy.
        return matrixValues;
    }
    
    /**
     * Sets the backing matrix values reference object.
     * 
     * @param    matrixValues           A reference to the backing data structure for this matrix.      
     * @exception   IllegalArgumentException  Thrown if the matrix values do not form a dense 
     *              two dimensional array of integers.
     * 
     */
    public void setMatrixValues(Object matrixValues) throws IllegalArgumentException {

    	// Anything other than an int[][] is rejected before any state changes.
    	if (!(matrixValues instanceof int[][])){
    	    throw new IllegalArgumentException("Two dimensional array of integers expected.");
    	}
            
        int[][] vals = (int[][]) matrixValues;     
                
        if (vals.length != nRows){ 
            throw new IllegalArgumentException("Incorrect number of rows: [" 
                + nRows + ": " + vals.length + "].");
        }
                
        // Only the first row's length is compared; later rows are not checked. On any mismatch
        // this matrix keeps its old array.
        if (vals[0].length != nColumns){
            throw new IllegalArgumentException("Incorrect number of columns: [" 
                + nColumns + ": " + vals[0].length + "].");
        }
                
        // The array is stored by reference, so the caller and this matrix see each other's writes.
        this.matrixValues = vals;
    }
    
    /**
     * Sets the elements of this matrix to the default zero values.
     */
    public void clearValues(){
    	// A new zeroed array replaces the old one rather than zeroing it in place. Arrays already
    	// obtained through toArray, getMatrixValues or internalGetRowAt keep the old values and no
    	// longer track this matrix.
    	this.matrixValues = new int[this.matrixValues.length][this.matrixValues[0].length];
    }    
    
}
