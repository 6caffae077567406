/*
 * Checks how keys replace and extend the default positions, how isValidElement judges an argument,
 * and how hasEquivalentDimensions compares two matrices. Each test builds small matrices from
 * arrays, sizes or keys, taking key vectors from vec in DenseMatrixTest. For a matrix built from
 * sizes, bounds decide validity. For one built from keys, the argument must equal a key object,
 * and a key's class counts in that match.
 */
package due.utilities.matrix;

import static due.utilities.matrix.DenseMatrixTest.vec;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Keys: replacing and inserting them, the validity checks, and dimension comparisons.
 */
class KeysAndDimensionsTest {

	@Test
	void replacedKeysAreUsedByGetElement() {
		DenseIntegerMatrix1D m1 = new DenseIntegerMatrix1D(new int[] {5, 6});
		m1.setRowKeys(vec("a", "b"));
		assertEquals(6, m1.getElement("b"));
		assertEquals("a", m1.getIndexKey());
		// A replacement vector needs one key per row; a single key for two rows is refused.
		assertThrows(IllegalArgumentException.class, () -> m1.setRowKeys(vec("a")));

		DenseObjectMatrix2D m2 = new DenseObjectMatrix2D(new Object[][] {{1, 2}});
		m2.setKeys(vec("r"), vec("x", "y"));
		assertEquals(2, m2.getElement("r", "y"));
		// getColumnIndex maps a key back to its position.
		assertEquals(1, m2.getColumnIndex("y"));
		assertThrows(IllegalArgumentException.class, () -> m2.setKeys(vec("r"), vec("x")));
		// This is refused even with two keys for two columns, and these integer keys differ in
		// class from the string row key given with them.
		assertThrows(IllegalArgumentException.class, () -> m2.setKeys(vec("r"), vec(1, 2)));

		DenseDoubleMatrix3D m3 = new DenseDoubleMatrix3D(new double[][][] {{{1, 2}}});
		m3.setKeys(vec("r"), vec("c"), vec("p", "q"));
		assertEquals(2.0, m3.getElement("r", "c", "q"));
		assertEquals(1, m3.getDepthIndex("q"));
		assertThrows(IllegalArgumentException.class, () -> m3.setKeys(vec("r"), vec("c"), vec("p")));
		assertThrows(IllegalArgumentException.class, () -> m3.setKeys(vec("r"), vec("c"), vec(1, 2)));
	}

	@Test
	void insertedKeysMustBeOfTheKeyClass() {
		DenseCharacterMatrix1D m1 = new DenseCharacterMatrix1D(new Object[] {"a", "b"});
		// setRowKey inserts at the given position and shifts the rest, so z at 0 gives z, a, b. An
		// Integer key is refused among String keys.
		m1.setRowKey("z", 0);
		assertEquals(vec("z", "a", "b"), m1.getRowKeys());
		assertThrows(IllegalArgumentException.class, () -> m1.setRowKey(1, 0));

		DenseIntegerMatrix2D m2 = new DenseIntegerMatrix2D(2, 2);
		// A matrix built from sizes has Integer keys 0 and 1, so 7 is appended at position 2,
		// while a String or Double key is refused.
		m2.setColumnKey(7, 2);
		assertEquals(vec(0, 1, 7), m2.getColumnKeys());
		assertThrows(IllegalArgumentException.class, () -> m2.setRowKey("a", 0));
		assertThrows(IllegalArgumentException.class, () -> m2.setColumnKey(1.0, 0));

		DenseBooleanMatrix3D m3 = new DenseBooleanMatrix3D(1, 1, 1);
		// Depth key 5 at position 1 follows the default key 0.
		m3.setDepthKey(5, 1);
		assertEquals(vec(0, 5), m3.getDepthKeys());
		assertThrows(IllegalArgumentException.class, () -> m3.setRowKey("a", 0));
		assertThrows(IllegalArgumentException.class, () -> m3.setDepthKey("a", 0));
	}

	@Test
	void isValidElementChecksBoundsOnRegularMatricesAndKeysOtherwise() {
		DenseIntegerMatrix1D r1 = new DenseIntegerMatrix1D(2);
		// Bounds decide on a regular matrix: with two rows, 1 is valid and 2 and -1 are not.
		assertTrue(r1.isValidElement(1));
		assertFalse(r1.isValidElement(2));
		assertFalse(r1.isValidElement(-1));
		// With keys 5, 2.5 and s, the Integer 5 is found and the Double 5.0 is not. 0 is no key,
		// even though position 0 exists.
		DenseDoubleMatrix1D k1 = new DenseDoubleMatrix1D(new Object[] {5, 2.5, "s"});
		assertTrue(k1.isValidElement(5));
		assertFalse(k1.isValidElement(0));
		assertTrue(k1.isValidElement(2.5));
		assertFalse(k1.isValidElement(5.0));
		assertTrue(k1.isValidElement("s"));

		DenseObjectMatrix2D r2 = new DenseObjectMatrix2D(2, 3);
		assertTrue(r2.isValidElement(1, 2));
		assertFalse(r2.isValidElement(2, 0));
		assertFalse(r2.isValidElement(0, 3));
		DenseDoubleMatrix2D k2 = new DenseDoubleMatrix2D(new Object[] {5, 1.5}, new Object[] {7, 2.5});
		assertTrue(k2.isValidElement(5, 7));
		assertFalse(k2.isValidElement(0, 0));
		assertTrue(k2.isValidElement(1.5, 2.5));
		assertFalse(k2.isValidElement(5.0, 7.0));
		// With both arguments cast to Object, the mixed Integer and Double pair matches keys 5 and
		// 2.5.
		assertTrue(k2.isValidElement((Object) 5, (Object) 2.5));

		DenseIntegerMatrix3D r3 = new DenseIntegerMatrix3D(1, 2, 3);
		assertTrue(r3.isValidElement(0, 1, 2));
		assertFalse(r3.isValidElement(0, 1, 3));
		assertFalse(r3.isValidElement(0, -1, 0));
		DenseDoubleMatrix3D k3 = new DenseDoubleMatrix3D(new Object[] {1}, new Object[] {2}, new Object[] {3.5});
		assertTrue(k3.isValidElement((Object) 1, (Object) 2, (Object) 3.5));
		// The int 3 does not equal key 3.5, and the Doubles 1.0 and 2.0 do not equal the Integer
		// keys 1 and 2.
		assertFalse(k3.isValidElement(1, 2, 3));
		assertFalse(k3.isValidElement(1.0, 2.0, 3.5));
		DenseObjectMatrix3D d3 = new DenseObjectMatrix3D(1, 1, 1);
		// After setKeys on a matrix built from sizes, both the new Double keys and the positions
		// 0, 0, 0 are accepted.
		d3.setKeys(vec(1.5), vec(2.5), vec(3.5));
		assertTrue(d3.isValidElement(1.5, 2.5, 3.5));
		assertTrue(d3.isValidElement(0, 0, 0));
	}

