/*
 * Checks the dense matrix classes in one, two and three dimensions for double, integer, character,
 * boolean and object cells. The table from kinds pairs an array with the class
 * createNewDenseMatrix must build for it, and most tests loop over that table. The static helpers
 * read the raw arrays by reflection, so one assertion works for every cell type and depth.
 * flatten, shape, cell and defaultOf derive expected values straight from the arrays.
 * changeFirstCell alters an array in place to show whether two matrices share storage. vec and
 * keys build key vectors, and KeysAndDimensionsTest imports vec as well.
 */
package due.utilities.matrix;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import due.utilities.DeepCopy;

/**
 * Creation and the dense matrices: elements, copies, reshapes, transposes, values and printing.
 */
class DenseMatrixTest {

	/** One array of each kind that createNewDenseMatrix takes, with the class it must give. */
	static Object[][] kinds() {
		// The arrays are built anew on each call, so a test that alters them, as the copy test
		// does through changeFirstCell, leaves later calls and other tests with the values written
		// here.
		return new Object[][] {
			{new double[] {1, 2, 3}, DenseDoubleMatrix1D.class},
			{new int[] {1, 2, 3}, DenseIntegerMatrix1D.class},
			{new char[] {'a', 'b', 'c'}, DenseCharacterMatrix1D.class},
			{new boolean[] {true, false, true}, DenseBooleanMatrix1D.class},
			{new Object[] {"a", 2, "c"}, DenseObjectMatrix1D.class},
			{new double[][] {{1, 2, 3}, {4, 5, 6}}, DenseDoubleMatrix2D.class},
			{new int[][] {{1, 2, 3}, {4, 5, 6}}, DenseIntegerMatrix2D.class},
			{new char[][] {{'a', 'b', 'c'}, {'d', 'e', 'f'}}, DenseCharacterMatrix2D.class},
			{new boolean[][] {{true, false, true}, {false, false, true}}, DenseBooleanMatrix2D.class},
			{new Object[][] {{"a", 1, "c"}, {"d", 2, "f"}}, DenseObjectMatrix2D.class},
			{new double[][][] {{{1, 2}, {3, 4}, {5, 6}}, {{7, 8}, {9, 10}, {11, 12}}}, DenseDoubleMatrix3D.class},
			{new int[][][] {{{1, 2}, {3, 4}, {5, 6}}, {{7, 8}, {9, 10}, {11, 12}}}, DenseIntegerMatrix3D.class},
			{new char[][][] {{{'a', 'b'}, {'c', 'd'}, {'e', 'f'}}, {{'g', 'h'}, {'i', 'j'}, {'k', 'l'}}}, DenseCharacterMatrix3D.class},
			{new boolean[][][] {{{true, false}, {false, true}, {true, true}}, {{false, false}, {true, false}, {false, true}}}, DenseBooleanMatrix3D.class},
			{new Object[][][] {{{"a", 1}, {"b", 2}, {"c", 3}}, {{"d", 4}, {"e", 5}, {"f", 6}}}, DenseObjectMatrix3D.class},
		};
	}

	/**
	 * Keeps the keys in the order given, in the Vector type that the key setters take and the key
	 * getters are compared against.
	 */
	static Vector<Object> vec(Object... keys) {
		return new Vector<>(Arrays.asList(keys));
	}

	/** The cells of a (nested) array in row-major order, last index fastest. */
	static List<Object> flatten(Object array) {
		List<Object> cells = new ArrayList<>();
		for (int i = 0; i < Array.getLength(array); i++) {
			Object cell = Array.get(array, i);
			// A cell that is itself an array is recursed into, so a 2 by 3 int array gives six
			// boxed Integers, since Array.get boxes primitives. A null cell is added as a null
			// entry and is not recursed into.
			if (cell != null && cell.getClass().isArray()) cells.addAll(flatten(cell));
			else cells.add(cell);
		}
		return cells;
	}

	/**
	 * Strips every array level from the runtime class, so int[][] gives int and Object[][][] gives
	 * Object.
	 */
	static Class<?> cellType(Object array) {
		Class<?> type = array.getClass();
		while (type.isArray()) type = type.getComponentType();
		return type;
	}

