/*
 * Tests two sparse double matrices, one addressed by row and column keys and one by index only.
 * The keyed class is checked for storing only non-zero cells, mirroring cells in symmetric mode,
 * transposing, deep copying, and rejecting bad keys and sizes. The index-only class is checked for
 * its square-matrix mirroring, copies and transposes that stay independent of the source, empty
 * instances from getInstance, and refusal of keyed access.
 */
package due.utilities.matrix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The two sparse double matrices: SparseDoubleMatrix2D_Old on hash maps and SparseDoubleMatrix2D on
 * the MTJ storage.
 */
class SparseMatrixTest {

	@Test
	void oldKeyedSetAndGetStoresOnlyNonZeros() {
		SparseDoubleMatrix2D_Old s = new SparseDoubleMatrix2D_Old(new Object[] {"a", "b"}, new Object[] {"x", "y", "z"});
		s.setElement("b", "z", 2.0);
		assertEquals(2.0, s.getElement("b", "z"));
		// Keys map to positions in the order given, so "b" is row 1 and "z" is column 2.
		assertEquals(2.0, s.internalGetElement(1, 2));
		assertEquals(0.0, s.getElement("a", "z"));
		assertEquals(1, s.getCardinality());
		// The 2 by 3 matrix has six cells, and one is non-zero, leaving five zeros.
		assertEquals(5, s.getNumberOfZeros());
		assertTrue(s.containsElement("b", "z"));
		assertFalse(s.containsElement("a", "z"));
		// Writing 0.0 removes the entry rather than storing a zero, so the cardinality falls back
		// to 0.
		s.setElement("b", "z", 0.0);
		assertEquals(0, s.getCardinality());
		assertFalse(s.containsElement("b", "z"));
		assertThrows(IndexOutOfBoundsException.class, () -> s.getElement("c", "x"));
		assertThrows(IndexOutOfBoundsException.class, () -> s.setElement("a", "w", 1.0));
	}

	@Test
	void oldContainsElementByIndexAndByDoubleKey() {
		SparseDoubleMatrix2D_Old regular = new SparseDoubleMatrix2D_Old(new double[][] {{0, 1}, {2, 0}});
		assertTrue(regular.containsElement(1, 0));
		assertFalse(regular.containsElement(0, 0));
		// Row 2 is outside the 2 by 2 matrix, and the call answers false instead of throwing.
		assertFalse(regular.containsElement(2, 0));
		// With double keys 0.5 and 1.5, containsElement(0.5, 1.5) must treat its arguments as
		// keys, not as indices.
		SparseDoubleMatrix2D_Old keyed = new SparseDoubleMatrix2D_Old(new Object[] {0.5}, new Object[] {1.5});
		keyed.setElement(0.5, 1.5, 3.0);
		assertTrue(keyed.containsElement(0.5, 1.5));
		assertFalse(keyed.containsElement(1.5, 0.5));
	}

	@Test
	void oldToArrayReadsCellsByPositionWhateverTheKeys() {
		SparseDoubleMatrix2D_Old s = new SparseDoubleMatrix2D_Old(new Object[] {"a", "b"}, new Object[] {"x", "y"});
		s.setElement("b", "x", 2.0);
		s.setElement("a", "y", 3.0);
		assertArrayEquals(new double[][] {{0, 3}, {2, 0}}, s.toArray());
		// The row keys are reversed, so setElement(1, 0, 7.0) resolves row key 1 to position 0 and
		// column key 0 to position 0, and toArray puts 7 at [0][0].
		SparseDoubleMatrix2D_Old reordered = new SparseDoubleMatrix2D_Old(new Object[] {1, 0}, new Object[] {0, 1});
		reordered.setElement(1, 0, 7.0);
		assertArrayEquals(new double[][] {{7, 0}, {0, 0}}, reordered.toArray());
	}

