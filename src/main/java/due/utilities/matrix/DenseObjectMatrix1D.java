package due.utilities.matrix;

import java.util.Vector;

/**
 * The <code>DenseObjectMatrix1D</code> class provides an object based implementation of the one-dimensional
 * matrix that is backed by a full one-dimensional object array. For efficiency reasons, the backing 
 * array is accessed directly.
 * <P>
 * The <code>DenseObjectMatrix1D</code> class accepts an array of objects
 * <code>input</code>. The array is directly referenced by this matrix.
 */
public class DenseObjectMatrix1D extends ObjectMatrix1D {
	
    /** The backing array of objects for this matrix. */
    private Object[] matrixValues = null;

    /**
     * Constructs a new one dimensional matrix with specified number of rows. 
     * The matrix rows are labeled 0 through (n-1). Rows are 0 indexed.
     * 
     * @param   rows                    The number of rows (n) for this matrix.
     * @exception   IllegalArgumentException  Thrown if a value of zero or less is provided for 
     *              the number of rows.
     */
    public DenseObjectMatrix1D(int rows) throws IllegalArgumentException{

	// The row count must be positive; zero or less throws below.
	if (rows > 0) {

		this.rowKeys = new Vector<>(rows);

		for (int i=0; i<rows; i++) {
		    // The default keys are the Integers 0 to n-1, each placed at its own position, so key
		    // and index coincide.
		    this.rowKeys.add(i, new Integer(i));
		}
		
	    this.nRows = rows;
	    

	    this.keyData = new Integer(0);
	    this.matrixValues = new Object[rows];
	    this.regularMatrix = true;

	} else {

		throw new IllegalArgumentException(
			"Error: numbers of rows must exceed 0.");
	}

    }
    
    /**
     * Constructs a new one dimensional matrix with a keyed indexing and specified number of rows 
 	 * The matrix rows are labeled 0 through (n-1). Rows are 0 indexed.  
     * 
     * @param   rows                    An array containing the keys to access the rows of this matrix.
     */ 
    public DenseObjectMatrix1D(Object[ ] rows) {

    	// An empty rows array passes this point but throws ArrayIndexOutOfBoundsException at
    	// rows[0] below.
    	this.nRows = rows.length;

	    this.rowKeys = new Vector<>(this.nRows);

	    // Lookups use Vector.indexOf, which returns the first equal key, so with a duplicated key
	    // the later rows cannot be reached by key.
	    for (int i=0; i < this.nRows; i++){
                this.rowKeys.add(rows[i]);                
            }
	
	    this.matrixValues = new Object[this.nRows];
	    this.keyData = rows[0];
	    this.regularMatrix = false;
    }