	static Object defaultOf(Object array) {
		// A new one-element array of the cell type holds that type's default, so this yields 0.0,
		// 0, the zero char, false or null. The reshape and clear tests expect padding and reset
		// cells to equal it.
		return Array.get(Array.newInstance(cellType(array), 1), 0);
	}

	static int[] shape(Object array) {
		List<Integer> dims = new ArrayList<>();
		// Follows the first element at each level, so the array is assumed rectangular;
		// {{1,2,3},{4,5,6}} gives [2, 3].
		for (Object a = array; a != null && a.getClass().isArray(); a = Array.get(a, 0)) dims.add(Array.getLength(a));
		return dims.stream().mapToInt(Integer::intValue).toArray();
	}

	/** Gives the first cell of the array another value. */
	static void changeFirstCell(Object array) {
		// The loop stops at the innermost array, whose component type is not an array. For an
		// Object[] kind that is the array itself, because Object is not an array type.
		Object row = array;
		while (row.getClass().getComponentType().isArray()) row = Array.get(row, 0);
		// Booleans flip, chars and numbers step up by one, and anything else, such as an Object
		// cell, becomes the string changed. Afterwards an equal copy held elsewhere no longer
		// matches.
		Object v = Array.get(row, 0);
		if (v instanceof Boolean) Array.set(row, 0, !(Boolean) v);
		else if (v instanceof Character) Array.set(row, 0, (char) ((Character) v + 1));
		else if (v instanceof Double) Array.set(row, 0, (Double) v + 1);
		else if (v instanceof Integer) Array.set(row, 0, (Integer) v + 1);
		else Array.set(row, 0, "changed");
	}

	/** Replaces the keys of each dimension with strings r0.., c0.., d0... */
	static void setStringKeys(Matrix m) {
		// Keys count from 0 behind a letter prefix, so a 2 by 3 matrix gets rows r0, r1 and
		// columns c0, c1, c2. The copy test relies on this when it expects getIndexKey to give r0.
		if (m instanceof Matrix1D) {
			((Matrix1D) m).setRowKeys(keys("r", ((Matrix1D) m).getNumberOfRows()));
		} else if (m instanceof Matrix2D) {
			Matrix2D m2 = (Matrix2D) m;
			m2.setKeys(keys("r", m2.getNumberOfRows()), keys("c", m2.getNumberOfColumns()));
		} else {
			Matrix3D m3 = (Matrix3D) m;
			m3.setKeys(keys("r", m3.getNumberOfRows()), keys("c", m3.getNumberOfColumns()), keys("d", m3.getMatrixDepth()));
		}
	}

	/**
	 * Builds prefix0 up to prefix(n-1); n of 0 gives an empty vector.
	 */
	static Vector<Object> keys(String prefix, int n) {
		Vector<Object> v = new Vector<>();
		for (int i = 0; i < n; i++) v.add(prefix + i);
		return v;
	}

	/**
	 * Takes one index per array level, so cell(values, 1, 2) on {{1,2,3},{4,5,6}} gives 6. With
	 * fewer indices than levels it returns a subarray.
	 */
	static Object cell(Object array, int... index) {
		Object a = array;
		for (int i : index) a = Array.get(a, i);
		return a;
	}

	@Test
	void createNewDenseMatrixGivesTheMatchingClassHoldingTheCallersArray() {
		for (Object[] kind : kinds()) {
			// assertSame below shows that the matrix keeps the caller's array rather than a copy.
			Matrix m = Matrix.createNewDenseMatrix(kind[0]);
			assertEquals(kind[1], m.getClass());
			// The element count must equal the flattened cell count, for example 12 for the 2 by 3
			// by 2 arrays.
			assertSame(kind[0], m.getMatrixValues());
			assertEquals(flatten(kind[0]).size(), m.getNumberOfElements());
			assertTrue(m.isRegularMatrix());
		}
		// A long array matches none of the classes and is refused.
		assertThrows(IllegalArgumentException.class, () -> Matrix.createNewDenseMatrix(new long[] {1}));
	}