	@Test
	void oldSymmetricMatrixAnswersTheMirrorCell() {
		SparseDoubleMatrix2D_Old s = new SparseDoubleMatrix2D_Old(3, 3, true);
		s.setElement(0, 2, 5.0);
		assertEquals(5.0, s.getElement(2, 0));
		assertEquals(5.0, s.internalGetElement(2, 0));
		// In symmetric mode, setting (0,2) also makes (2,0) non-zero, giving a cardinality of 2;
		// the 3 by 3 matrix then has 9 − 2 = 7 zeros.
		assertEquals(2, s.getCardinality());
		assertEquals(7, s.getNumberOfZeros());
		SparseDoubleMatrix2D_Old fromArray = new SparseDoubleMatrix2D_Old(new double[][] {{1, 2}, {2, 0}}, true);
		// The diagonal 1 and the mirrored pair of 2s make three non-zero cells.
		assertEquals(3, fromArray.getCardinality());
		// Clearing (1,0) also clears its mirror (0,1), which leaves only the diagonal 1.
		fromArray.setElement(1, 0, 0.0);
		assertEquals(1, fromArray.getCardinality());
		assertEquals(0.0, fromArray.getElement(0, 1));
		// Only the upper cell is given, yet the mirror cell (1,0) still reads 4.
		SparseDoubleMatrix2D_Old upper = new SparseDoubleMatrix2D_Old(new double[][] {{0, 4}, {0, 0}}, true);
		assertEquals(4.0, upper.getElement(1, 0));
		SparseDoubleMatrix2D_Old plain = new SparseDoubleMatrix2D_Old(3, 3);
		plain.setElement(0, 2, 5.0);
		assertEquals(0.0, plain.getElement(2, 0));
	}

	@Test
	void oldRefusesKeysOfMixedClassesAndSizesUnderOne() {
		// The row keys mix a String with an Integer, which is rejected.
		assertThrows(IllegalArgumentException.class, () -> new SparseDoubleMatrix2D_Old(new Object[] {"a", 1}, new Object[] {"x"}));
		assertThrows(IllegalArgumentException.class, () -> new SparseDoubleMatrix2D_Old(new Object[] {"a"}, new Object[] {"x", 1.0}));
		assertThrows(IllegalArgumentException.class, () -> new SparseDoubleMatrix2D_Old(0, 1));
	}

	@Test
	void oldTransposeSwapsValuesKeysAndCounts() {
		SparseDoubleMatrix2D_Old s = new SparseDoubleMatrix2D_Old(new double[][] {{1, 2, 3}, {4, 5, 6}});
		DoubleMatrix2D t = s.transposeMatrix();
		assertEquals(3, t.getNumberOfRows());
		assertEquals(2, t.getNumberOfColumns());
		assertArrayEquals(new double[][] {{1, 4}, {2, 5}, {3, 6}}, t.toArray());
		SparseDoubleMatrix2D_Old k = new SparseDoubleMatrix2D_Old(new Object[] {"a"}, new Object[] {"x", "y"});
		k.setElement("a", "y", 7.0);
		DoubleMatrix2D kt = k.transposeMatrix();
		assertEquals(7.0, kt.getElement("y", "a"));
		// After the transpose, getIndexKey answers "x", which is a key from the former columns.
		assertEquals("x", kt.getIndexKey());
	}

	@Test
	void oldDeepCopyIsIndependent() {
		SparseDoubleMatrix2D_Old s = new SparseDoubleMatrix2D_Old(new Object[] {"a"}, new Object[] {"x", "y"}, true);
		s.setElement("a", "x", 1.0);
		SparseDoubleMatrix2D_Old copy = (SparseDoubleMatrix2D_Old) s.deepCopy();
		assertTrue(copy.isSymmetric());
		assertEquals(1.0, copy.getElement("a", "x"));
		copy.setElement("a", "y", 2.0);
		s.clearValues();
		assertEquals(0.0, s.getElement("a", "x"));
		assertEquals(1.0, copy.getElement("a", "x"));
		assertEquals(0.0, s.getElement("a", "y"));
		// clearValues empties the values but keeps the sizes and keys, so the dimensions still
		// match.
		assertTrue(copy.hasEquivalentDimensions(s, true));
	}

