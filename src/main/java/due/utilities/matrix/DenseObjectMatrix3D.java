package due.utilities.matrix;

import java.util.Vector;

/**
 * The <code>DenseObjectMatrix3D</code> class provides an object based implementation of the 
 * three-dimensional matrix that is backed by a full three-dimensional object array. For efficiency 
 * reasons, the backing array is accessed directly.
 * <P>
 * The <code>DenseObjectMatrix3D</code> class accepts a three dimensional array of Objects
 * <code>input</code>. The three dimensional array is directly referenced by this matrix.
 */
public class DenseObjectMatrix3D extends ObjectMatrix3D {
	
    /** The backing array of objects for this matrix. */
    private Object[][][] matrixValues = null;

    /**
     * Constructs a new three dimensional matrix with the specified number of rows, columns and
     * depth elements, each keyed 0 through (n-1).
     * 
     * @param   rows                    The number of rows for this matrix.
     * @param   columns                 The number of columns for this matrix.
     * @param   depth                   The number of depth elements for this matrix.
     * @exception   IllegalArgumentException  Thrown if any dimension is zero or less.
     */
    public DenseObjectMatrix3D(int rows, int columns, int depth) throws IllegalArgumentException{

	// All three sizes must be at least 1; a zero or negative size throws before any field is set.
	if ((rows > 0) && (columns > 0) && (depth > 0)) {

		// Each key list is sized to its count and filled with the Integers 0 to n-1, so a new
		// matrix's keys equal its indexes.
		this.rowKeys = new Vector<>(rows);
		this.columnKeys = new Vector<>(columns);
		this.depthKeys = new Vector<>(depth);
		
		for (int i=0; i<rows; i++) {
		    // getElement and setElement find keys with indexOf, which compares by equals, so any
		    // Integer of the same value matches, while a Long or String of that value does not.
		    this.rowKeys.add(new Integer(i));
		}
		
		for (int k=0; k<columns; k++) {
		    this.columnKeys.add(new Integer(k));
		}
		
		for (int l=0; l<depth; l++) {
		    this.depthKeys.add(new Integer(l));
		}
		
	    this.nRows = rows;
	    this.nColumns = columns;
	    this.nDepth = depth;

	    // This equals the first row key, just as deepCopy and transposeMatrix set keyData from
	    // rowKeys.get(0).
	    this.keyData = new Integer(0);
	    this.matrixValues = new Object[rows][columns][depth];
	    this.regularMatrix = true;

	} else {

		throw new IllegalArgumentException(
			"Error: numbers of rows, columns and matrix depth must all exceed 0.");
	}

    }
    
    /**
     * Constructs a three dimensional matrix with the specified values referenced from the supplied 
     * three dimensional array of objects.
     * 
     * @param   input                   A three dimensional array of objects to be referenced by this matrix.
     * @exception   IllegalArgumentException  Thrown if any dimension of the array is empty.
     */
    public DenseObjectMatrix3D(Object[ ][ ][ ] input) throws IllegalArgumentException{

		// The shape is read from input[0] and input[0][0] only.
		this(input.length, input[0].length, input[0][0].length);

		// The caller's array is kept by reference, not copied.
		matrixValues = input;

    }
     
    /**
     * Returns a deep copy of the matrix. Null, Number and String elements are shared; 
     * due.utilities.DeepCopy elements are copied.
     * 
     * @return      The deep copied matrix.      
     * @exception   IllegalArgumentException  Thrown if an element can be neither shared nor copied.
     */
    public Matrix deepCopy() {
        // The sizing constructor fills default keys, so each list is cleared before the source
        // keys are added; without the clear a 2-row matrix would end up with 4 row keys.
        DenseObjectMatrix3D newDenseMatrix = new DenseObjectMatrix3D(this.nRows, this.nColumns, this.nDepth);

        newDenseMatrix.rowKeys.clear();
        newDenseMatrix.rowKeys.addAll(this.rowKeys);
        newDenseMatrix.columnKeys.clear();
        newDenseMatrix.columnKeys.addAll(this.columnKeys);
        newDenseMatrix.depthKeys.clear();
        newDenseMatrix.depthKeys.addAll(this.depthKeys);

        for (int i=0; i < this.nRows; i++) {
            for (int j = 0; j < this.nColumns; j++) {
                for (int k = 0; k < this.nDepth; k++) {
                    // Nulls, Numbers and Strings are shared by reference and DeepCopy elements are
                    // copied. Any other element throws, and the partly filled copy is dropped.
                    if (
                        this.matrixValues[i][j][k] == null || 
                        this.matrixValues[i][j][k] instanceof java.lang.Number ||
                        this.matrixValues[i][j][k] instanceof java.lang.String
                    ) {
                        newDenseMatrix.internalSetElement(i, j, k, this.matrixValues[i][j][k]);
                    } else {
                        if (this.matrixValues[i][j][k] instanceof due.utilities.DeepCopy) {
                            newDenseMatrix.internalSetElement(i, j, k, ((due.utilities.DeepCopy)this.matrixValues[i][j][k]).deepCopy());
                        } else {
                            throw new IllegalArgumentException(
                            "Error copying object of class '" + this.matrixValues[i][j][k].getClass().getName() +
                                "': deep copying of an object matrix requires that all matrix " +
                                "elements are immutable or implement the due.utilities.DeepCopy " + 
                                "interface." );                     
                        }
                    }
                }
            }
        }

	    // Flags and counts come from the source, so a copy of a transposed matrix stays marked as
	    // transposed.
	    newDenseMatrix.regularMatrix = this.regularMatrix;
	    newDenseMatrix.transposed = this.transposed;
        newDenseMatrix.nRows = this.nRows;
	    newDenseMatrix.nColumns = this.nColumns;
	    newDenseMatrix.nDepth = this.nDepth;
        newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);