	@Test
	void oneDimensionalElementsAreSetAndReadByKeyAndByIndex() {
		// Built from a size, the matrix is regular and takes int positions. setElement and
		// internalSetElement write the same backing array, as toArray shows.
		DenseDoubleMatrix1D d = new DenseDoubleMatrix1D(2);
		d.setElement(1, 2.5);
		d.internalSetElement(0, 1.5);
		assertArrayEquals(new double[] {1.5, 2.5}, d.toArray());
		assertEquals(1.5, d.getElement(0));
		// Built from keys, the matrix is not regular, so an int argument is taken as a key. 0 is
		// not among a and b and throws, and so does the unknown key c.
		DenseDoubleMatrix1D dk = new DenseDoubleMatrix1D(new Object[] {"a", "b"});
		dk.setElement("b", 4.0);
		assertEquals(4.0, dk.internalGetElement(1));
		assertFalse(dk.isRegularMatrix());
		assertThrows(IndexOutOfBoundsException.class, () -> dk.getElement(0));
		assertThrows(IndexOutOfBoundsException.class, () -> dk.setElement("c", 1.0));

		DenseIntegerMatrix1D i = new DenseIntegerMatrix1D(new int[] {5, 6});
		assertEquals(6, i.getElement(1));
		// Once row keys replace the defaults, lookups go through a and b, and the int position 0
		// is refused by setElement at the end of this block.
		i.setRowKeys(vec("a", "b"));
		i.setElement("a", 7);
		assertEquals(7, i.internalGetElement(0));
		assertThrows(IndexOutOfBoundsException.class, () -> i.setElement(0, 1));

		// A keyed char matrix starts with the default char. The index form and the key form reach
		// the same cell, so y written at 0 reads back by key a.
		DenseCharacterMatrix1D c = new DenseCharacterMatrix1D(new Object[] {"a", "b"});
		c.setElement("b", 'z');
		assertEquals('z', c.internalGetElement(1));
		c.internalSetElement(0, 'y');
		assertEquals('y', c.getElement("a"));
		assertThrows(IndexOutOfBoundsException.class, () -> c.getElement("c"));

		DenseObjectMatrix1D o = new DenseObjectMatrix1D(new Object[] {"a", "b"});
		o.setElement("a", "x");
		assertEquals("x", o.internalGetElement(0));
		assertEquals("x", o.getElement("a"));
		assertThrows(IndexOutOfBoundsException.class, () -> o.getElement("x"));
	}

	@Test
	void twoDimensionalElementsAreSetAndReadByKeyAndByIndex() {
		// Row keys a, b and column keys x, y, z give a 2 by 3 matrix. Swapping the row and column
		// keys in a lookup fails, because z is not a row key.
		DenseDoubleMatrix2D d = new DenseDoubleMatrix2D(new Object[] {"a", "b"}, new Object[] {"x", "y", "z"});
		d.setElement("b", "z", 2.5);
		assertEquals(2.5, d.internalGetElement(1, 2));
		d.internalSetElement(0, 1, 1.5);
		assertEquals(1.5, d.getElement("a", "y"));
		assertThrows(IndexOutOfBoundsException.class, () -> d.getElement("z", "b"));
		// Row 2 is one past the end of two rows.
		DenseDoubleMatrix2D dr = new DenseDoubleMatrix2D(2, 3);
		dr.setElement(1, 2, 3.0);
		assertEquals(3.0, dr.toArray()[1][2]);
		assertThrows(IndexOutOfBoundsException.class, () -> dr.getElement(2, 0));

		// Keys may be Double values: 1.5 and 3.5 select row 0 and column 1. The int 0 is not a key
		// and is refused.
		DenseIntegerMatrix2D i = new DenseIntegerMatrix2D(new Object[] {1.5}, new Object[] {2.5, 3.5});
		i.setElement(1.5, 3.5, 9);
		assertEquals(9, i.internalGetElement(0, 1));
		assertThrows(IndexOutOfBoundsException.class, () -> i.setElement(0, 0, 1));

		DenseObjectMatrix2D o = new DenseObjectMatrix2D(2, 2);
		o.setElement(0, 1, "v");
		assertEquals("v", o.internalGetElement(0, 1));
		assertThrows(IndexOutOfBoundsException.class, () -> o.setElement(0, 2, "w"));
	}

