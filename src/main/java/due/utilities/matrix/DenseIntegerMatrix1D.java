package due.utilities.matrix;

import java.util.Vector;

/**
 * The <code>DenseIntegerMatrix1D</code> class provides an integer based implementation of the
 * one-dimensional matrix that is backed by a full one-dimensional integer array. For efficiency
 * reasons, the backing array is accessed directly.
 * <P>
 * The <code>DenseIntegerMatrix1D</code> class accepts an array of integers
 * <code>input</code>. The array is directly referenced by this matrix.
 */
public class DenseIntegerMatrix1D extends IntegerMatrix1D {
	
    /** The backing array of integers for this matrix. */
    private int[] matrixValues = null;

    /**
     * Constructs a new one dimensional matrix with specified number of rows, keyed 0 through (n-1).
     * 
     * @param   rows                    The number of rows (n) for this matrix.
     * @exception   IllegalArgumentException  Thrown if the number of rows is zero or less.
     */
    public DenseIntegerMatrix1D(int rows) throws IllegalArgumentException{

	if (rows > 0) {

		this.rowKeys = new Vector<>(rows);

		for (int i=0; i<rows; i++) {
		    // Adding at index i works the same as appending here, because the loop fills the
		    // Vector in order from 0.
		    this.rowKeys.add(i, new Integer(i));
		}
		
	    this.nRows = rows;

	    // This matches the first row key, Integer 0.
	    this.keyData = new Integer(0);
	    this.matrixValues = new int[rows];
	    this.regularMatrix = true;

	} else {

		throw new IllegalArgumentException(
			"Error: numbers of rows must exceed 0.");
	}

    }

    /**
     * Constructs a new one dimensional matrix referencing the specified values.
     * 
     * @param   input                   An array of integers to be referenced by this matrix.
     * @exception   IllegalArgumentException  Thrown if the array is empty.
     */    
    public DenseIntegerMatrix1D(int[] input) throws IllegalArgumentException {

		// An empty array reaches the row check in this(...) and raises IllegalArgumentException.
		// The zero array allocated there is replaced on the next line.
		this(input.length);
		// The caller's array is kept by reference, not copied.
		this.matrixValues = input;

    }

    /**
     * Returns a deep copy of the matrix: values and keys are copied into new structures.
     * 
     * @return      The deep copied matrix.      
     */
    public Matrix deepCopy() {
        DenseIntegerMatrix1D newDenseMatrix = new DenseIntegerMatrix1D(this.nRows);

        // The constructor has already filled keys 0 to n-1, so they are cleared first; otherwise
        // the copied keys would follow them. The key objects themselves are shared.
        newDenseMatrix.rowKeys.clear();
        newDenseMatrix.rowKeys.addAll(this.rowKeys);

        for (int i = 0; i < this.nRows; i++) {
            // Values go into the copy's own new array, so the copy shares no value storage with
            // this matrix.
            newDenseMatrix.matrixValues[i] = this.matrixValues[i];
        }

	    newDenseMatrix.regularMatrix = this.regularMatrix;
	    newDenseMatrix.transposed = this.transposed;
        newDenseMatrix.nRows = this.nRows;
        // The constructors here refuse fewer than one row, and setMatrixValues keeps the length,
        // so index 0 is in range.
        newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);
        
