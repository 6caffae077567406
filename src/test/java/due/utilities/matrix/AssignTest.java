/*
 * Applies functions cell by cell across the dense object matrices in one, two and three dimensions
 * and across DoubleMatrix3D, for both assign modes. With false, a new matrix holds the results and
 * the source stays as it was; with true, the same matrix is returned and the backing array passed
 * to its constructor changes. An optional last argument names a value whose cells are skipped. The
 * double cases run several assign calls in a row against one array, so each later expected value
 * builds on the earlier in-place writes.
 */
package due.utilities.matrix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import due.utilities.mathutil.DoubleDoubleFunction;
import due.utilities.mathutil.DoubleFunction;
import due.utilities.mathutil.ObjectFunction;

/**
 * Functions applied cell by cell: the object matrices' assign and DoubleMatrix3D's assign.
 */
class AssignTest {

	/**
	 * Turns null into the string "null" and appends "!" to anything else, so each result shows
	 * whether its cell was visited.
	 */
	static final ObjectFunction MARK = v -> v == null ? "null" : v + "!";
	static final DoubleFunction TIMES_TEN = x -> x * 10;
	static final DoubleDoubleFunction PLUS = (x, y) -> x + y;

	@Test
	void objectAssignWritesInPlaceOrIntoANewMatrix() {
		DenseObjectMatrix1D m1 = new DenseObjectMatrix1D(new Object[] {"a", null}, 2);
		ObjectMatrix r1 = m1.assign(MARK, false);
		// The copy holds the marked values while m1 keeps the originals; the in-place call on the
		// next line changes m1 itself.
		assertArrayEquals(new Object[] {"a!", "null"}, ((DenseObjectMatrix1D) r1).toArray());
		assertArrayEquals(new Object[] {"a", null}, m1.toArray());
		assertSame(m1, m1.assign(MARK, true));
		assertArrayEquals(new Object[] {"a!", "null"}, m1.toArray());

		DenseObjectMatrix2D m2 = new DenseObjectMatrix2D(new Object[][] {{"a"}, {null}});
		ObjectMatrix r2 = m2.assign(MARK, false);
		assertArrayEquals(new Object[][] {{"a!"}, {"null"}}, ((DenseObjectMatrix2D) r2).toArray());
		assertEquals("a", m2.internalGetElement(0, 0));
		assertSame(m2, m2.assign(MARK, true));
		assertEquals("a!", m2.internalGetElement(0, 0));

		// One row, one column and two depth cells, so the cell at depth 1 starts out as null.
		DenseObjectMatrix3D m3 = new DenseObjectMatrix3D(new Object[][][] {{{"a", null}}});
		ObjectMatrix r3 = m3.assign(MARK, false);
		assertArrayEquals(new Object[][][] {{{"a!", "null"}}}, ((DenseObjectMatrix3D) r3).toArray());
		assertEquals("a", m3.internalGetElement(0, 0, 0));
		assertSame(m3, m3.assign(MARK, true));
		assertEquals("null", m3.internalGetElement(0, 0, 1));
	}

	@Test
	void objectAssignLeavesTheAvoidValueUnchangedButNeverANullCell() {
		DenseObjectMatrix1D m1 = new DenseObjectMatrix1D(new Object[] {"a", null, "b"}, 3);
		// With "a" as the skipped value only "a" stays as it was, while the null cell is still
		// marked. Skipping null on the next line marks every cell, null included.
		assertArrayEquals(new Object[] {"a", "null", "b!"}, ((DenseObjectMatrix1D) m1.assign(MARK, false, "a")).toArray());
		assertArrayEquals(new Object[] {"a!", "null", "b!"}, ((DenseObjectMatrix1D) m1.assign(MARK, false, null)).toArray());
		m1.assign(MARK, true, "a");
		assertArrayEquals(new Object[] {"a", "null", "b!"}, m1.toArray());

		DenseObjectMatrix2D m2 = new DenseObjectMatrix2D(new Object[][] {{"a", null, "b"}});
		assertArrayEquals(new Object[][] {{"a", "null", "b!"}}, ((DenseObjectMatrix2D) m2.assign(MARK, false, "a")).toArray());
		m2.assign(MARK, true, "a");
		assertArrayEquals(new Object[][] {{"a", "null", "b!"}}, m2.toArray());

		DenseObjectMatrix3D m3 = new DenseObjectMatrix3D(new Object[][][] {{{"a", null, "b"}}});
		assertArrayEquals(new Object[][][] {{{"a", "null", "b!"}}}, ((DenseObjectMatrix3D) m3.assign(MARK, false, "a")).toArray());
		m3.assign(MARK, true, "a");
		assertArrayEquals(new Object[][][] {{{"a", "null", "b!"}}}, m3.toArray());
	}