	@Test
	void threeDimensionalElementsAreSetAndReadByKeyAndByIndex() {
		// Keys for rows, columns and depth give a 1 by 2 by 2 matrix, with depth key q at depth
		// index 1 and r unknown.
		DenseDoubleMatrix3D d = new DenseDoubleMatrix3D(new Object[] {"a"}, new Object[] {"x", "y"}, new Object[] {"p", "q"});
		d.setElement("a", "y", "q", 2.5);
		assertEquals(2.5, d.internalGetElement(0, 1, 1));
		d.internalSetElement(0, 0, 1, 1.5);
		assertEquals(1.5, d.getElement("a", "x", "q"));
		assertThrows(IndexOutOfBoundsException.class, () -> d.getElement("a", "x", "r"));

		DenseIntegerMatrix3D i = new DenseIntegerMatrix3D(1, 2, 2);
		i.setElement(0, 1, 0, 4);
		assertEquals(4, i.toArray()[0][1][0]);
		// setKeys on a matrix built from sizes keeps its cells, so the 4 written at (0,1,0) reads
		// back by a, y, p. After that, the int form is refused.
		i.setKeys(vec("a"), vec("x", "y"), vec("p", "q"));
		assertEquals(4, i.getElement("a", "y", "p"));
		assertThrows(IndexOutOfBoundsException.class, () -> i.setElement(0, 1, 0, 5));

		DenseObjectMatrix3D o = new DenseObjectMatrix3D(1, 1, 2);
		o.setElement(0, 0, 1, "v");
		assertEquals("v", o.internalGetElement(0, 0, 1));
		o.internalSetElement(0, 0, 0, "w");
		assertEquals("w", o.getElement(0, 0, 0));
		assertThrows(IndexOutOfBoundsException.class, () -> o.getElement(0, 0, 2));

		// Unset boolean cells read false, so only the q layer is true.
		DenseBooleanMatrix3D b = new DenseBooleanMatrix3D(new Object[] {"a"}, new Object[] {"x"}, new Object[] {"p", "q"});
		b.setElement("a", "x", "q", true);
		assertTrue(b.internalGetElement(0, 0, 1));
		assertFalse(b.getElement("a", "x", "p"));
		assertThrows(IndexOutOfBoundsException.class, () -> b.setElement("a", "y", "p", true));
	}

	@Test
	void deepCopyGivesAnEqualIndependentMatrixWithTheSameKeys() {
		for (Object[] kind : kinds()) {
			Matrix m = Matrix.createNewDenseMatrix(kind[0]);
			// Keys are replaced before copying, so the copy must carry keys other than the
			// defaults.
			setStringKeys(m);
			Matrix copy = m.deepCopy();
			String name = ((Class<?>) kind[1]).getSimpleName();
			assertEquals(kind[1], copy.getClass());
			assertTrue(Objects.deepEquals(m.getMatrixValues(), copy.getMatrixValues()), name);
			assertEquals(keysOf(m), keysOf(copy), name);
			assertEquals("r0", copy.getIndexKey(), name);
			// Changing the original's first cell must make the two arrays differ, which shows the
			// copy holds its own storage down to the innermost level.
			changeFirstCell(m.getMatrixValues());
			assertFalse(Objects.deepEquals(m.getMatrixValues(), copy.getMatrixValues()), name);
		}
	}

	/**
	 * Collects the key vectors in row, column, depth order, so the keys of two matrices compare
	 * with one equals.
	 */
	static List<Vector> keysOf(Matrix m) {
		if (m instanceof Matrix1D) return Arrays.asList(((Matrix1D) m).getRowKeys());
		if (m instanceof Matrix2D) return Arrays.asList(((Matrix2D) m).getRowKeys(), ((Matrix2D) m).getColumnKeys());
		Matrix3D m3 = (Matrix3D) m;
		return Arrays.asList(m3.getRowKeys(), m3.getColumnKeys(), m3.getDepthKeys());
	}

