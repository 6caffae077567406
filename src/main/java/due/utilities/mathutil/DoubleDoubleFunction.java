package due.utilities.mathutil;

/**
 * A function of two doubles, applied to pairs of cells by the double matrices' binary assign
 * methods.
 */
public interface DoubleDoubleFunction {

	/**
	 * Returns the function's value for the two arguments.
	 */
	public double apply(double first, double second);

}
