/*
 * Checks MatrixAlgebra's multiply, power, add and subtract on double matrices against results
 * worked out by hand. When the first operand is a SparseDoubleMatrix2D_Old, the result is expected
 * to be of that class too. Keyed dense operands on the sparse path are read by position. Shape
 * mismatches must be refused with IllegalArgumentException.
 */
package due.utilities.matrix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * MatrixAlgebra on dense matrices and on the sparse path.
 */
class MatrixAlgebraTest {

	/**
	 * JUnit 5 creates a new test instance per method by default, so each test gets a fresh algebra
	 * object.
	 */
	private final MatrixAlgebra algebra = new MatrixAlgebra();

	/**
	 * The cast holds because createNewDenseMatrix gives a DenseDoubleMatrix2D for a double[][].
	 */
	private static DenseDoubleMatrix2D dense(double[][] values) {
		return (DenseDoubleMatrix2D) Matrix.createNewDenseMatrix(values);
	}

	@Test
	void multiplyDenseMatrices() {
		// 2 by 3 times 3 by 2 gives 2 by 2; the first cell is 1*7 + 2*9 + 3*11 = 58.
		DoubleMatrix2D product = algebra.multiply(dense(new double[][] {{1, 2, 3}, {4, 5, 6}}), dense(new double[][] {{7, 8}, {9, 10}, {11, 12}}));
		assertTrue(product instanceof DenseDoubleMatrix2D);
		assertArrayEquals(new double[][] {{58, 64}, {139, 154}}, product.toArray());
	}

	@Test
	void multiplyOnTheSparsePathGivesASparseMatrix() {
		SparseDoubleMatrix2D_Old sparse = new SparseDoubleMatrix2D_Old(new double[][] {{1, 0}, {0, 2}});
		// The 2 in the diagonal doubles the second row: 2*6, 2*7, 2*8 give 12, 14, 16.
		DoubleMatrix2D product = algebra.multiply(sparse, dense(new double[][] {{3, 4, 5}, {6, 7, 8}}));
		assertTrue(product instanceof SparseDoubleMatrix2D_Old);
		assertArrayEquals(new double[][] {{3, 4, 5}, {12, 14, 16}}, product.toArray());
	}

	@Test
	void theSparsePathReadsOperandsByPosition() {
		// The keys play no part: keyed is read as {{1,0},{0,2}}, so the product with upper is
		// {{1,1},{0,2}} and the sum is {{2,1},{0,3}}.
		DenseDoubleMatrix2D keyed = new DenseDoubleMatrix2D(new Object[] {"r1", "r2"}, new Object[] {"c1", "c2"});
		keyed.setElement("r1", "c1", 1.0);
		keyed.setElement("r2", "c2", 2.0);
		SparseDoubleMatrix2D_Old upper = new SparseDoubleMatrix2D_Old(new double[][] {{1, 1}, {0, 1}});
		assertArrayEquals(new double[][] {{1, 1}, {0, 2}}, algebra.multiply(keyed, upper).toArray());
		assertArrayEquals(new double[][] {{2, 1}, {0, 3}}, algebra.add(keyed, upper).toArray());
		assertArrayEquals(new double[][] {{0, -1}, {0, 1}}, algebra.subtract(keyed, upper).toArray());
		// Only (1,0) is set, yet the expected product equals {{0,5},{5,0}} times {{1,2},{3,4}}.
		// For example, 5*3 gives 15 at (0,0), so the stored cell is also read at (0,1).
		SparseDoubleMatrix2D symmetric = new SparseDoubleMatrix2D(2, 2);
		symmetric.internalSetElement(1, 0, 5.0);
		assertArrayEquals(new double[][] {{15, 20}, {5, 10}}, algebra.multiply(symmetric, dense(new double[][] {{1, 2}, {3, 4}})).toArray());
	}