	/** An element that copies itself. */
	static class Cell implements DeepCopy {
		/**
		 * Returns a new instance, so the copy tests can tell by identity that the element was
		 * copied and not shared.
		 */
		public Object deepCopy() {
			return new Cell();
		}
	}

	@Test
	void objectCopiesCopyDeepCopyElementsShareImmutablesAndRefuseOthers() {
		Cell cell = new Cell();
		String text = "s";
		Integer number = 1000;
		// One element for each case the copies must handle: a DeepCopy element, a String and an
		// Integer, which are immutable, and null.
		Object[] values = {cell, text, number, null};
		// deepCopy, to2D and to1D in every dimension must treat elements alike. Each result is
		// checked below by position after flattening.
		List<Matrix> copies = Arrays.asList(
			new DenseObjectMatrix1D(values, 4).deepCopy(),
			new DenseObjectMatrix1D(values, 4).to2D(1),
			new DenseObjectMatrix2D(new Object[][] {values}).deepCopy(),
			new DenseObjectMatrix2D(new Object[][] {values}).to1D(),
			new DenseObjectMatrix3D(new Object[][][] {{values}}).deepCopy(),
			new DenseObjectMatrix3D(new Object[][][] {{values}}).to1D());
		for (Matrix copy : copies) {
			List<Object> cells = flatten(copy.getMatrixValues());
			// The DeepCopy element is replaced by its own copy, the String and Integer stay the
			// same objects, and null stays null.
			assertTrue(cells.get(0) instanceof Cell);
			assertNotSame(cell, cells.get(0));
			assertSame(text, cells.get(1));
			assertSame(number, cells.get(2));
			assertNull(cells.get(3));
		}
		// A StringBuilder is neither DeepCopy nor one of the kinds shared above, so every copying
		// path is expected to refuse it.
		Object[] other = {new StringBuilder("x")};
		assertThrows(IllegalArgumentException.class, () -> new DenseObjectMatrix1D(other, 1).deepCopy());
		assertThrows(IllegalArgumentException.class, () -> new DenseObjectMatrix1D(other, 1).to2D(1));
		assertThrows(IllegalArgumentException.class, () -> new DenseObjectMatrix2D(new Object[][] {other}).to1D());
		assertThrows(IllegalArgumentException.class, () -> new DenseObjectMatrix3D(new Object[][][] {{other}}).deepCopy());
		assertThrows(IllegalArgumentException.class, () -> new DenseObjectMatrix3D(new Object[][][] {{other}}).to1D());
	}

	@Test
	void reshapeKeepsRowMajorOrder() {
		for (Object[] kind : kinds()) {
			Object values = kind[0];
			Matrix m = Matrix.createNewDenseMatrix(values);
			String name = ((Class<?>) kind[1]).getSimpleName();
			if (m instanceof Matrix1D) {
				Matrix1D m1 = (Matrix1D) m;
				// to2D(2) on three cells gives a 2 by 2 matrix, filled in row-major order with the
				// cell type's default in the fourth slot; {1,2,3} becomes {{1,2},{3,0}}.
				Matrix2D m2 = m1.to2D(2);
				assertEquals(2, m2.getNumberOfRows(), name);
				assertEquals(2, m2.getNumberOfColumns(), name);
				List<Object> expected = flatten(values);
				expected.add(defaultOf(values));
				assertEquals(expected, flatten(m2.getMatrixValues()), name);
				// For a three-cell vector, both 0 and 4 are refused.
				assertThrows(IllegalArgumentException.class, () -> m1.to2D(0), name);
				assertThrows(IllegalArgumentException.class, () -> m1.to2D(4), name);
			} else {
				// Higher dimensions are flattened in row-major order into an array other than the
				// caller's.
				Matrix1D m1 = m.to1D();
				assertEquals(flatten(values), flatten(m1.getMatrixValues()), name);
				assertNotSame(values, m1.getMatrixValues());
			}
		}
	}

