package due.utilities.matrix;

import java.util.Vector;

/**
 * The <code>DenseObjectMatrix2D</code> class provides an object based implementation of the 
 * two-dimensional matrix that is backed by a full two-dimensional object array. For efficiency 
 * reasons, the backing array is accessed directly.
 * <P>
 * The <code>DenseObjectMatrix2D</code> class accepts a two dimensional array of Objects
 * <code>input</code>. The two dimensional array is directly referenced by this matrix.
 */
public class DenseObjectMatrix2D extends ObjectMatrix2D {
	
    /** The backing array of objects for this matrix. */
    private Object[][] matrixValues = null;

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
    public DenseObjectMatrix2D(int rows, int columns) throws IllegalArgumentException{

	// Both dimensions must be positive, so rowKeys.get(0) always exists for matrices built here.
	if ((rows > 0) && (columns > 0)) {

		// The default keys are the Integers 0 to n-1, so for a regular matrix a key equals its
		// array index.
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

	    this.keyData = new Integer(0);
	    this.matrixValues = new Object[rows][columns];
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
    public DenseObjectMatrix2D(Object[ ] rows, Object[ ] columns) {

    	// A null array throws NullPointerException here. An empty rows array gets through, then
    	// throws ArrayIndexOutOfBoundsException at rows[0].
    	this.nRows = rows.length;
	    this.nColumns = columns.length;

	    this.rowKeys = new Vector<>(this.nRows);
	    this.columnKeys = new Vector<>(this.nColumns);

	    // Lookups use Vector.indexOf, which returns the first equal key, so a duplicated key
	    // always reaches the earlier row or column.
	    for (int i=0; i < this.nRows; i++) {
                this.rowKeys.add(rows[i]);                
            }
	    for (int j=0; j < this.nColumns; j++) {
                this.columnKeys.add(columns[j]);                        
            }
	
	    this.matrixValues = new Object[this.nRows][this.nColumns];
	    this.keyData = rows[0];
	    this.regularMatrix = false;
    }
    
    /**
     * Constructs a two dimensional matrix with the specified values referenced from the supplied 
     * two dimensional array of objects.
     * 
     * @param   input                   A two dimensional array of objects to be referenced by this matrix.
     * @exception   IllegalArgumentException  Thrown if the array has no rows or no columns.
     */
    public DenseObjectMatrix2D(Object[ ][ ] input) throws IllegalArgumentException{

		// Only the first row's length sets the column count. An empty outer array fails at
		// input[0], and a zero-length first row throws IllegalArgumentException.
		this(input.length, input[0].length);

		// The caller's array is kept by reference, so writes by either side are seen by both.
		matrixValues = input;

    }
     
    /**
     * Returns a deep copy (also called deep clone) of the matrix.
     * <P>
     * The deep copied matrix is structurally and in value identical to the this matrix,
     * however the descriptive meta-data (such key references) and the backing 2D
     * array is a new copy with no persistence. 
     * 
     * @return      The deep copied matrix.      
     */
    public Matrix deepCopy() {
        // The default keys made by the constructor are cleared and replaced with this matrix's
        // keys.
        DenseObjectMatrix2D newDenseMatrix = new DenseObjectMatrix2D(this.nRows, this.nColumns);

        newDenseMatrix.rowKeys.clear();
        newDenseMatrix.rowKeys.addAll(this.rowKeys);
        newDenseMatrix.columnKeys.clear();
        newDenseMatrix.columnKeys.addAll(this.columnKeys);

        for (int i=0; i < this.nRows; i++) {
            for (int j = 0; j < this.nColumns; j++) {
                // Null, Number and String values are shared as immutable, while DeepCopy values
                // are replaced by their own copy.
                if (
                    this.matrixValues[i][j] == null || 
                    this.matrixValues[i][j] instanceof java.lang.Number ||
                    this.matrixValues[i][j] instanceof java.lang.String
                ) {
                    newDenseMatrix.internalSetElement(i, j, this.matrixValues[i][j]);
                } else {
                    if (this.matrixValues[i][j] instanceof due.utilities.DeepCopy) {
                        newDenseMatrix.internalSetElement(i, j, ((due.utilities.DeepCopy)this.matrixValues[i][j]).deepCopy());
                    } else {
                        // Any other element type aborts the copy. The partial result is dropped
                        // and this matrix is unchanged.
                        throw new IllegalArgumentException(
                        "Error copying object of class '" + this.matrixValues[i][j].getClass().getName() +
                            "': deep copying of an object matrix requires that all matrix " +
                            "elements are immutable or implement the due.utilities.DeepCopy " + 
                            "interface." );                     
                    }
                }
            }
        }

	    newDenseMatrix.regularMatrix = this.regularMatrix;
	    newDenseMatrix.transposed = this.transposed;
        newDenseMatrix.nRows = this.nRows;
	    newDenseMatrix.nColumns = this.nColumns;
        // Read after the keys were replaced, this is this matrix's first row key.
        newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);

		return newDenseMatrix;
    }
    
    /**
     * Converts the 2D object matrix into a 1D object matrix row-major sequence. The 1D matrix is 
     * filled from a deep copy of this matrix. Rows and columns are 0 indexed. The resulting matrix is key-less.
     * 
     * @return      The converted 1D matrix.
     * @see due.utilities.matrix.Matrix1D
     */
    public Matrix1D to1D() {
        // The deep copy runs first, so the 1D result holds copied elements. It throws
        // IllegalArgumentException if any element can be neither shared nor copied.
        ObjectMatrix2D d = (ObjectMatrix2D)this.deepCopy();
        ObjectMatrix1D copy = new DenseObjectMatrix1D(d.getNumberOfElements());
        int count=0;
        // Row-major order: (i, j) goes to i * nColumns + j, so in a 2x3 matrix (1, 0) lands at
        // index 3.
        for (int i=0; i<this.nRows; i++) {
            for (int j=0; j<this.nColumns; j++) {
                copy.internalSetElement(count, d.internalGetElement(i, j));
                count++;
            }
        }
        return copy;
    }
    
    /**
     * Returns the elements of this matrix as an array of objects. The matrix 2D and key-less.
     * 
     * @return An object array as a reference of the matrix2D values.
     * @exception  OutOfMemoryError Thrown when there is not enough heap to create the object array.
     */
    public Object[ ][ ] toArray() throws OutOfMemoryError {
	    // This is the backing array itself, so writes through it change this matrix.
	    return this.matrixValues;
    }
    
    /**
     * Returns the value of the element of this matrix at the specified row and column of 
     * this matrix. 
     * 
     * @param   rowKey                  The specified matrix row index of the desired element.
     * @param   columnKey               The specified matrix column index of the desired element.
     * @return  An object value referenced by the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public Object getElement(Object rowKey, Object columnKey)
    throws IndexOutOfBoundsException {

	    if (isValidElement(rowKey, columnKey)) {
			// Keys map to positions through a linear indexOf search on each access.
			int row = rowKeys.indexOf(rowKey);
			int column = columnKeys.indexOf(columnKey);
			return this.matrixValues[row][column];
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
     * @return  An object value referenced by the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public Object internalGetElement(int rowIndex,int columnIndex)
    throws IndexOutOfBoundsException {
	    // There is no key mapping or bounds check; a bad index throws
	    // ArrayIndexOutOfBoundsException.
	    return this.matrixValues[rowIndex][columnIndex];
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
		// The row array is wrapped by reference, so writes through the result change this matrix.
		// The length argument is not read by that constructor.
		return new DenseObjectMatrix1D(this.matrixValues[row], this.matrixValues[0].length);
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
		// The column length is the backing array's row count. The element references are copied
		// into a new array.
		DenseObjectMatrix1D mat = new DenseObjectMatrix1D(this.matrixValues.length);
		for (int i = 0; i < this.matrixValues.length; i++) {
            mat.internalSetElement(i, this.matrixValues[i][column]);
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
    public void setElement(Object rowKey, Object columnKey, Object value)
    throws IndexOutOfBoundsException {

	    if (isValidElement(rowKey, columnKey)) {
			int row = rowKeys.indexOf(rowKey);
			int column = columnKeys.indexOf(columnKey);
			this.matrixValues[row][column] = value;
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
     * @param   value                   An object for insertion at the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public void internalSetElement(int rowIndex,int columnIndex, Object value)
    					throws IndexOutOfBoundsException {
		this.matrixValues[rowIndex][columnIndex]  = value;
    }
    
    /**
     * Returns the matrix transpose of this matrix as a new matrix referencing the same element 
     * objects. The rows become the columns, and the columns become the rows. 
     * 
     * @return ObjectMatrix2D     The matrix transpose for this matrix.
     * @see due.utilities.matrix.ObjectMatrix2D
     */
    public ObjectMatrix2D transposeMatrix() {
        // Dimensions are swapped, so a 2x3 matrix yields a 3x2 one, and the keys are swapped in
        // the same way below.
        DenseObjectMatrix2D newTranspose = new DenseObjectMatrix2D(this.nColumns, this.nRows);

        newTranspose.rowKeys.clear();
        newTranspose.columnKeys.clear();
        newTranspose.rowKeys.addAll(this.columnKeys);
        newTranspose.columnKeys.addAll(this.rowKeys);

        for (int i=0; i < this.nRows; i++) {
   	    	for (int j=0; j < this.nColumns; j++) {
   	        	// Element (i, j) moves to (j, i). The element objects themselves are shared with
   	        	// this matrix, not copied.
   	        	newTranspose.matrixValues[j][i] = this.matrixValues[i][j];
       		}
        }

        newTranspose.regularMatrix = regularMatrix;
        // After the swap, this is the first column key of the source.
        newTranspose.keyData = newTranspose.rowKeys.get(0);
        newTranspose.transposed = true;

        newTranspose.nRows = this.nColumns;
	    newTranspose.nColumns = this.nRows;

	    return newTranspose;
	
    }
    
    /**
     * Returns the backing matrix values reference object.
     * 
     * @return      A reference to the backing storage structure for this matrix.  
     * 
     */
    public Object getMatrixValues(){
        return matrixValues;
    }
    
    /**
     * Sets the backing matrix values reference object.
     * 
     * @param    matrixValues           A reference to the backing data structure for this matrix.      
     * @exception   IllegalArgumentException  Thrown if the matrix values do not form a dense 
     *              two dimensional array of objects.
     * 
     */
    
    public void setMatrixValues(Object matrixValues) throws IllegalArgumentException {

    	// Java arrays are covariant, so a String[][] also passes this check. A later store of
    	// another type then throws ArrayStoreException.
    	if (!(matrixValues instanceof Object[][])){
    	    throw new IllegalArgumentException("Two dimensional array of objects expected.");
    	}
            
        Object[][] vals = (Object[][]) matrixValues;     
                
        if (vals.length != this.nRows){ 
            throw new IllegalArgumentException("Incorrect number of rows: [" 
                + nRows + ": " + vals.length + "].");
        }
                
        // Only the first row's length is compared. On a mismatch this matrix keeps its old array.
        if (vals[0].length != this.nColumns){
            throw new IllegalArgumentException("Incorrect number of columns: [" 
                + nColumns + ": " + vals[0].length + "].");
        }
                
        this.matrixValues = vals;
    }
    
    /**
     * Sets the elements of this matrix to null.
     */
    
    public void clearValues(){
    	// A new all-null array replaces the old one. Arrays and row wrappers handed out earlier
    	// keep their contents and no longer track this matrix.
    	this.matrixValues = new Object[this.matrixValues.length][this.matrixValues[0].length];
    } 

}