	@Test
	void doubleUnaryAssignWithAndWithoutABlankValue() {
		double[][][] values = {{{1, 2}}, {{3, 4}}};
		DoubleMatrix3D m = (DoubleMatrix3D) Matrix.createNewDenseMatrix(values);
		DoubleMatrix3D r = (DoubleMatrix3D) m.assign(TIMES_TEN, false);
		// The source array is untouched because this call writes its results into a new matrix.
		assertArrayEquals(new double[][][] {{{10, 20}}, {{30, 40}}}, r.toArray());
		assertArrayEquals(new double[][][] {{{1, 2}}, {{3, 4}}}, values);
		r = (DoubleMatrix3D) m.assign(TIMES_TEN, false, 2.0);
		// The cell equal to the blank value 2.0 keeps its value; every other cell is multiplied by
		// ten.
		assertArrayEquals(new double[][][] {{{10, 2}}, {{30, 40}}}, r.toArray());
		assertSame(m, m.assign(TIMES_TEN, true, 2.0));
		assertArrayEquals(new double[][][] {{{10, 2}}, {{30, 40}}}, values);
		assertSame(m, m.assign(TIMES_TEN, true));
		// The second in-place call has no blank value, so every cell is multiplied again: 10
		// becomes 100, and the 2 skipped earlier becomes 20.
		assertArrayEquals(new double[][][] {{{100, 20}}, {{300, 400}}}, values);
	}

	@Test
	void doubleBinaryAssignWithAndWithoutABlankValue() {
		double[][][] left = {{{1, 2, 3}}};
		DoubleMatrix3D m = new DenseDoubleMatrix3D(left);
		DoubleMatrix3D other = new DenseDoubleMatrix3D(new double[][][] {{{10, 20, 30}}});
		DoubleMatrix3D r = (DoubleMatrix3D) m.assign(other, PLUS, false);
		// Cell by cell sums: 1+10=11, 2+20=22, 3+30=33.
		assertArrayEquals(new double[][][] {{{11, 22, 33}}}, r.toArray());
		r = (DoubleMatrix3D) m.assign(other, PLUS, false, 2.0);
		assertArrayEquals(new double[][][] {{{11, 2, 33}}}, r.toArray());
		assertArrayEquals(new double[][][] {{{1, 2, 3}}}, left);
		assertSame(m, m.assign(other, PLUS, true, 2.0));
		assertArrayEquals(new double[][][] {{{11, 2, 33}}}, left);
		assertSame(m, m.assign(other, PLUS, true));
		// Adding other to {11, 2, 33} gives 11+10=21, 2+20=22 and 33+30=63.
		assertArrayEquals(new double[][][] {{{21, 22, 63}}}, left);
	}

	@Test
	void binaryAssignTakesAKeyedMatrixOfTheSameShapeAndRefusesOtherShapes() {
		DoubleMatrix3D regular = (DoubleMatrix3D) Matrix.createNewDenseMatrix(new double[][][] {{{1, 2}, {3, 4}}, {{5, 6}, {7, 8}}});
		DenseIntegerMatrix3D integers = new DenseIntegerMatrix3D(new int[][][] {{{1, 1}, {1, 1}}, {{1, 1}, {1, 1}}});
		// The right operand is a keyed double copy of an all-ones integer matrix, so each sum
		// below adds exactly one.
		DoubleMatrix keyed = integers.deepDoubleCopy();
		DoubleMatrix3D r = (DoubleMatrix3D) regular.assign(keyed, PLUS, false);
		assertArrayEquals(new double[][][] {{{2, 3}, {4, 5}}, {{6, 7}, {8, 9}}}, r.toArray());
		// With blank value 0.0 no cell is skipped here, since no cell holds zero, so the last cell
		// is 8+1=9.
		assertEquals(9.0, ((DoubleMatrix3D) regular.assign(keyed, PLUS, false, 0.0)).internalGetElement(1, 1, 1));

		DenseDoubleMatrix3D other = new DenseDoubleMatrix3D(2, 2, 1);
		// A 2x2x1 matrix does not match the 2x2x2 shape, in either mode and with or without a
		// blank value.
		assertThrows(IllegalArgumentException.class, () -> regular.assign(other, PLUS, false));
		assertThrows(IllegalArgumentException.class, () -> regular.assign(other, PLUS, true, 0.0));
	}

}