	@Test
	void oneDimensionalEquivalence() {
		DenseIntegerMatrix1D regular = new DenseIntegerMatrix1D(2);
		DenseDoubleMatrix1D keyed = new DenseDoubleMatrix1D(new Object[] {"a", "b"});
		// With true, the keys must match in order; with false, only the count per dimension. A
		// different count or number of dimensions fails either way.
		assertTrue(regular.hasEquivalentDimensions(new DenseObjectMatrix1D(2), true));
		assertTrue(regular.hasEquivalentDimensions(keyed, false));
		assertFalse(regular.hasEquivalentDimensions(keyed, true));
		assertTrue(keyed.hasEquivalentDimensions(new DenseCharacterMatrix1D(new Object[] {"a", "b"}), true));
		// The same keys in another order pass only when keys are not compared.
		assertFalse(keyed.hasEquivalentDimensions(new DenseDoubleMatrix1D(new Object[] {"b", "a"}), true));
		assertTrue(keyed.hasEquivalentDimensions(new DenseDoubleMatrix1D(new Object[] {"b", "a"}), false));
		assertFalse(regular.hasEquivalentDimensions(new DenseIntegerMatrix1D(3), false));
		assertFalse(regular.hasEquivalentDimensions(new DenseIntegerMatrix2D(2, 1), false));
	}

	@Test
	void twoDimensionalEquivalence() {
		DenseIntegerMatrix2D regular = new DenseIntegerMatrix2D(2, 3);
		DenseDoubleMatrix2D keyed = new DenseDoubleMatrix2D(new Object[] {"a", "b"}, new Object[] {"x", "y", "z"});
		assertTrue(regular.hasEquivalentDimensions(new DenseBooleanMatrix2D(2, 3), true));
		// 2 by 3 against 3 by 2 fails because counts are compared per dimension, not as a total;
		// the 6-element vector below fails too.
		assertFalse(regular.hasEquivalentDimensions(new DenseBooleanMatrix2D(3, 2), false));
		assertTrue(regular.hasEquivalentDimensions(keyed, false));
		assertFalse(regular.hasEquivalentDimensions(keyed, true));
		assertTrue(keyed.hasEquivalentDimensions(new DenseObjectMatrix2D(new Object[] {"a", "b"}, new Object[] {"x", "y", "z"}), true));
		assertFalse(keyed.hasEquivalentDimensions(new DenseObjectMatrix2D(new Object[] {"a", "b"}, new Object[] {"x", "y", "w"}), true));
		assertFalse(regular.hasEquivalentDimensions(new DenseIntegerMatrix1D(6), false));
	}

	@Test
	void threeDimensionalEquivalence() {
		DenseDoubleMatrix3D regular = new DenseDoubleMatrix3D(1, 2, 2);
		DenseDoubleMatrix3D keyed = new DenseDoubleMatrix3D(new Object[] {"a"}, new Object[] {"x", "y"}, new Object[] {"p", "q"});
		assertTrue(regular.hasEquivalentDimensions(new DenseCharacterMatrix3D(1, 2, 2), true));
		assertFalse(regular.hasEquivalentDimensions(new DenseCharacterMatrix3D(1, 2, 3), false));
		assertTrue(regular.hasEquivalentDimensions(keyed, false));
		// The size-only comparison holds in both directions between the regular and the keyed
		// matrix.
		assertTrue(keyed.hasEquivalentDimensions(regular, false));
		assertFalse(regular.hasEquivalentDimensions(keyed, true));
		assertTrue(keyed.hasEquivalentDimensions(new DenseBooleanMatrix3D(new Object[] {"a"}, new Object[] {"x", "y"}, new Object[] {"p", "q"}), true));
		DenseBooleanMatrix3D otherKeys = new DenseBooleanMatrix3D(new Object[] {"a"}, new Object[] {"x", "y"}, new Object[] {"q", "p"});
		// Depth keys q, p against p, q fail only the key comparison.
		assertFalse(keyed.hasEquivalentDimensions(otherKeys, true));
		assertTrue(keyed.hasEquivalentDimensions(otherKeys, false));
		assertFalse(regular.hasEquivalentDimensions(new DenseDoubleMatrix2D(1, 2), false));
	}

}
