package due.utilities.matrix;

import java.util.Arrays;
import java.util.Vector;

/**
 * The highest level class representing a three dimensional matrix.
 * 
 */
public abstract class Matrix3D extends Matrix{
	/**
	 * Vector holding the keys for each row.
	 */
	protected Vector rowKeys = null;
	
	/**
	 * Vector holding the keys for each column.
	 */
	protected Vector columnKeys = null;
	
	/**
	 * Vector holding the keys for each depth coordinate.
	 */
	protected Vector depthKeys = null;
	
	/**
	 * The number of rows
	 */
	protected int nRows = 0; //number of rows
	
	/**
	 * The number of columns.
	 */
	protected int nColumns = 0; //number of columns
	
	/**
	 * The number of slices.
	 */
	protected int nDepth = 0; //number of slices
	
	/**
	 * Two matrices match only if both are Matrix3D with equal row, column and depth counts. With
	 * checkKeys false, the counts alone decide. With checkKeys true, they also need the same regular
	 * flag; when both are regular, counts alone decide, otherwise the three key vectors must be
	 * equal element by element and in the same order.
	 */
	public boolean hasEquivalentDimensions(Matrix m, boolean checkKeys){
		
		//if not equivalent class, then it can't be equivalent dimensions
		if(m instanceof Matrix3D == false)
			return false;
		
		int r = 0; int c = 0; int d = 0;
		
		//get the dimensions
		r = ((Matrix3D)m).getNumberOfRows();
		c = ((Matrix3D)m).getNumberOfColumns();
		d = ((Matrix3D)m).getMatrixDepth();
		
		//note that the ! is on one of these conditions NOT m.isRegularMatrix
		boolean equivalent = r == nRows && c == nColumns && d == nDepth && (!checkKeys || regularMatrix && m.isRegularMatrix() ||
				!(regularMatrix ^ m.isRegularMatrix()));
		
		// Returns early on a dimension mismatch, without checkKeys, or when both matrices are
		// regular. Only non-regular pairs with equal counts get as far as the key comparison.
		if(!equivalent || !checkKeys || regularMatrix && m.isRegularMatrix()){
			
			return equivalent;
			
			
		}
		else{
			
			// Compares the key vectors as arrays in order, so the same keys in a different order
			// do not match.
			equivalent = Arrays.equals(((Matrix3D)m).getRowKeys().toArray(), rowKeys.toArray());
			equivalent = equivalent && Arrays.equals(((Matrix3D)m).getColumnKeys().toArray(), columnKeys.toArray());
			equivalent = equivalent && Arrays.equals(((Matrix3D)m).getDepthKeys().toArray(), depthKeys.toArray());
			return equivalent;
			
		}
		
	}
	
	//documentation inherited
	public boolean isValidElement(final int rowIndex, final int columnIndex, final int depthIndex){
		
		// A regular matrix checks ordinary bounds, for example 0 <= rowIndex < nRows. A keyed matrix
		// instead treats the ints as keys and boxes them to Integer. That lookup fails if the
		// stored keys are of another class, such as Long.
		if(regularMatrix)
			return rowIndex >= 0 && rowIndex < nRows && columnIndex >= 0 && columnIndex < nColumns && depthIndex >= 0 && depthIndex < nDepth;
		else
			return rowKeys.contains(new Integer(rowIndex)) && columnKeys.contains(new Integer(columnIndex)) &&
				depthKeys.contains(new Integer(depthIndex));
		
	}
	
	//documentation inherited
	public boolean isValidElement(final double rowIndex, final double columnIndex, final double depthIndex){
		
		// Never checks bounds. Each value is boxed to Double, so it only matches Double keys,
		// compared through Double.equals.
		return rowKeys.contains(new Double(rowIndex)) && columnKeys.contains(new Double(columnIndex)) && depthKeys.contains(new Double(depthIndex));
		
	}
	
	//documentation inherited
	public boolean isValidElement(final Object rowIndex, final Object columnIndex, final Object depthIndex){
		
		return rowKeys.contains(rowIndex) && columnKeys.contains(columnIndex) && depthKeys.contains(depthIndex);
		
	}
	
	/**
	 * Returns the number of rows.
	 * <p><b>Returns: </b>int</p>
	 * @return the number of rows
	 */
	public int getNumberOfRows(){
		
		return nRows;
		
	}
	
	/**
	 * Returns the number of columns.
	 * <p><b>Returns: </b>int</p>
	 * @return the number of columns
	 */
	public int getNumberOfColumns(){
		
		return nColumns;
		
	}
	
	/**
	 * Returns the number of layers.
	 * <p><b>Returns: </b>int</p>
	 * @return the number of layers
	 */
	public int getMatrixDepth(){
		
		return nDepth;
		
	}
	
	// documentation inherited
	public int getNumberOfElements(){
		
		// Uses int arithmetic, so a product above Integer.MAX_VALUE wraps around. For example,
		// 2000 x 2000 x 1000 becomes negative.
		return nRows * nColumns * nDepth;
		
	}
	
