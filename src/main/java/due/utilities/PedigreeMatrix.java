package due.utilities;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * PedigreeMatrix is a simple class for modeling Pedigree Matrices.
 * In short, a Pedigree Matrix is, essentially, a mixed qualitative/quantitative scale in which
 * each score is associated with a category describing a set of pre-determined criteria.
 * A library of standard matrices is filled by initializeDefaultLibrary().
 */
public class PedigreeMatrix implements Serializable {

	private String name;

	private String[] categories;
	private Integer[] scores;
	private Integer score;

	/**
	 * Shared by every caller and keyed by matrix name. Empty until initializeDefaultLibrary runs.
	 */
	private static TreeMap library = new TreeMap();

	/**
	 * The constructor simply takes and name and a set of categories and
	 * associated score values.
	 *
	 * @param name the name of the pedigree matrix
	 * @param categories an array of the text that describe and explain the relevant scores
	 * @param scores an array with the scores
	 * @throws IllegalArgumentException if the array lengths differ or scores or categories are duplicated
	 */
	public PedigreeMatrix(String name, String[] categories, Integer[] scores) throws IllegalArgumentException {
		// This check must come first: the loop below indexes categories by the scores length, so a
		// shorter categories array would throw out of bounds.
		if (categories.length != scores.length) {
			throw new IllegalArgumentException("The number of categories ("+categories.length+") does not agree with the number of scores ("+scores.length+") provided.");
		} else {
			// The maps serve as sets. Duplicate keys collapse, so the map size falls below the
			// array length; scores {1,2,2} give size 2, not 3. Null arrays fail with a
			// NullPointerException on the length check above.
			HashMap uniqueScores = new HashMap();
			HashMap uniqueCategories = new HashMap();
			for (int i=0;i<scores.length;i++) {
				uniqueScores.put(scores[i],"");
				uniqueCategories.put(categories[i],"");
			}
			if (uniqueScores.size() == scores.length && uniqueCategories.size() == categories.length) { // ie unique scores and categories
				this.name = name;
				// The arrays are kept as given, not copied, so later changes by the caller show up
				// here and can break the uniqueness checked above.
				this.categories = categories;
				this.scores = scores;
			} else {
				throw new IllegalArgumentException("Duplication of scores or categories is not allowed.");
			}
		}
	}

	/**
	 * Tries to find a standard Pedigree Matrix from a library of instances of PedigreeMatrix.
	 *
	 * @param name the name of an available standard Pedigree Matrix
	 * @return a Pedigree Matrix instance
	 */
	public static PedigreeMatrix getLibraryInstance(String name) {
		// Returns null for an unknown name, or before initializeDefaultLibrary has run. The
		// instance is shared, so a setScore through it is seen by every other holder.
		return (PedigreeMatrix)library.get(name);
	}

	public String getMatrixName() {
		return name;
	}

	public Integer getScore() {
		// Null until setScore is given a valid score, and again after setScore(null).
		return score;
	}

	public int getMatrixSize() {
		// Equals the scores length, since the constructor rejects arrays of different lengths.
		return categories.length;
	}

	public Integer[] getScoreArray() {
		// Copying keeps callers from reordering or replacing the stored entries. The elements are
		// immutable Integers, so sharing them is harmless.
		Integer[] copy = new Integer[scores.length];
		System.arraycopy(scores,0,copy,0,scores.length);
		return copy;
	}

	public String[] getCategoryArray() {
		String[] copy = new String[categories.length];
		System.arraycopy(categories,0,copy,0,categories.length);
		return copy;
	}

	/**
	 * Sets the current score; null clears it.
	 *
	 * @param score one of the scores of this matrix, or null
	 * @throws IllegalArgumentException if the score is not one of the scores of this matrix
	 */
	public void setScore(Integer score) throws IllegalArgumentException {
		// contains compares with equals, so any Integer of the same value passes, not only the
		// stored object.
		if (score != null && !Arrays.asList(scores).contains(score))
			throw new IllegalArgumentException("Unrecognised score.");
		else
			this.score = score;
	}