	@Test
	void rowsAreSharedAndColumnsCopied() {
		for (Object[] kind : kinds()) {
			Object values = kind[0];
			// Only the 2D kinds take part here.
			if (shape(values).length != 2) continue;
			Matrix2D m = (Matrix2D) Matrix.createNewDenseMatrix(values);
			// Column 1 of a 2 by 3 array holds cells (0,1) and (1,1).
			Object column = m.internalGetColumnAt(1).getMatrixValues();
			Object before = cell(values, 0, 1);
			assertEquals(Arrays.asList(before, cell(values, 1, 1)), flatten(column));
			// Changing the column's first cell must leave the source as it was, so a column is a
			// copy.
			changeFirstCell(column);
			assertEquals(before, cell(values, 0, 1));
			Object row = m.internalGetRowAt(1).getMatrixValues();
			// Row 1, by contrast, is the source's own inner array.
			assertSame(Array.get(values, 1), row);
		}
	}

	@Test
	void transposeOfOneDimensionKeepsEachKeyOnItsValue() {
		// Transposing a vector keeps each value on its key: x stays 1, y keeps the default 0, and
		// z stays 3.
		DenseDoubleMatrix1D d = new DenseDoubleMatrix1D(new Object[] {"x", "y", "z"});
		d.setElement("x", 1.0);
		d.setElement("z", 3.0);
		DoubleMatrix1D dt = d.transposeMatrix();
		assertArrayEquals(new double[] {1, 0, 3}, dt.toArray());
		assertEquals(vec("x", "y", "z"), dt.getRowKeys());
		assertEquals(1.0, dt.getElement("x"));
		assertArrayEquals(new int[] {1, 2, 3}, new DenseIntegerMatrix1D(new int[] {1, 2, 3}).transposeMatrix().toArray());
		DenseCharacterMatrix1D c = new DenseCharacterMatrix1D(new Object[] {"a", "b", "c"});
		c.setElement("a", 'x');
		assertEquals('x', c.transposeMatrix().getElement("a"));
		assertArrayEquals(new Object[] {"b", "c"}, new DenseObjectMatrix1D(new Object[] {"b", "c"}, 2).transposeMatrix().toArray());
	}

	@Test
	void transposeOfTwoDimensionsSwapsValuesKeysAndCounts() {
		// A 2 by 3 matrix becomes 3 by 2, with cell (i,j) moving to (j,i), so the 3 at (0,2) is
		// read at (2,0).
		DenseIntegerMatrix2D i = new DenseIntegerMatrix2D(new int[][] {{1, 2, 3}, {4, 5, 6}});
		IntegerMatrix2D it = i.transposeMatrix();
		assertEquals(3, it.getNumberOfRows());
		assertEquals(2, it.getNumberOfColumns());
		assertEquals(3, it.getElement(2, 0));
		assertArrayEquals(new int[][] {{1, 4}, {2, 5}, {3, 6}}, it.toArray());
		assertDoesNotThrow(it::toString);

		// Row and column keys swap together with the cells, so the 7 at (b, z) is found at (z, b).
		DenseDoubleMatrix2D d = new DenseDoubleMatrix2D(new Object[] {"a", "b"}, new Object[] {"x", "y", "z"});
		d.setElement("b", "z", 7.0);
		DoubleMatrix2D dt = d.transposeMatrix();
		assertEquals(3, dt.getNumberOfRows());
		assertEquals(2, dt.getNumberOfColumns());
		assertEquals(vec("x", "y", "z"), dt.getRowKeys());
		assertEquals(vec("a", "b"), dt.getColumnKeys());
		assertEquals(7.0, dt.getElement("z", "b"));

		DenseObjectMatrix2D o = new DenseObjectMatrix2D(new Object[][] {{"p", "q", "r"}});
		ObjectMatrix2D ot = o.transposeMatrix();
		assertEquals(3, ot.getNumberOfRows());
		assertEquals(1, ot.getNumberOfColumns());
		assertEquals("r", ot.getElement(2, 0));
	}

