package due.utilities.matrix;

import due.utilities.mathutil.ObjectFunction;

/**
 * The topmost abstract class representing a one dimensional matrix of objects. 
 * 
 */
public abstract class ObjectMatrix1D extends Matrix1D implements ObjectMatrix{
	
	/**
	 * Sets the value at index with specified key to the element value.  <code>Matrix1D[rowKey] =
	 * Object value</code><p>
	 * <p><b>Parameters: </b> <i>rowKey</i> - the <code>Object</code> specifying the row key
	 * <p><i>value</i> - the <code>Object</code> specifying the element value
	 * <p><b>Throws: </b> <code>IndexOutOfBoundsException</code> if index or key is invalid
	 * @param rowKey the key of the row
	 * @param value the element to be mapped to the rowKey
	 */
	public abstract void setElement(final Object rowKey, final Object value) 
		throws IndexOutOfBoundsException;
	
	/**
	 * Sets the value at specified index to the element value.  <code>Matrix1D[index] =
	 * Object value</code><p>
	 * <p><b>Parameters: </b> <i>index</i> - number specifying the index
	 * <p><i>value</i> - the <code>Object</code> specifying the element value
	 * <p><b>Throws: </b> <code>IndexOutOfBoundsException</code> if index is invalid
	 * @param index the index of the element
	 * @param value the element to be mapped to the index
	 */
	public abstract void internalSetElement(int index, Object value) 
		throws IndexOutOfBoundsException;
	
	/**
	 * Returns an <code>Object</code> representing the element value at specified row key.
	 * <code>Matrix1D[rowKey]</code><p>
	 * <p><b>Parameters: </b> <i>rowKey</i> - the <code>Object</code> specifying the row key
	 * <p><b>Throws: </b> <code>IndexOutOfBoundsException</code> if index or key is invalid
	 * <p><b>Returns: </b><code>Object</code>
	 * @param rowKey the key of the row
	 * @return element of this matrix at rowKey
	 */
	public abstract Object getElement(final Object rowKey) 
		throws IndexOutOfBoundsException;
	
	/**
	 * Returns an <code>Object</code> representing the element value at specified index.
	 * <code>Matrix1D[index]</code><p>
	 * <p><b>Parameters: </b> <i>index</i> - the integer specifying the index
	 * <p><b>Throws: </b> <code>IndexOutOfBoundsException</code> if index is invalid
	 * <p><b>Returns: </b><code>Object</code>
	 * @param index the index of the element
	 * @return element of this matrix at index
	 */
	public abstract Object internalGetElement(final int index) 
		throws IndexOutOfBoundsException;
	
	/**
	 * Returns the elements of this matrix as an <code>Object[]</code>.
	 * @throws OutOfMemoryError
	 * @return <code>Object[]</code> representation of this matrix.
	 */
	public abstract Object[] toArray() throws OutOfMemoryError;
	
	/**
	 * Returns the transpose of this matrix.
	 * @return the transpose of this matrix
	 */
	public abstract ObjectMatrix1D transposeMatrix();
	
	//documentation inherited
	public ObjectMatrix assign(final ObjectFunction function, boolean overwrite) 
		throws ArithmeticException, IllegalArgumentException{
		
		//our result matrix
		ObjectMatrix1D newMatrix = null;
		
		//determine whether we're returning the same matrix
		if(overwrite){
			// With overwrite, cells are replaced in place while the loop is still reading them.
			// Each cell is read before it is written, so the order is safe for a one-to-one map.
			newMatrix = this;
		}else{
			System.out.println("Creating a new dense matrix.");
			// The copy starts empty; the avoid variant copies avoided cells over unchanged.
			newMatrix = new DenseObjectMatrix1D(nRows);
		}
		
		//assign
		for(int i = 0; i < nRows; i++)
			newMatrix.internalSetElement(i, function.apply(internalGetElement(i)));
			
		return newMatrix;
	}
	
	//documentation inherited
	public ObjectMatrix assign(final ObjectFunction function, boolean overwrite, final Object avoid) 
		throws ArithmeticException, IllegalArgumentException{
		
		//our result matrix
		ObjectMatrix1D newMatrix = null;
		
		//determine whether we're returning the same matrix
		if(overwrite){
			newMatrix = this;
		}else{
			System.out.println("Creating a new dense matrix.");
			newMatrix = new DenseObjectMatrix1D(nRows);
		}
		
		//assign
		for(int i = 0; i < nRows; i++){
			Object v = internalGetElement(i);
			// Compares with v.equals(avoid). A null cell never counts as equal to avoid, even when
			// avoid is null.
			if(v == null || !v.equals(avoid))
				newMatrix.internalSetElement(i, function.apply(v));
			else
				newMatrix.internalSetElement(i, v);
		}
			
		return newMatrix;
	}
	
	/**
	 * Prints one line per row as "[key]", a tab, then the value. It assumes rowKeys has at least
	 * nRows entries.
	 */
	public String toString(){
		
		StringBuffer s = new StringBuffer();
		
		for(int i = 0; i < nRows; i++){
			
			Object row = rowKeys.get(i);
			
			// Each row starts with the platform line separator, so the output begins with a blank
			// line.
			s.append(System.getProperty("line.separator") + "[" + row.toString() + "]" + "\t");
			
			s.append(this.internalGetElement(i) + "\t");
			
		}
		
		return s.toString();
		
	}
	
}