	/**
	 * Each call builds new instances and replaces the entries under the same keys. Holders of
	 * earlier instances keep their own copies and scores.
	 */
	public static void initializeDefaultLibrary() {

		/**
		 * Definition of the PedigreeMatrix (PMX) available for Instrument Accuracy
		 *
		 * score = 1
		 *     Instruments are well suited to the field situation, well maintained and precisely calibrated.
		 * score = 2
		 *     Instruments are suitable for the field situation and calibrated.
		 * score = 3
		 *     Instruments of questionable reliability and applicability.
		 * score = 4
		 *     Instruments are not well matched to the field situation, no calibration performed.
		 * score = 5
		 *     Instruments of unknown quality or applicability.
		 */

		String[] meas = new String[5]; Integer[] measv = new Integer[5];
		meas[0] = "Instruments are well suited to the field situation, well maintained and precisely calibrated.";
		meas[1] = "Instruments are suitable for the field situation and calibrated.";
		meas[2] = "Instruments of questionable reliability and applicability.";
		meas[3] = "Instruments are not well matched to the field situation, no calibration performed.";
		meas[4] = "Instruments of unknown quality or applicability.";
		// Scores run 1 to 5 in ascending order: index i holds i+1, and the category at the same
		// index describes it.
		measv[0] = new Integer(1); measv[1] = new Integer(2); measv[2] = new Integer(3);
		measv[3] = new Integer(4); measv[4] = new Integer(5);
		// The key and the matrix name use the same literal, so getLibraryInstance(getMatrixName())
		// finds this entry. Lookup is exact and case-sensitive.
		library.put("Instrument accuracy",new PedigreeMatrix("Instrument accuracy",meas,measv));

		/**
		 * Definition of the PedigreeMatrix (PMX) available for sample size, sample representativeness and technique
		 *  (e.g. statistical sampling); in English: sample design
		 * 
		 * score = 1
		 *     Large sample of direct measurements, good sample design, controlled experiments and cross-validation.
		 * score = 2
		 *     Historical field data, uncontrolled experiments, or small sample of direct measurements.
		 * score = 3
		 *     Modelled data, indirect measurements, handbook estimates.
		 * score = 4
		 *     Educated guesses, very indirect approximations, 'rule of thumb' estimates.
		 * score = 5
		 *     Pure guesses.
		 */

		String[] samp = new String[5]; Integer[] sampv = new Integer[5];
		samp[0] = "Large sample of direct measurements, good sample design, controlled experiments and cross-validation.";
		samp[1] = "Historical field data, uncontrolled experiments, or small sample of direct measurements.";
		samp[2] = "Modelled data, indirect measurements, handbook estimates.";
		samp[3] = "Educated guesses, very indirect approximations, 'rule of thumb' estimates.";
		samp[4] = "Pure guesses.";
		sampv[0] = new Integer(1); sampv[1] = new Integer(2); sampv[2] = new Integer(3);
		sampv[3] = new Integer(4); sampv[4] = new Integer(5);
		library.put("Sample design",new PedigreeMatrix("Sample design",samp,sampv));

		/**
		 * Definition of the PedigreeMatrix (PMX) for classification uncertainty.
		 * 
		 * score = 1
		 *     A.
		 * score = 2
		 *     B.
		 * score = 3
		 *     C. 
		 * score = 4
		 *     D.
		 * score = 5
		 *     E.
		 */

		String[] clas = new String[5]; Integer[] clasv = new Integer[5];
		clas[0] = "A."; clas[1] = "B."; clas[2] = "C."; clas[3] = "D."; clas[4] = "E.";
		clasv[0] = new Integer(1); clasv[1] = new Integer(2); clasv[2] = new Integer(3);
		clasv[3] = new Integer(4); clasv[4] = new Integer(5);
		library.put("Classification accuracy",new PedigreeMatrix("Classification accuracy",clas,clasv));

		/**
		 * Pedigree rules for dealing with missing / interpolated / extrapolated values
		 * 
		 * score = 1
		 *     Large sample, possibly with auxiliary information.  Robust algorithm with assumptions (e.g. normality) tested.
		 * score = 2
		 *     Good sample size interpolated with a robust algorithm (e.g. kriging)
		 * score = 3
		 *     Quick interpolation of a small sample with a simple algorithm (e.g. Inverse Distance Weighting).
		 * score = 4
		 *     Extensive extrapolation of values beyond the range of sampled data.
		 * score = 5
		 *     Extrapolation with an unreliable method, but the only option available.
		 */

		String[] miss = new String[5]; Integer[] missv = new Integer[5];
		miss[0] = "Large sample, possibly with auxiliary information.  Robust algorithm with assumptions (e.g. normality) tested.";
		miss[1] = "Good sample size interpolated with a robust algorithm (e.g. kriging)";
		miss[2] = "Quick interpolation of a small sample with a simple algorithm (e.g. Inverse Distance Weighting).";
		miss[3] = "Extensive extrapolation of values beyond the range of sampled data.";
		miss[4] = "Extrapolation with an unreliable method, but the only option available.";
		missv[0] = new Integer(1); missv[1] = new Integer(2); missv[2] = new Integer(3);
		missv[3] = new Integer(4); missv[4] = new Integer(5);
		library.put("Missing values",new PedigreeMatrix("Missing values",miss,missv));

		/**
		 * Definition of the PedigreeMatrix (PMX) available for Experience of data
		 *
		 * score = 1
		 *     A.
		 * score = 2
		 *     B.
		 * score = 3
		 *     C.
		 * score = 4
		 *     D.
		 * score = 5
		 *     E.
		 */

		String[] data = new String[5]; Integer[] datav = new Integer[5];
		// Reusing the same category texts across matrices is allowed, because uniqueness is
		// checked only within one matrix.
		data[0] = "A."; data[1] = "B."; data[2] = "C."; data[3] = "D."; data[4] = "E."; 
		datav[0] = new Integer(1); datav[1] = new Integer(2); datav[2] = new Integer(3);
		datav[3] = new Integer(4); datav[4] = new Integer(5);
		library.put("Experience of data",new PedigreeMatrix("Experience of data",data,datav));

		/**
		 * Definition of the PedigreeMatrix (PMX) available for Experience with methods
		 *
		 * score = 1
		 *     A.
		 * score = 2
		 *     B.
		 * score = 3
		 *     C.
		 * score = 4
		 *     D.
		 * score = 5
		 *     E.
		 */

		String[] methods = new String[5]; Integer[] methodsv = new Integer[5];
		methods[0] = "A."; methods[1] = "B."; methods[2] = "C."; methods[3] = "D."; methods[4] = "E."; 
		methodsv[0] = new Integer(1); methodsv[1] = new Integer(2); methodsv[2] = new Integer(3);
		methodsv[3] = new Integer(4); methodsv[4] = new Integer(5);
		library.put("Experience with methods",new PedigreeMatrix("Experience with methods",methods,methodsv));

		/**
		 * Knowledge of sources
		 *
		 * score = 1
		 *     A.
		 * score = 2
		 *     B.
		 * score = 3
		 *     C. 
		 * score = 4
		 *     D.
		 * score = 5
		 *     E.
		 */

		String[] sources = new String[5]; Integer[] sourcesv = new Integer[5];
		sources[0] = "A."; sources[1] = "B."; sources[2] = "C."; sources[3] = "D."; sources[4] = "E.";
		sourcesv[0] = new Integer(1); sourcesv[1] = new Integer(2); sourcesv[2] = new Integer(3);
		sourcesv[3] = new Integer(4); sourcesv[4] = new Integer(5);
		library.put("Knowledge of sources",new PedigreeMatrix("Knowledge of sources",sources,sourcesv));

		/**
		 * Breadth of assessment
		 * 
		 * score = 1
		 *     A.
		 * score = 2
		 *     B.
		 * score = 3
		 *     C. 
		 * score = 4
		 *     D.
		 * score = 5
		 *     E.
		 */

		String[] breadth = new String[5]; Integer[] breadthv = new Integer[5];
		breadth[0] = "A."; breadth[1] = "B."; breadth[2] = "C."; breadth[3] = "D."; breadth[4] = "E.";
		breadthv[0] = new Integer(1); breadthv[1] = new Integer(2); breadthv[2] = new Integer(3);
		breadthv[3] = new Integer(4); breadthv[4] = new Integer(5);
		library.put("Breadth of assessment",new PedigreeMatrix("Breadth of assessment",breadth,breadthv));

		/**
		 * Depth of assessment
		 * 
		 * score = 1
		 *     A.
		 * score = 2
		 *     B.
		 * score = 3
		 *     C. 
		 * score = 4
		 *     D.
		 * score = 5
		 *     E.
		 */

		String[] depth = new String[5]; Integer[] depthv = new Integer[5];
		depth[0] = "A."; depth[1] = "B."; depth[2] = "C."; depth[3] = "D."; depth[4] = "E.";
		depthv[0] = new Integer(1); depthv[1] = new Integer(2); depthv[2] = new Integer(3);
		depthv[3] = new Integer(4); depthv[4] = new Integer(5);
		library.put("Depth of assessment",new PedigreeMatrix("Depth of assessment",depth,depthv));

		/**
		 * Overall quality of assessment
		 * 
		 * score = 1
		 *     A.
		 * score = 2
		 *     B.
		 * score = 3
		 *     C. 
		 * score = 4
		 *     D.
		 * score = 5
		 *     E.
		 */

		String[] overall = new String[5]; Integer[] overallv = new Integer[5];
		overall[0] = "A."; overall[1] = "B."; overall[2] = "C."; overall[3] = "D."; overall[4] = "E.";
		overallv[0] = new Integer(1); overallv[1] = new Integer(2); overallv[2] = new Integer(3);
		overallv[3] = new Integer(4); overallv[4] = new Integer(5);
		library.put("Overall quality of assessment",new PedigreeMatrix("Overall quality of assessment",overall,overallv));

	}
}