	@Test
	void transposeOfThreeDimensionsSwapsRowsAndColumnsAndKeepsTheDepth() {
		for (Object[] kind : kinds()) {
			Object values = kind[0];
			int[] s = shape(values);
			// Only the 3D kinds run here, apart from the character one.
			if (s.length != 3 || kind[1] == DenseCharacterMatrix3D.class) continue;
			Matrix3D m = (Matrix3D) Matrix.createNewDenseMatrix(values);
			Matrix3D t = transpose(m);
			String name = ((Class<?>) kind[1]).getSimpleName();
			assertEquals(s[1], t.getNumberOfRows(), name);
			assertEquals(s[0], t.getNumberOfColumns(), name);
			assertEquals(s[2], t.getMatrixDepth(), name);
			Object tv = t.getMatrixValues();
			// The transpose swaps the first two array levels and keeps the third, so cell (i,j,k)
			// of the source must equal (j,i,k) of the result.
			for (int i = 0; i < s[0]; i++)
				for (int j = 0; j < s[1]; j++)
					for (int k = 0; k < s[2]; k++)
						assertEquals(cell(values, i, j, k), cell(tv, j, i, k), name);
		}
	}

	/**
	 * transposeMatrix is called through the cell kind's 3D type chosen by the cast. A matrix that
	 * is not double, integer or object is taken as boolean.
	 */
	static Matrix3D transpose(Matrix3D m) {
		if (m instanceof DoubleMatrix3D) return ((DoubleMatrix3D) m).transposeMatrix();
		if (m instanceof IntegerMatrix3D) return ((IntegerMatrix3D) m).transposeMatrix();
		if (m instanceof ObjectMatrix3D) return ((ObjectMatrix3D) m).transposeMatrix();
		return ((BooleanMatrix3D) m).transposeMatrix();
	}

	@Test
	void setMatrixValuesTakesTheRightArrayAndClearValuesResets() {
		for (Object[] kind : kinds()) {
			Object values = kind[0];
			String name = ((Class<?>) kind[1]).getSimpleName();
			Matrix m = Matrix.createNewDenseMatrix(values);
			List<Object> before = flatten(values);
			// clearValues must install a new array of the same class full of defaults and leave
			// the caller's array unchanged.
			m.clearValues();
			Object cleared = m.getMatrixValues();
			assertEquals(values.getClass(), cleared.getClass(), name);
			assertEquals(Collections.nCopies(before.size(), defaultOf(values)), flatten(cleared), name);
			assertEquals(before, flatten(values), name);
			// setMatrixValues puts the caller's array back as the same object.
			m.setMatrixValues(values);
			assertSame(values, m.getMatrixValues(), name);
			assertThrows(IllegalArgumentException.class, () -> m.setMatrixValues(new long[1]), name);
			int[] s = shape(values);
			// Each pass raises one dimension by one, so {2,3} gives 3 by 3 and then 2 by 4. Every
			// such array must be refused, and afterwards the matrix still holds the earlier array.
			for (int d = 0; d < s.length; d++) {
				int[] wrong = s.clone();
				wrong[d]++;
				Object other = Array.newInstance(cellType(values), wrong);
				assertThrows(IllegalArgumentException.class, () -> m.setMatrixValues(other), name + " dimension " + d);
			}
			assertSame(values, m.getMatrixValues(), name);
		}
	}

	@Test
	void toStringPrintsOneLinePerRowKey() {
		String nl = System.lineSeparator();
		// A 1D matrix prints no header. Each row starts with the line separator, then the row key
		// in brackets, a tab, the value and a tab.
		assertEquals(nl + "[0]\t7\t" + nl + "[1]\t8\t", new DenseIntegerMatrix1D(new int[] {7, 8}).toString());
		DenseObjectMatrix1D o1 = new DenseObjectMatrix1D(new Object[] {"k"});
		o1.setElement("k", "v");
		assertEquals(nl + "[k]\tv\t", o1.toString());
		DenseIntegerMatrix2D i2 = new DenseIntegerMatrix2D(new Object[] {"a", "b"}, new Object[] {"x"});
		i2.setElement("b", "x", 5);
		// A 2D matrix first prints a header of a tab plus each column key in brackets followed by
		// a tab, then one line per row. A null cell prints as null.
		assertEquals("\t[x]\t" + nl + "[a]\t0\t" + nl + "[b]\t5\t", i2.toString());
		DenseObjectMatrix2D o2 = new DenseObjectMatrix2D(new Object[][] {{"p", null}});
		assertEquals("\t[0]\t[1]\t" + nl + "[0]\tp\tnull\t", o2.toString());
	}

