/*
 * Checks the rules a PedigreeMatrix enforces when built from a name, a category array and a score
 * array; the static default library, filled by initializeDefaultLibrary and read by name; and how
 * setScore accepts, rejects and clears a score.
 */
package due.utilities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Pedigree matrices: construction rules, the default library and scores.
 */
class PedigreeMatrixTest {

	/**
	 * Library names expected after initializeDefaultLibrary, each paired with scores 1 to 5 and
	 * five categories.
	 */
	private static final String[] STANDARD = {"Instrument accuracy", "Sample design", "Classification accuracy",
		"Missing values", "Experience of data", "Experience with methods", "Knowledge of sources",
		"Breadth of assessment", "Depth of assessment", "Overall quality of assessment"};

	@Test
	void constructorRefusesDifferentLengthsAndDuplicates() {
		// Two categories against one score: unequal lengths are refused.
		assertThrows(IllegalArgumentException.class, () -> new PedigreeMatrix("m", new String[] {"a", "b"}, new Integer[] {1}));
		// Equal lengths but a repeated score value is refused.
		assertThrows(IllegalArgumentException.class, () -> new PedigreeMatrix("m", new String[] {"a", "b"}, new Integer[] {1, 1}));
		// A repeated category name is refused just like a repeated score.
		assertThrows(IllegalArgumentException.class, () -> new PedigreeMatrix("m", new String[] {"a", "a"}, new Integer[] {1, 2}));
		PedigreeMatrix m = new PedigreeMatrix("m", new String[] {"a", "b"}, new Integer[] {1, 2});
		assertEquals(2, m.getMatrixSize());
		assertArrayEquals(new String[] {"a", "b"}, m.getCategoryArray());
	}

	@Test
	void defaultLibraryHoldsTheTenStandardMatrices() {
		PedigreeMatrix.initializeDefaultLibrary();
		for (String name : STANDARD) {
			PedigreeMatrix m = PedigreeMatrix.getLibraryInstance(name);
			assertEquals(name, m.getMatrixName());
			assertArrayEquals(new Integer[] {1, 2, 3, 4, 5}, m.getScoreArray());
			assertEquals(5, m.getCategoryArray().length);
		}
		// Lookup is by exact name, so a lower-case variant of a library name finds nothing.
		assertNull(PedigreeMatrix.getLibraryInstance("instrument accuracy"));
	}

	@Test
	void setScoreTakesOnlyTheMatrixScoresAndNullClearsIt() {
		PedigreeMatrix m = new PedigreeMatrix("m", new String[] {"a", "b"}, new Integer[] {3, 7});
		m.setScore(7);
		assertEquals(7, m.getScore());
		// Five is not one of this matrix's scores {3, 7}, so it is refused and the earlier score
		// of 7 stays.
		assertThrows(IllegalArgumentException.class, () -> m.setScore(5));
		assertEquals(7, m.getScore());
		m.setScore(null);
		assertNull(m.getScore());
	}

}