    /**
     * Constructs a new one dimensional matrix referencing the specified values.
 	 * The matrix rows are labeled 0 through (n-1). Rows are 0 indexed. The number of rows
     * is taken from the length of the input array.
     * 
     * @param   input                   An array of object values to be referenced by this matrix.
     * @param   rows                    The number of rows (n) for this matrix; not used.
     */    
    public DenseObjectMatrix1D(Object[] input, int rows) {

		// The length comes from input, and the rows argument is not read. An empty input throws
		// IllegalArgumentException from this().
		this(input.length);
		// This replaces the freshly allocated array, and the caller's array is kept by reference.
		this.matrixValues = input;

    }

     
    /**
     * Returns a deep copy (also called deep clone) of the matrix.
     * <P>
     * The deep copied matrix is structurally and in value identical to the this matrix,
     * however the descriptive meta-data (such key references) and the backing 1D
     * array is a new copy with no persistence. 
     * 
     * @return      The deep copied matrix.      
     */
    public Matrix deepCopy() {
        // The default keys made by the constructor are replaced with this matrix's keys.
        DenseObjectMatrix1D newDenseMatrix = new DenseObjectMatrix1D(this.nRows);

        newDenseMatrix.rowKeys.clear();
        newDenseMatrix.rowKeys.addAll(this.rowKeys);

        for (int i = 0; i < this.nRows; i++) {
            // Null, Number and String values are shared as they are, being treated as immutable.
            // Any other value must implement due.utilities.DeepCopy and is replaced by its own
            // copy.
            if (
                matrixValues[i] == null || 
                matrixValues[i] instanceof java.lang.Number ||
                matrixValues[i] instanceof java.lang.String
            ) {
                newDenseMatrix.internalSetElement(i, this.matrixValues[i]);
            } else {
                if (matrixValues[i] instanceof due.utilities.DeepCopy) {
                    newDenseMatrix.internalSetElement(i, ((due.utilities.DeepCopy)this.matrixValues[i]).deepCopy());
                } else {
                    // The throw stops the loop partway. The half-filled copy is dropped and this
                    // matrix is left unchanged.
                    throw new IllegalArgumentException(
                    "Error copying object of class '" + this.matrixValues[i].getClass().getName() +
                        "': deep copying of an object matrix requires that all matrix " +
                        "elements are immutable or implement the due.utilities.DeepCopy " + 
                        "interface." );                     
                }
            }
        }

	    newDenseMatrix.regularMatrix = this.regularMatrix;
	    newDenseMatrix.transposed = this.transposed;
        newDenseMatrix.nRows = this.nRows;
        newDenseMatrix.keyData = newDenseMatrix.rowKeys.get(0);
        
		return newDenseMatrix;
    }
    
    /**
     * Forms a 2D matrix from the linear array in row-major order. Elements that are not
     * immutable are deep copied.
     * 
     * @param   rows        The number of rows for the 2D matrix.
     * @return  A 2D matrix of size |rows| x |ceil(nRows/rows)| with the same contents.
     * @exception     IllegalArgumentException - Thrown if the row count is less than 1 or greater than
     *               the number of values in the matrix, or if an element cannot be deep copied.
     */
    public Matrix2D to2D(int rows) throws IllegalArgumentException {
		// Valid row counts run from 1 to nRows inclusive.
		if ((rows < 1) || (rows > this.nRows)) {
            throw new IllegalArgumentException("The row count must be greater than 1 and less" +
                                               " than the number of cells in the 1D matrix [" + rows + "].");
        }

		// The column count rounds up so every value fits. For example, 7 values in 3 rows gives 3
		// columns and 9 cells, leaving the last two cells null.
		int cols = (int)Math.ceil((double)nRows/rows);

		DenseObjectMatrix2D data =  new DenseObjectMatrix2D(rows, cols);

		int total = 0;
		for (int i = 0; i < rows; i++) {
	    	for (int j = 0; j < cols; j++) {
                // Cells past the last value stay empty.
                if (total >= this.nRows) {
                    // This ends only the inner loop. Any remaining rows break at once, so all
                    // trailing cells stay null.
                    break;
                }
				// The copy rule is the same as in deepCopy: immutable values are shared, DeepCopy
				// values are copied, and anything else throws.
				if (
                    matrixValues[total] == null || 
                    matrixValues[total] instanceof java.lang.Number ||
                    matrixValues[total] instanceof java.lang.String
                ) {
                    data.internalSetElement(i, j, matrixValues[total]);
                } else {
                    if (matrixValues[total] instanceof due.utilities.DeepCopy) {
                        data.internalSetElement(i, j, ((due.utilities.DeepCopy)this.matrixValues[total]).deepCopy());
                    } else {
                        throw new IllegalArgumentException(
                        "Error copying object of class '" + this.matrixValues[total].getClass().getName() +
                            "': deep copying of an object matrix requires that all matrix " +
                            "elements are immutable or implement the due.utilities.DeepCopy " + 
                            "interface." );                     
                    }
                }
                total++;
	    	}
		}
		
		return data;
    }

    /**
     * Returns the elements of this matrix as an array of objects. The matrix is key-less.
     * 
     * @return An array of objects as a reference of the matrix values.
     * @exception  OutOfMemoryError Thrown when there is not enough heap to create the object array.
     */
    public Object[] toArray() throws OutOfMemoryError{
	    // This is the backing array itself, so writes through it change this matrix.
	    return matrixValues;
    }
    