	@Test
	void toStringOfALayer() {
		String nl = System.lineSeparator();
		DenseIntegerMatrix3D i = new DenseIntegerMatrix3D(new int[][][] {{{1, 2}}, {{3, 4}}});
		// An int argument prints that depth layer as a 2D table; layer 1 of {1,2} and {3,4} holds
		// 2 and 4.
		assertEquals("\t[0]\t" + nl + "[0]\t2\t" + nl + "[1]\t4\t", i.toString(1));
		DenseObjectMatrix3D o = new DenseObjectMatrix3D(new Object[][][] {{{"a", "b"}}});
		o.setKeys(vec("r"), vec("c"), vec("p", "q"));
		// A key argument picks the layer by depth key, so p gives the a layer.
		assertEquals("\t[c]\t" + nl + "[r]\ta\t", o.toString("p"));
		DenseDoubleMatrix3D d = new DenseDoubleMatrix3D(new double[][][] {{{1.239}, {-1.231}}});
		assertEquals("\t[0]\t[1]\t" + nl + "[0]\t1.239\t-1.231\t", d.toString(0));
		// The second argument sets the decimal places, as the expected text 1.23 and -1.24 shows.
		assertEquals("\t[0]\t[1]\t" + nl + "[0]\t1.23\t-1.24\t", d.toString(0, 2));
		// A depth index past the last layer is refused, and so is r, which is a row key, not a
		// depth key.
		assertThrows(IllegalArgumentException.class, () -> i.toString(2));
		assertThrows(IllegalArgumentException.class, () -> o.toString("r"));
		assertThrows(IllegalArgumentException.class, () -> d.toString(1));
		assertThrows(IllegalArgumentException.class, () -> d.toString(1, 2));
	}

	@Test
	void deepDoubleCopyKeepsValuesAndKeys() {
		DenseIntegerMatrix1D i1 = new DenseIntegerMatrix1D(new int[] {1, 2});
		i1.setRowKeys(vec("a", "b"));
		// deepDoubleCopy turns an integer matrix into a double one with the same keys, so key
		// lookups still work on the copy.
		DenseDoubleMatrix1D d1 = (DenseDoubleMatrix1D) i1.deepDoubleCopy();
		assertArrayEquals(new double[] {1, 2}, d1.toArray());
		assertEquals(2.0, d1.getElement("b"));

		DenseIntegerMatrix2D i2 = new DenseIntegerMatrix2D(new Object[] {"a"}, new Object[] {"x", "y"});
		i2.setElement("a", "y", 3);
		DenseDoubleMatrix2D d2 = (DenseDoubleMatrix2D) i2.deepDoubleCopy();
		assertArrayEquals(new double[][] {{0, 3}}, d2.toArray());
		assertEquals(3.0, d2.getElement("a", "y"));

		DenseIntegerMatrix3D i3 = new DenseIntegerMatrix3D(new int[][][] {{{4, 5}}});
		i3.setKeys(vec("r"), vec("c"), vec("p", "q"));
		DenseDoubleMatrix3D d3 = (DenseDoubleMatrix3D) i3.deepDoubleCopy();
		assertTrue(Arrays.deepEquals(new double[][][] {{{4, 5}}}, d3.toArray()));
		assertEquals(5.0, d3.getElement("r", "c", "q"));
		// A change to the source after copying must not reach the copy.
		i3.internalSetElement(0, 0, 0, 9);
		assertEquals(4.0, d3.internalGetElement(0, 0, 0));
	}

}
