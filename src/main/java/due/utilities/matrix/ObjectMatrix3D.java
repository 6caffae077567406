package due.utilities.matrix;

import due.utilities.mathutil.ObjectFunction;

/**
 * The top level class for all object-based three dimensional matrices.
 * 
 */
public abstract class ObjectMatrix3D extends Matrix3D implements ObjectMatrix{
	
	/**
	 * Sets the value at index with specified key to the element value.  <code>Matrix3D[rowKey, columnKey, depthKey] =
	 * Object value</code><p>
	 * <p><b>Parameters: </b> <i>rowKey</i> - the <code>Object</code> specifying the row key
	 * <p><i>columnKey</i> - the <code>Object</code> specifying the column key
	 * <p><i>depthKey</i> - the <code>Object</code> specifying the layer key
	 * <p><i>value</i> - the <code>Object</code> specifying the element value
	 * <p><b>Throws: </b> <code>IndexOutOfBoundsException</code> if index or key is invalid
	 * @param rowKey the row key of the element
	 * @param columnKey the column key of the element
	 * @param depthKey the depth key of the element
	 * @param value the value to be mapped to (rowKey, columnKey, depthKey)
	 */
	public abstract void setElement(final Object rowKey, final Object columnKey, final Object depthKey,
			final Object value) throws IndexOutOfBoundsException;
	
	/**
	 * Sets the value at specified index to the element value.  <code>Matrix3D[row, column, depth] =
	 * Object value</code><p>
	 * <p><b>Parameters: </b> <i>row</i> - number specifying the row index
	 * <p><i>column</i> - number specifying the column index
	 * <p><i>depth</i> - number specifying the depth index
	 * <p><i>value</i> - the <code>Object</code> specifying the element value
	 * <p><b>Throws: </b> <code>IndexOutOfBoundsException</code> if index is invalid
	 * @param row the row of the element
	 * @param column the column of the element
	 * @param depth the depth of the element
	 * @param value the element to be mapped to (row, column, depth)
	 */
	public abstract void internalSetElement(final int row, final int column, final int depth,
			final Object value) throws IndexOutOfBoundsException;	
		
	/**
	 * Returns an <code>Object</code> representing the element value at specified row, column and depth keys.
	 * <code>Matrix3D[rowKey, columnKey, depthKey]</code><p>
	 * <p><b>Parameters: </b> <i>rowKey</i> - the <code>Object</code> specifying the row key
	 * <p><i>columnKey</i> - the <code>Object</code> specifying the column key
	 * <p><i>depthKey</i> - the <code>Object</code> specifying the depth key
	 * <p><b>Throws: </b> <code>IndexOutOfBoundsException</code> if index or key is invalid
	 * <p><b>Returns: </b><code>Object</code>
	 * @param rowKey the key of the row
	 * @param columnKey the key of the column
	 * @param depthKey the key of the depth coordinate
	 * @return element of this matrix at (rowKey, columnKey, depthKey)
	 */
	public abstract Object getElement(final Object rowKey, final Object columnKey, final Object depthKey) 
		throws IndexOutOfBoundsException;
	
	/**
	 * Returns an <code>Object</code> representing the element value at specified row, column and depth indices.
	 * <code>Matrix3D[row, column, depth]</code><p>
	 * <p><b>Parameters: </b> <i>row</i> - the integer specifying the x coordinate
	 * <p><i>column</i> - the integer specifying the y coordinate
	 * <p><i>depth</i> - the integer specifying the z coordinate
	 * <p><b>Throws: </b> <code>IndexOutOfBoundsException</code> if index is invalid
	 * <p><b>Returns: </b><code>Object</code>
	 * @param row index specifying the x coordinate
	 * @param column index specifying the y coordinate
	 * @param depth index specifying the z coordinate
	 * @return element of this matrix at (row, column, depth)
	 */
	public abstract Object internalGetElement(final int row, final int column, final int depth) 
		throws IndexOutOfBoundsException;
	
	/**
	 * Returns the elements of this matrix as an <code>Object[][][]</code>.
	 * @throws OutOfMemoryError
	 * @return <code>Object[][][]</code> representation of this matrix.
	 */
	public abstract Object[][][] toArray() throws OutOfMemoryError;
	
	/**
	 * Returns the transpose of this matrix.
	 * @return the transpose of this matrix
	 */
	public abstract ObjectMatrix3D transposeMatrix();
	
	//documentation inherited
	public ObjectMatrix assign(final ObjectFunction function, boolean overwrite) 
		throws ArithmeticException, IllegalArgumentException{

		//our result matrix
		ObjectMatrix3D newMatrix = null;
		
		//determine whether we're returning the same matrix
		if(overwrite){
			newMatrix = this;
		}else{
			System.out.println("Creating a new dense matrix.");
			// The result has this matrix's dimensions. Cells skipped in the avoid variant are
			// copied over unchanged.
			newMatrix = new DenseObjectMatrix3D(nRows, nColumns, nDepth);
		}
		
		//iterate
		for(int i = 0; i < nRows; i++)
			for(int j = 0; j < nColumns; j++)
				for(int k = 0; k < nDepth; k++)
					newMatrix.internalSetElement(i, j, k, function.apply(internalGetElement(i ,j ,k)));
		
		return newMatrix;
	}
	
	//documentation inherited
	public ObjectMatrix assign(final ObjectFunction function, boolean overwrite, final Object avoid) 
		throws ArithmeticException, IllegalArgumentException{

		//our result matrix
		ObjectMatrix3D newMatrix = null;
		
		//determine whether we're returning the same matrix
		if(overwrite){
			newMatrix = this;
		}else{
			System.out.println("Creating a new dense matrix.");
			newMatrix = new DenseObjectMatrix3D(nRows, nColumns, nDepth);
		}
		
		//iterate
		for(int i = 0; i < nRows; i++)
			for(int j = 0; j < nColumns; j++)
				for(int k = 0; k < nDepth; k++){
					Object v = internalGetElement(i, j, k);
					// Null cells are always transformed, and only non-null values equal to avoid
					// are skipped.
					if(v == null || !v.equals(avoid))
						newMatrix.internalSetElement(i, j, k, function.apply(v));
					else
						newMatrix.internalSetElement(i, j, k, v);
				}
		
		return newMatrix;
	}
	
	/**
	 * Renders one depth layer, chosen by key, as a row x column table laid out like the 2D
	 * toString.
	 */
	public String toString(Object depth) throws IllegalArgumentException{
		
		// Rejects keys not present in depthKeys, so the indexOf below never returns -1.
		if(depthKeys.contains(depth) == false)
			throw new IllegalArgumentException("Invalid layer declaration.");

		
		StringBuffer s = new StringBuffer();
		
		for(int i = 0; i < nRows; i++){
			
			Object row = rowKeys.get(i);
			
			if(i == 0){
				s.append("\t");
				for(int p = 0; p < nColumns; p++)
					s.append("[" + columnKeys.get(p).toString() + "]" + "\t");
			}
			
			s.append(System.getProperty("line.separator") + "[" + row.toString() + "]" + "\t");
			
			for(int j = 0; j < nColumns; j++)
				s.append(this.internalGetElement(i, j, depthKeys.indexOf(depth)) + "\t");
			
		}
		
		return s.toString();
		
	}
	
}