		return newDenseMatrix;
    }
    
    /**
     * Converts the 3D object matrix into a 1D object matrix in row-major order, the last index
     * fastest, filled from a deep copy of this matrix. The resulting matrix is key-less.
     * 
     * @return      The converted 1D matrix.
     * @exception   IllegalArgumentException  Thrown if an element can be neither shared nor copied.
     * @see due.utilities.matrix.Matrix1D
     */
    public Matrix1D to1D() {
        // Copying first keeps the 1D matrix from sharing DeepCopy elements with this one; an
        // element that deepCopy refuses makes this throw as well.
        ObjectMatrix3D d = (ObjectMatrix3D)this.deepCopy();
        ObjectMatrix1D copy = new DenseObjectMatrix1D(d.getNumberOfElements());
        int count=0;
        for (int i=0; i<this.nRows; i++) {
            for (int j=0; j<this.nColumns; j++) {
                for (int k=0; k<this.nDepth; k++) {
                    // Element (i, j, k) lands at i*nColumns*nDepth + j*nDepth + k; for a 2x3x4
                    // matrix, (1, 2, 3) goes to 12 + 8 + 3 = 23, the last of 24 slots.
                    copy.internalSetElement(count, d.internalGetElement(i, j, k));
                    count++;
                }
            }
        }
        return copy;
    }
    
    /**
     * Returns the elements of this matrix as an array of objects. The matrix is 3D and key-less.
     * 
     * @return An object array as a reference of the matrix3D values.
     * @exception  OutOfMemoryError Thrown when there is not enough heap to create the object array.
     */
    public Object[ ][ ][ ] toArray() throws OutOfMemoryError {
	    // This is the backing array itself, so writes through it change this matrix.
	    return this.matrixValues;
    }
    
    /**
     * Returns the value of the element of this matrix at the specified row, column and depth keys.
     * 
     * @param   rowKey                  The specified matrix row key of the desired element.
     * @param   columnKey               The specified matrix column key of the desired element.
     * @param   depthKey                The specified matrix depth key of the desired element.
     * @return  An object value referenced by the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public Object getElement(Object rowKey, Object columnKey, Object depthKey)
    throws IndexOutOfBoundsException {

	    if (isValidElement(rowKey, columnKey, depthKey)) {
			// indexOf returns the first equal key, so if two keys are equal the later position
			// can't be reached by key.
			int row = rowKeys.indexOf(rowKey);
			int column = columnKeys.indexOf(columnKey);
			int depth = depthKeys.indexOf(depthKey);
			return this.matrixValues[row][column][depth];
	    } else {
			throw new IndexOutOfBoundsException(
				"Error: the specified element is not "
					+ "contain within the matrix domain.");
	    }

    }
    
    /**
     * Returns the value of the element at the specified internal indexes, without validity checks.
     * 
     * @param   rowIndex                The internal row index of the desired element.
     * @param   columnIndex             The internal column index of the desired element.
     * @param   depthIndex              The internal depth index of the desired element.
     * @return  An object value referenced by the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if an index is outside the backing array.
     */
    public Object internalGetElement(int rowIndex, int columnIndex, int depthIndex)
    throws IndexOutOfBoundsException {
	    // With no checks, a negative or too large index surfaces as the array's own
	    // ArrayIndexOutOfBoundsException.
	    return this.matrixValues[rowIndex][columnIndex][depthIndex];
    }
    
    /**
     * Sets the specified value at the specified row, column and depth keys of this matrix. 
     * 
     * @param   rowKey                  The specified matrix row key of the desired element.
     * @param   columnKey               The specified matrix column key of the desired element.
     * @param   depthKey                The specified matrix depth key of the desired element.
     * @param   value                   The value for insertion at the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public void setElement(Object rowKey, Object columnKey, Object depthKey, Object value)
    throws IndexOutOfBoundsException {

	    if (isValidElement(rowKey, columnKey, depthKey)) {
			int row = rowKeys.indexOf(rowKey);
			int column = columnKeys.indexOf(columnKey);
			int depth = depthKeys.indexOf(depthKey);
			this.matrixValues[row][column][depth] = value;
	    } else {
			throw new IndexOutOfBoundsException(
				"Error: the specified element is not "
					+ "contain within the matrix domain.");
	    }
    }
    
    /**
     * Sets the specified value at the specified internal indexes, without validity checks.
     * 
     * @param   rowIndex                The internal row index of the desired element.
     * @param   columnIndex             The internal column index of the desired element.
     * @param   depthIndex              The internal depth index of the desired element.
     * @param   value                   An object for insertion at the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if an index is outside the backing array.
     */
    public void internalSetElement(int rowIndex, int columnIndex, int depthIndex, Object value)
    					throws IndexOutOfBoundsException {
		// This writes into the backing array, which may be the caller's array passed to the
		// constructor or to setMatrixValues.
		this.matrixValues[rowIndex][columnIndex][depthIndex]  = value;
    }
    
    /**
     * Returns the transpose of this matrix as a new matrix referencing the same element objects:
     * rows and columns are swapped and the depth order is kept.
     * 
     * @return ObjectMatrix3D     The matrix transpose for this matrix.
     * @see due.utilities.matrix.ObjectMatrix3D
     */
    public ObjectMatrix3D transposeMatrix() {
        // Rows and columns swap: a 2x3x4 matrix gives a 3x2x4 one, and element (1, 2, 0) moves to
        // (2, 1, 0). Element objects are shared, not copied.
        DenseObjectMatrix3D newTranspose = new DenseObjectMatrix3D(this.nColumns, this.nRows, this.nDepth);

        // The default keys are removed so the new rows take the old column keys and the new
        // columns the old row keys.
        newTranspose.rowKeys.clear();
        newTranspose.columnKeys.clear();
        newTranspose.depthKeys.clear();
        newTranspose.rowKeys.addAll(this.columnKeys);
        newTranspose.columnKeys.addAll(this.rowKeys);
        newTranspose.depthKeys.addAll(this.depthKeys);

        for (int i=0; i < this.nRows; i++) {
   	    	for (int j=0; j < this.nColumns; j++) {
   	    	    for (int k=0; k < this.nDepth; k++) {
   	        	    newTranspose.matrixValues[j][i][k] = this.matrixValues[i][j][k];
   	    	    }
       		}
        }

        newTranspose.regularMatrix = regularMatrix;
        // The first new row key is the old first column key.
        newTranspose.keyData = newTranspose.rowKeys.get(0);
        // Set to true whatever the source flag, so transposing twice still leaves it true.
        newTranspose.transposed = true;

        // The counts are swapped to match the swapped rows and columns.
        newTranspose.nRows = this.nColumns;
	    newTranspose.nColumns = this.nRows;
	    newTranspose.nDepth = this.nDepth;

	    return newTranspose;
	
    }
    
    /**
     * Returns the backing matrix values reference object.
     * 
     * @return      A reference to the backing storage structure for this matrix.  
     */
    public Object getMatrixValues(){
        // The backing array itself; writes through it change this matrix.
        return matrixValues;
    }
    
    /**
     * Sets the backing matrix values reference object.
     * 
     * @param    matrixValues           A reference to the backing data structure for this matrix.      
     * @exception   IllegalArgumentException  Thrown if the matrix values do not form a dense 
     *              three dimensional array of objects of this matrix's shape.
     */
    public void setMatrixValues(Object matrixValues) throws IllegalArgumentException {

    	// Arrays are covariant, so a String[][][] or Integer[][][] also passes, and storing
    	// another type into it later throws ArrayStoreException.
    	if (!(matrixValues instanceof Object[][][])){
    	    throw new IllegalArgumentException("Three dimensional array of objects expected.");
    	}
            
        Object[][][] vals = (Object[][][]) matrixValues;     
                
        if (vals.length != this.nRows){ 
            throw new IllegalArgumentException("Incorrect number of rows: [" 
                + nRows + ": " + vals.length + "].");
        }
                
        // Only the first row and first column are measured.
        if (vals[0].length != this.nColumns){
            throw new IllegalArgumentException("Incorrect number of columns: [" 
                + nColumns + ": " + vals[0].length + "].");
        }
                
        // Since nRows and nColumns are at least 1 and the lengths above matched, vals[0] and
        // vals[0][0] exist here.
        if (vals[0][0].length != this.nDepth){
            throw new IllegalArgumentException("Incorrect number of depth elements: [" 
                + nDepth + ": " + vals[0][0].length + "].");
        }
                
        // Kept by reference, not copied.
        this.matrixValues = vals;
    }
    
    /**
     * Sets the elements of this matrix to null.
     */
    public void clearValues(){
    	// The new array is sized from the current one; arrays handed out earlier by toArray or
    	// getMatrixValues keep their old values and no longer belong to this matrix.
    	this.matrixValues = new Object[this.matrixValues.length][this.matrixValues[0].length][this.matrixValues[0][0].length];
    } 

}