    /**
     * Returns the value of the element of this matrix at the specified row of 
     * this matrix. 
     * 
     * @param   rowKey                  The specified matrix row index of the desired element.
     * @return  An object value referenced by the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public Object getElement(Object rowKey)
    throws IndexOutOfBoundsException {

	    if (isValidElement(rowKey)) {
			// indexOf returns the first equal key.
			int row = rowKeys.indexOf(rowKey);
			return matrixValues[row];
	    } else {
			throw new IndexOutOfBoundsException(
				"Error: the specified element is not "
					+ "contain within the matrix domain.");
	    }

    }
    
    /**
     * Returns the value of the element of this matrix at the specified row of 
     * this matrix. 
     * <P>
     * This internal method is provided for fast access to a matrix without checking its validity.
     * 
     * @param   index                   The specified internally keyed matrix row index of the desired element.
     * @return  An object value referenced by the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public Object internalGetElement(int index)
    throws IndexOutOfBoundsException {
	    // There is no key lookup or bounds check; a bad index throws
	    // ArrayIndexOutOfBoundsException from the array.
	    return matrixValues[index];
    }
    
    /**
     * Sets the specified value at the specified row of this matrix. 
     * 
     * @param   rowKey                  The specified matrix row index of the desired element.
     * @param   value                   The value for insertion at the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public void setElement(Object rowKey, Object value)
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
     * Sets the specified value at the specified row of this matrix. 
     * <P>
	 * This internal method is provided for fast access to a matrix without checking its validity.
     * 
     * @param   index                   The specified internally keyed matrix row index of the desired element.
     * @param   value                   An object for insertion at the specified element.
     * @exception   IndexOutOfBoundsException  Thrown if the element is not contained within the 
     *              matrix.
     */
    public void internalSetElement(int index, Object value)
    					throws IndexOutOfBoundsException {
		matrixValues[index]  = value;
    }
    
    /**
     * Returns a new matrix holding the values of this matrix in their order. The row keys
     * are copied in their original order.
     * 
     * @return ObjectMatrix1D     The matrix transpose for this matrix.
     * @see due.utilities.matrix.ObjectMatrix1D
     */ 
    public ObjectMatrix1D transposeMatrix() {
        // Values and keys keep their order, so each key still maps to its own value. The element
        // objects are shared, not copied.
        DenseObjectMatrix1D newTranspose = new DenseObjectMatrix1D(this.nRows);

        newTranspose.rowKeys.clear();
        newTranspose.rowKeys.addAll(this.rowKeys);

        for (int i=0; i < this.nRows; i++) {
   	    	newTranspose.matrixValues[i] = this.matrixValues[i];
        }

        newTranspose.regularMatrix = regularMatrix;
        newTranspose.keyData = newTranspose.rowKeys.get(0);
        newTranspose.transposed = true;

        newTranspose.nRows = this.nRows;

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
     *              one dimensional array of objects.
     * 
     */
    public void setMatrixValues(Object matrixValues) throws IllegalArgumentException {

    	// Java arrays are covariant, so a String[] also passes this check. A later store of
    	// another type into such an array throws ArrayStoreException.
    	if (!(matrixValues instanceof Object[])){
    	    throw new IllegalArgumentException("One dimensional array of objects expected.");
    	}
            
        Object[] vals = (Object[]) matrixValues;     
                
        if (vals.length != nRows){ 
            throw new IllegalArgumentException("Incorrect number of rows: [" 
                + nRows + ": " + vals.length + "].");
        }
                        
        // The array is stored by reference, not copied.
        this.matrixValues = vals;
    }
    
    /**
     * Sets the elements of this matrix to null.
     */
    public void clearValues(){
    	// A new all-null array replaces the old one. Arrays handed out earlier keep their contents
    	// and are detached from this matrix.
    	this.matrixValues = new Object[this.matrixValues.length];
    } 
    
}
