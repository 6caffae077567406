package due.utilities.mathutil;

/**
 * A function of one object, applied cell by cell by the object matrices' assign methods.
 */
public interface ObjectFunction {

	/**
	 * Returns the function's value for the argument.
	 */
	public Object apply(Object argument);

}