		return newDenseMatrix;
    }
    
    /**
     * Forms a 2D matrix from the linear array in row-major order.
     * 
     * @param   rows        The number of rows for the 2D matrix.
     * @return  A 2D matrix of size |rows| x |ceil(nRows/rows)| with the same contents.
     * @exception     IllegalArgumentException - Thrown if the row count is less than 1 or greater than
     *               the number of values in the matrix.
     */
    public Matrix2D to2D(int rows) throws IllegalArgumentException {
		// A row count above nRows is refused, because it would leave whole rows empty. A row count
		// equal to nRows gives a single column.
		if ((rows < 1) || (rows > this.nRows)) {
            throw new IllegalArgumentException("The row count must be greater than 1 and less" +
                                               " than the number of cells in the 1D matrix [" + rows + "].");
        }

		// The cast to double avoids integer division. With 7 values and 3 rows, 7/3 gives 2
		// columns and would drop a value, while ceil(7/3.0) gives 3 columns and 9 cells.
		int cols = (int)Math.ceil((double)nRows/rows);

		DenseIntegerMatrix2D data =  new DenseIntegerMatrix2D(rows, cols);

		int total = 0;
		for (int i = 0; i < rows; i++) {
	    	for (int j = 0; j < cols; j++) {
                // Cells past the last value stay 0.
                if (total < this.nRows) {
                    // total counts cells in row-major order, so value n goes to row n / cols,
                    // column n % cols; with 3 columns, value 4 sits at [1][1].
                    data.internalSetElement(i, j, matrixValues[total]);
                }
                total++;
	    	}
		}
		
		return data;
    }

    /**
     * Returns the elements of this matrix as an array of integers. The matrix is key-less.
     * 
     * @return An array of integers as a reference of the matrix values.
     * @exception  OutOfMemoryError Thrown when there is not enough heap to create the integer array.
     */
    public int[] toArray() throws OutOfMemoryError{
	    // This is the backing array itself, so writes through it change this matrix.
	    return matrixValues;
    }
    
    /**
     * Returns the value of the element of this matrix at the specified row key.
     * 
     * @param   rowKey                  The specified matrix row key of the desired element.
     * @return  An integer value referenced by the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public int getElement(Object rowKey)
    throws IndexOutOfBoundsException {

	    if (isValidElement(rowKey)) {
			// indexOf returns the first equal key, so with duplicate row keys only the first of
			// them can be reached by key.
			int row = rowKeys.indexOf(rowKey);
			return matrixValues[row];
	    } else {
			throw new IndexOutOfBoundsException(
				"Error: the specified element is not "
					+ "contain within the matrix domain.");
	    }

    }
    
    /**
     * Returns the value of the element at the specified internal index, without validity checks.
     * 
     * @param   index                   The specified internally keyed matrix row index of the desired element.
     * @return  An integer value referenced by the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the index is outside the backing array.
     */
    public int internalGetElement(int index)
    throws IndexOutOfBoundsException {
	    return matrixValues[index];
    }
    
    /**
     * Sets the specified value at the specified row key of this matrix. 
     * 
     * @param   rowKey                  The specified matrix row key of the desired element.
     * @param   value                   The value for insertion at the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public void setElement(Object rowKey, int value)
    throws IndexOutOfBoundsException {

	    if (isValidElement(rowKey)) {
			int row = rowKeys.indexOf(rowKey);
			matrixValues[row] = value;
	    } else {
			throw new IndexOutOfBoundsException(
				"Error: the specified element is not "
					+ "contain within the matrix domain.");
	    }
    }
    
    /**
     * Sets the specified value at the specified internal index, without validity checks.
     * 
     * @param   index                   The specified internally keyed matrix row index of the desired element.
     * @param   value                   An integer for insertion at the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the index is outside the backing array.
     */
    public void internalSetElement(int index, int value)
    					throws IndexOutOfBoundsException {
		matrixValues[index]  = value;
    }
    
    /**
     * Returns a new matrix holding the values of this matrix in their order. The row keys
     * are copied in their original order.
     * 
     * @return IntegerMatrix1D     The matrix transpose for this matrix.
     * @see due.utilities.matrix.IntegerMatrix1D
     */ 
    public IntegerMatrix1D transposeMatrix() {
        DenseIntegerMatrix1D newTranspose = new DenseIntegerMatrix1D(this.nRows);

        newTranspose.rowKeys.clear();
        newTranspose.rowKeys.addAll(this.rowKeys);

        for (int i=0; i < this.nRows; i++) {
   	    	newTranspose.matrixValues[i] = this.matrixValues[i];
        }

        newTranspose.regularMatrix = regularMatrix;
        newTranspose.keyData = newTranspose.rowKeys.get(0);
        // Values, keys and the regular flag are kept in order. This flag is set to true whatever
        // this matrix's flag is, which is the only difference from deepCopy.
        newTranspose.transposed = true;

        newTranspose.nRows = this.nRows;

	    return newTranspose;
	
    }
    
    /**
     * Returns a deep copy of this matrix with the values converted to doubles and the row keys kept.
     * 
     * @return      The deep copied matrix.      
     */    
    public DoubleMatrix deepDoubleCopy(){
		// The keys go to the keyed constructor as an Object array.
		DenseDoubleMatrix1D newDenseMatrix = new DenseDoubleMatrix1D(this.rowKeys.toArray());
		
		for (int i = 0 ; i < this.nRows ; i++){
			// Each int widens to double exactly, because every int fits in the 53-bit significand
			// of a double.
			newDenseMatrix.internalSetElement(i, this.matrixValues[i]);
		}
		
		return newDenseMatrix;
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
     * Sets the backing matrix values reference object.
     * 
     * @param    matrixValues           A reference to the backing data structure for this matrix.      
     * @exception   IllegalArgumentException  Thrown if the matrix values are not a one dimensional
     *              array of integers of this matrix's length.
     */
    public void setMatrixValues(Object matrixValues) throws IllegalArgumentException {

    	if (!(matrixValues instanceof int[])){
    	    throw new IllegalArgumentException("One dimensional array of integers expected.");
    	}
            
        int[] vals = (int[]) matrixValues;     
                
        // Only the length is compared, so the matrix size cannot change through this method.
        if (vals.length != nRows){ 
            throw new IllegalArgumentException("Incorrect number of rows: [" 
                + nRows + ": " + vals.length + "].");
        }
                        
        // The array is stored by reference, not copied.
        this.matrixValues = vals;
    }
    
    /**
     * Sets the elements of this matrix to zero.
     */
    public void clearValues(){
    	// A new zeroed array replaces the old one; arrays handed out earlier are detached.
    	this.matrixValues = new int[this.matrixValues.length];
    } 
    
}
