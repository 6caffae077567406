package due.utilities.matrix;

import due.utilities.mathutil.ObjectFunction;

/**
 * The interface that must be implemented for matrices holding objects.
 * 
 */
public interface ObjectMatrix{
	
	/**
	 * Assigns the result of a function to each cell; <code>x[row,col] = function(x[row,col])</code>.
	 * <p><b>Parameters: </b> <i>function</i> - the function to apply.
	 * <p><i>overwrite</i> - if true, the results are written into this matrix; otherwise into a new dense matrix.
	 * <p><i>avoid</i> - cells equal to this object are left unchanged
	 * @param function SHAPE function to apply
	 * @param overwrite should this matrix itself be modified
	 * @param avoid don't modify cells equal to this object
	 * @return the destination of this transformation
	 * @exception ArithmeticException and IllegalArgumentException if the function cannot by applied
	 */
	public ObjectMatrix assign(ObjectFunction function, boolean overwrite) 
		throws ArithmeticException, IllegalArgumentException;
	/**
	 * The avoid variant skips cells whose value equals avoid. Null cells are always passed to the
	 * function.
	 */
	public ObjectMatrix assign(ObjectFunction function, boolean overwrite, Object avoid) 
		throws ArithmeticException, IllegalArgumentException;
	
}
