package due.utilities.matrix;

import due.utilities.mathutil.ObjectFunction;

/**
 * This is the top level class for all object-based two dimensional matrices.
 * 
 */
public abstract class ObjectMatrix2D extends Matrix2D implements ObjectMatrix{
	
	/**
	 * Sets the value at index with specified key to the element value.  <code>Matrix2D[rowKey, columnKey] =
	 * Object value</code><p>
	 * <p><b>Parameters: </b> <i>rowKey</i> - the <code>Object</code> specifying the row key
	 * <p><i>columnKey</i> - the <code>Object</code> specifying the column key
	 * <p><i>value</i> - the <code>Object</code> specifying the element value
	 * <p><b>Throws: </b> <code>IndexOutOfBoundsException</code> if index or key is invalid
	 * @param rowKey the key of the row
	 * @param columnKey the key of the column
	 * @param value the element to be mapped to the rowKey and columnKey
	 */
	public abstract void setElement(final Object rowKey, final Object columnKey, final Object value) 
		throws IndexOutOfBoundsException;
	
	/**
	 * Sets the value at specified index to the element value.  <code>Matrix2D[row, column] =
	 * Object value</code><p>
	 * <p><b>Parameters: </b> <i>row</i> - number specifying the row index
	 * <p><i>column</i> - number specifying the column index
	 * <p><i>value</i> - the <code>Object</code> specifying the element value
	 * @param row the row of the element
	 * @param column the column of the element
	 * @param value the element to be mapped to the row and column
	 */
	public abstract void internalSetElement(final int row, final int column, final Object value);	
		
	/**
	 * Returns an <code>Object</code> representing the element value at specified row and column keys.
	 * <code>Matrix2D[rowKey, columnKey]</code><p>
	 * <p><b>Parameters: </b> <i>rowKey</i> - the <code>Object</code> specifying the row key
	 * <p><i>columnKey</i> - the <code>Object</code> specifying the column key
	 * <p><b>Throws: </b> <code>IndexOutOfBoundsException</code> if index or key is invalid
	 * <p><b>Returns: </b><code>Object</code>
	 * @param rowKey the key of the row
	 * @param columnKey the key of the column
	 * @return element of this matrix at (rowKey, columnKey)
	 */
	public abstract Object getElement(final Object rowKey, final Object columnKey) 
		throws IndexOutOfBoundsException;
	
	/**
	 * Returns an <code>Object</code> representing the element value at specified row and column indices.
	 * <code>Matrix2D[row, column]</code><p>
	 * <p><b>Parameters: </b> <i>row</i> - the integer specifying the x coordinate
	 * <p><i>column</i> - the integer specifying the y coordinate
	 * <p><b>Throws: </b> <code>IndexOutOfBoundsException</code> if index is invalid
	 * <p><b>Returns: </b><code>Object</code>
	 * @param row index specifying the x coordinate
	 * @param column index specifying the y coordinate
	 * @return element of this matrix at (row, column)
	 */
	public abstract Object internalGetElement(final int row, final int column) 
		throws IndexOutOfBoundsException;
	
	/**
	 * Returns the elements of this matrix as an <code>Object[][]</code>.
	 * @throws OutOfMemoryError
	 * @return <code>Object[][]</code> representation of this matrix.
	 */
	public abstract Object[][] toArray() throws OutOfMemoryError;
	
	/**
	 * Reverses the contents of this matrix.
	 * @return this object, reversed
	 */
	public abstract ObjectMatrix2D transposeMatrix();
	
	//documentation inherited
	public ObjectMatrix assign(final ObjectFunction function, boolean overwrite) 
		throws ArithmeticException, IllegalArgumentException{

		//our result matrix
		ObjectMatrix2D newMatrix = null;
		
		//determine whether we're returning the same matrix
		if(overwrite){
			// Overwrites in place. Each cell is read just before it is written.
			newMatrix = this;
		}else{
			System.out.println("Creating a new dense matrix.");
			// The new matrix starts empty; the avoid variant copies avoided cells over unchanged.
			newMatrix = new DenseObjectMatrix2D(nRows, nColumns);
		}
		
		//assign
		for(int i = 0; i < nRows; i++)
			for(int j = 0; j < nColumns; j++)
				newMatrix.internalSetElement(i, j, function.apply(internalGetElement(i,j)));
			
		return newMatrix;
	}
	
	//documentation inherited
	public ObjectMatrix assign(final ObjectFunction function, boolean overwrite, final Object avoid) 
		throws ArithmeticException, IllegalArgumentException{

		//our result matrix
		ObjectMatrix2D newMatrix = null;
		
		//determine whether we're returning the same matrix
		if(overwrite){
			newMatrix = this;
		}else{
			System.out.println("Creating a new dense matrix.");
			newMatrix = new DenseObjectMatrix2D(nRows, nColumns);
		}
		
		//assign
		for(int i = 0; i < nRows; i++){
			for(int j = 0; j < nColumns; j++){
				Object v = internalGetElement(i, j);
				// Null cells are always transformed, and only non-null values equal to avoid are
				// skipped.
				if(v == null || !v.equals(avoid))
					newMatrix.internalSetElement(i, j, function.apply(v));
				else
					newMatrix.internalSetElement(i, j, v);
			}
		}
			
		return newMatrix;
	}
	
	public String toString(){
		
		StringBuffer s = new StringBuffer();
		
		for(int i = 0; i < nRows; i++){
			
			Object row = rowKeys.get(i);
			
			// On the first row, emits the column key header first, after a leading tab that lines
			// up with the row key column.
			if(i == 0){
				s.append("\t");
				for(int p = 0; p < nColumns; p++)
					s.append("[" + columnKeys.get(p).toString() + "]" + "\t");
			}
			
			s.append(System.getProperty("line.separator") + "[" + row.toString() + "]" + "\t");
			
			for(int j = 0; j < nColumns; j++)
				s.append(this.internalGetElement(i, j) + "\t");
			
		}
		
		return s.toString();
		
	}
	
}