	//documentation inherited
	public Vector getRowKeys(){
		
		// Hands out the live vector rather than a copy, so any change the caller makes alters this
		// matrix's keys.
		return rowKeys;
		
	}
	
	/**
	 * The index refers to a position in the key vector. An out-of-range value throws from
	 * Vector.get.
	 */
	public Object getRowKey(final int index) throws ArrayIndexOutOfBoundsException{
		
		return rowKeys.get(index);
		
	}
	
	//documentation inherited
	public Vector getColumnKeys(){
		
		return columnKeys;
		
	}
	
	public Object getColumnKey(final int index) throws ArrayIndexOutOfBoundsException{
		
		return columnKeys.get(index);
		
	}
	
	//documentation inherited
	public Vector getDepthKeys(){
		
		return depthKeys;
		
	}
	
	public Object getDepthKey(final int index) throws ArrayIndexOutOfBoundsException{
	
		return depthKeys.get(index);
	
	}
	
	/**
	 * Returns the index at which the specified key is located within the row keys.  Returns -1 if the key
	 * is not found in this vector.
	 * <p><b>Parameters: </b> <i>rowKey</i> - an <code>Object</code> which holds the key
	 * <p><b>Returns: </b>int</p>
	 * @return index at which rowKey is located
	 */
	public int getRowIndex(Object rowKey){
		
		return rowKeys.indexOf(rowKey);
		
	}
	
	/**
	 * Returns the index at which the specified key is located within the column keys.  Returns -1 if the key
	 * is not found in this vector.
	 * <p><b>Parameters: </b> <i>columnKey</i> - an <code>Object</code> which holds the key
	 * <p><b>returns: </b>int</p>
	 * @return index at which columnKey is located
	 */
	public int getColumnIndex(Object columnKey){
	
		return columnKeys.indexOf(columnKey);
	
	}
	
	/**
	 * Returns the index at which the specified key is located within the depth keys.  Returns -1 if the key
	 * is not found in this vector.
	 * <p><b>Parameters: </b> <i>depthKey</i> - an <code>Object</code> which holds the key
	 * <p><b>returns: </b>int</p>
	 * @return index at which depthKey is located
	 */
	public int getDepthIndex(Object depthKey){
	
		return depthKeys.indexOf(depthKey);
	
	}
	
	//documentation inherited
	public void setKeys(final Vector rowKeys, final Vector columnKeys, final Vector depthKeys) 
		throws IllegalArgumentException{
		
		//if an argument is invalid, we throw
		if(this.rowKeys.size() != rowKeys.size() || this.columnKeys.size() != columnKeys.size() ||
				this.depthKeys.size() != depthKeys.size())
			throw new IllegalArgumentException("Wrong number of elements in the input vectors.");
		else if(rowKeys.get(0).getClass() != columnKeys.get(0).getClass() || columnKeys.get(0).getClass() != depthKeys.get(0).getClass())
			throw new IllegalArgumentException("Mixed types are not allowed for key data.  Use type: '" + keyData.getClass() + "'.");
			
		//set the keys after all the checks
		this.rowKeys = rowKeys;
		// Keeps the caller's vectors directly, so later changes made through the caller's
		// references show up here.
		this.columnKeys = columnKeys;
		this.depthKeys = depthKeys;
		
		//coerce the type of keys
		keyData = rowKeys.get(0);
		
	}
	
	/**
	 * Uses Vector.add(index, ...), so it inserts and shifts later keys rather than replacing the
	 * one at index. nRows is not updated here. A null key throws NullPointerException at getClass.
	 */
	public void setRowKey(final Object rowKey, final int index) throws ArrayIndexOutOfBoundsException, IllegalArgumentException{
		
		if(rowKey.getClass() != keyData.getClass())
			throw new IllegalArgumentException("Mixed types are not allowed for key data.  Use type: '" + keyData.getClass() + "'.");
		
		rowKeys.add(index, rowKey);
		
	}

	/**
	 * Inserts rather than replaces, as setRowKey does. The class must match keyData exactly, so
	 * subclasses are rejected.
	 */
	public void setColumnKey(final Object columnKey, final int index) throws ArrayIndexOutOfBoundsException{
		
		if(columnKey.getClass() != keyData.getClass())
			throw new IllegalArgumentException("Mixed types are not allowed for key data.  Use type: '" + keyData.getClass() + "'.");
			
		columnKeys.add(index, columnKey);
		
	}
	
	/**
	 * Inserts rather than replaces, as setRowKey does. The class must match keyData exactly.
	 */
	public void setDepthKey(final Object depthKey, final int index) throws ArrayIndexOutOfBoundsException{
		
		if(depthKey.getClass() != keyData.getClass())
			throw new IllegalArgumentException("Mixed types are not allowed for key data.  Use type: '" + keyData.getClass() + "'.");
		
		depthKeys.add(index, depthKey);
			
	}
	
}
