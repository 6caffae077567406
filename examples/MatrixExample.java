import due.utilities.matrix.DoubleMatrix2D;
import due.utilities.matrix.Matrix;
import due.utilities.matrix.MatrixAlgebra;

/**
 * Makes a double matrix from a double[][], multiplies it by its transpose and prints the product.
 */
public class MatrixExample {

	public static void main(String[] args) {
		// The cast holds only if createNewDenseMatrix returns a DoubleMatrix2D for a double[][]
		// input.
		DoubleMatrix2D a = (DoubleMatrix2D) Matrix.createNewDenseMatrix(new double[][] {{1, 2}, {3, 4}, {5, 6}});
		// A 3x2 matrix times its 2x3 transpose gives a 3x3 symmetric product, for example cell
		// (0,1) = 1*3 + 2*4 = 11.
		DoubleMatrix2D product = new MatrixAlgebra().multiply(a, a.transposeMatrix());

		// prints one row per line: 5.0 11.0 17.0 / 11.0 25.0 39.0 / 17.0 39.0 61.0
		for (double[] row : product.toArray()) {
			StringBuilder line = new StringBuilder();
			for (double value : row) line.append(value).append(' ');
			System.out.println(line.toString().trim());
		}
	}

}