	@Test
	void multiplyMatrixAndVector() {
		DenseDoubleMatrix2D m = dense(new double[][] {{1, 2}, {3, 4}, {5, 6}});
		// For the right product, row one gives 1*1 + 2*10 = 21. For the left product with
		// {1,10,100}, column one gives 1 + 30 + 500 = 531.
		DoubleMatrix1D right = algebra.multiply(m, (DoubleMatrix1D) Matrix.createNewDenseMatrix(new double[] {1, 10}));
		assertArrayEquals(new double[] {21, 43, 65}, right.toArray());
		DoubleMatrix1D left = algebra.multiply((DoubleMatrix1D) Matrix.createNewDenseMatrix(new double[] {1, 10, 100}), m);
		assertArrayEquals(new double[] {531, 642}, left.toArray());
		SparseDoubleMatrix2D_Old sparse = new SparseDoubleMatrix2D_Old(new double[][] {{1, 2}, {3, 4}, {5, 6}});
		assertArrayEquals(new double[] {21, 43, 65}, algebra.multiply(sparse, (DoubleMatrix1D) Matrix.createNewDenseMatrix(new double[] {1, 10})).toArray());
		assertArrayEquals(new double[] {531, 642}, algebra.multiply((DoubleMatrix1D) Matrix.createNewDenseMatrix(new double[] {1, 10, 100}), sparse).toArray());
	}

	@Test
	void powerCopiesAtOneAndMultipliesAbove() {
		DenseDoubleMatrix2D m = dense(new double[][] {{1, 1}, {0, 1}});
		// Power 1 gives a new matrix with a new array holding the same cells. Power 3 of
		// {{1,1},{0,1}} adds one to the top-right cell each step, giving 3. Power 0 is refused.
		DoubleMatrix2D one = algebra.power(m, 1);
		assertNotSame(m, one);
		assertNotSame(m.toArray(), one.toArray());
		assertArrayEquals(m.toArray(), one.toArray());
		assertArrayEquals(new double[][] {{1, 3}, {0, 1}}, algebra.power(m, 3).toArray());
		assertThrows(IllegalArgumentException.class, () -> algebra.power(m, 0));
	}

	@Test
	void addAndSubtractOnDenseAndSparseMatrices() {
		DenseDoubleMatrix2D a = dense(new double[][] {{1, 2}, {3, 4}});
		DenseDoubleMatrix2D b = dense(new double[][] {{10, 20}, {30, 40}});
		assertArrayEquals(new double[][] {{11, 22}, {33, 44}}, algebra.add(a, b).toArray());
		assertArrayEquals(new double[][] {{9, 18}, {27, 36}}, algebra.subtract(b, a).toArray());
		SparseDoubleMatrix2D_Old s = new SparseDoubleMatrix2D_Old(new double[][] {{1, 0}, {0, 1}});
		// Identity plus a adds 1 to each diagonal cell, 1 and 4, and the result keeps the sparse
		// class.
		DoubleMatrix2D sum = algebra.add(s, a);
		assertTrue(sum instanceof SparseDoubleMatrix2D_Old);
		assertArrayEquals(new double[][] {{2, 2}, {3, 5}}, sum.toArray());
		assertArrayEquals(new double[][] {{0, -2}, {-3, -3}}, algebra.subtract(s, a).toArray());
	}

	@Test
	void incompatibleShapesAreRefused() {
		DenseDoubleMatrix2D m23 = new DenseDoubleMatrix2D(2, 3);
		DenseDoubleMatrix2D m32 = new DenseDoubleMatrix2D(3, 2);
		// 2 by 3 times 2 by 3 fails because 3 columns meet 2 rows. A length-2 vector cannot follow
		// three columns, nor a length-3 vector precede two rows. Sums need equal shapes.
		assertThrows(IllegalArgumentException.class, () -> algebra.multiply(m23, m23));
		assertThrows(IllegalArgumentException.class, () -> algebra.multiply(m23, new DenseDoubleMatrix1D(2)));
		assertThrows(IllegalArgumentException.class, () -> algebra.multiply(new DenseDoubleMatrix1D(3), m23));
		assertThrows(IllegalArgumentException.class, () -> algebra.add(m23, m32));
		assertThrows(IllegalArgumentException.class, () -> algebra.subtract(m23, new DenseDoubleMatrix2D(2, 2)));
	}

}
