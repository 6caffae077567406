package due.utilities.mathutil;

/**
 * A function of one double, applied cell by cell by the double matrices' assign methods.
 */
public interface DoubleFunction {

	/**
	 * Returns the function's value for the argument.
	 */
	public double apply(double argument);

}