	@Test
	void setAndGetFoldOntoTheLowerTriangle() {
		SparseDoubleMatrix2D s = new SparseDoubleMatrix2D(3, 3);
		// In a square matrix, writing (0,1) also makes (1,0) read the same value.
		s.internalSetElement(0, 1, 5.0);
		assertEquals(5.0, s.internalGetElement(0, 1));
		assertEquals(5.0, s.internalGetElement(1, 0));
		s.internalSetElement(2, 2, 1.0);
		double[][] expected = {{0, 5, 0}, {5, 0, 0}, {0, 0, 1}};
		assertArrayEquals(expected, s.toArray());
		// getMatrixValues returns a double[][] that holds the same cells as toArray.
		assertTrue(Arrays.deepEquals(expected, (double[][]) s.getMatrixValues()));
		SparseDoubleMatrix2D wide = new SparseDoubleMatrix2D(2, 3);
		// The 2 by 3 matrix does not mirror, so the value stays only at (1,2).
		wide.internalSetElement(1, 2, 4.0);
		assertEquals(4.0, wide.internalGetElement(1, 2));
		assertArrayEquals(new double[][] {{0, 0, 0}, {0, 0, 4}}, wide.toArray());
	}

	@Test
	void deepCopyTransposeAndClearValues() {
		SparseDoubleMatrix2D s = new SparseDoubleMatrix2D(2, 2);
		s.internalSetElement(1, 0, 3.0);
		DoubleMatrix2D copy = (DoubleMatrix2D) s.deepCopy();
		DoubleMatrix2D t = s.transposeMatrix();
		// Changing the source after the copy and the transpose must not reach either of them.
		s.internalSetElement(1, 0, 4.0);
		// The copy is square, so it answers the mirror cell (0,1) with the value set at (1,0).
		assertEquals(3.0, copy.internalGetElement(0, 1));
		assertEquals(3.0, t.internalGetElement(1, 0));
		s.clearValues();
		assertArrayEquals(new double[][] {{0, 0}, {0, 0}}, s.toArray());
		assertEquals(3.0, copy.internalGetElement(1, 0));
	}

	@Test
	void getInstanceGivesANewEmptySquareMatrix() {
		SparseDoubleMatrix2D s = new SparseDoubleMatrix2D(2, 2);
		s.internalSetElement(0, 0, 1.0);
		// getInstance ignores the source's values and gives a new empty 4 by 4 matrix.
		SparseDoubleMatrix2D four = s.getInstance(4);
		assertEquals(SparseDoubleMatrix2D.class, four.getClass());
		assertEquals(4, four.getNumberOfRows());
		assertEquals(4, four.getNumberOfColumns());
		assertArrayEquals(new double[4][4], four.toArray());
		assertThrows(IllegalArgumentException.class, () -> s.getInstance(0));
	}

	@Test
	void objectKeysAndSizesUnderOneAreRefused() {
		SparseDoubleMatrix2D s = new SparseDoubleMatrix2D(2, 2);
		// This class supports only the internal index methods, so keyed getElement and setElement
		// throw.
		assertThrows(UnsupportedOperationException.class, () -> s.getElement(0, 0));
		assertThrows(UnsupportedOperationException.class, () -> s.setElement(0, 0, 1.0));
		assertThrows(IllegalArgumentException.class, () -> new SparseDoubleMatrix2D(0, 2));
		assertThrows(IllegalArgumentException.class, () -> new SparseDoubleMatrix2D(2, 0));
		assertThrows(IllegalArgumentException.class, () -> new SparseDoubleMatrix2D(0));
	}

}
