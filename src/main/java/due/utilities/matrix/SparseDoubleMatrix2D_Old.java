package due.utilities.matrix;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class is used to represent a sparse double precision
 * matrix with accompanying row and column keys. Only non-zero values
 * are stored, keyed by their row and column indices.
 *
 * keyData is used to store an instance of the object type for the matrix rows and columns.
 */
public class SparseDoubleMatrix2D_Old extends DoubleMatrix2D
   implements DoubleMatrix {

   // This data structure stores the 2d matrix of
   // data values (keyed).
   private HashMap matrixValues = null;

   // This data structure stores the keys of the rows.
   private HashMap matrixRowKeys;

   // This data structure stores the keys for the columns.
   private HashMap matrixColumnKeys;

   // Flag for whether the matrix is symmetric.
   private boolean isSymmetric = false;

   // Default contructor initializes an empty matrix...
   // The keys are just indexed (positive rows and columns only).
   public SparseDoubleMatrix2D_Old(int rows, int columns)
      throws IllegalArgumentException {
      // Both dimensions must be at least 1; otherwise the else branch throws before any structure
      // is created.
      if ((rows > 0) && (columns > 0)) {
         int i, j;

         // Initialize the data structures...
         matrixRowKeys = new HashMap(rows);
         matrixColumnKeys = new HashMap(columns);
         rowKeys = new Vector(rows);
         columnKeys = new Vector(columns);

         // Initialize the maps during the construction of the row keys vector.
         for (i = 0; i < rows; i++) {
            Integer rowKey = new Integer(i);
            // Each key maps to its own index, so index-based and key-based lookups resolve to the
            // same MatrixKey.
            matrixRowKeys.put(rowKey, new Integer(i));
            rowKeys.add(rowKey);
         }

         // Initialize the maps during the construction of the column keys vector.
         for (j = 0; j < columns; j++) {
            Integer columnKey = new Integer(j);
            matrixColumnKeys.put(columnKey, new Integer(j));
            columnKeys.add(columnKey);
         }
         // Starts empty: an unset entry reads as 0.0, so a new matrix is all zeros.
         matrixValues = new HashMap();

         // Let's define our keyData element to just be a baby 0.
         keyData = new Integer(0);

         nRows = rows;
         nColumns = columns;
         // regularMatrix marks keys that are plain indices, which lets containsElement skip the
         // key-to-index maps.
         regularMatrix = true;
      }
      else
         throw new IllegalArgumentException(
            "Error: numbers of rows and columns must both exceed 0.");
   }

   // Constructor with row and column keys. No data values
   // entered initially.
   public SparseDoubleMatrix2D_Old(Object[] rows, Object[] columns) {
      int i, j;
      nRows = rows.length;
      nColumns = columns.length;

      // Initialize the data structures...
      matrixRowKeys = new HashMap(nRows);
      matrixColumnKeys = new HashMap(nColumns);

      // Initialize these data structures. Initialize their elements
      // during their construction as we loop over them.
      rowKeys = new Vector(nRows);
      columnKeys = new Vector(nColumns);

      // Determine the class type of the first row element.
      Class rowClass = rows[0].getClass();
      // The first row and column keys set the one key class allowed; an empty array throws
      // ArrayIndexOutOfBoundsException here.
      Class columnClass = columns[0].getClass();

      // Initialize the maps during the construction of the row keys vector.
      for (i = 0; i < nRows; i++) {
         Object rowKey = rows[i];
         // Check for mixed class data types!
         if (rowKey.getClass() != rowClass)
            throw new IllegalArgumentException(
               "Matrix keys cannot contain objects of mixed class type.");
         // A repeated key overwrites its earlier map entry, so that key resolves to its last
         // position while rowKeys still lists it twice.
         matrixRowKeys.put(rows[i], new Integer(i));
         rowKeys.add(rowKey);
      }

      // Initialize the maps during the construction of the column keys vector.
      for (j = 0; j < nColumns; j++) {
         Object columnKey = columns[j];
         // Check for mixed class data types!
         if (columnKey.getClass() != columnClass)
            throw new IllegalArgumentException(
               "Matrix keys cannot contain objects of mixed class type.");
         matrixColumnKeys.put(columns[j], new Integer(j));
         columnKeys.add(columnKey);
      }
      matrixValues = new HashMap();
      // keyData takes the first row key as the sample of the key type.
      keyData = rows[0];
      regularMatrix = false;
   }

   // Constructor creates a matrix from a an input array.
   // Throws exception for zero dimensions.
   public SparseDoubleMatrix2D_Old(double[][] input)
      throws IllegalArgumentException {
      nRows = input.length;
      // An empty input array throws ArrayIndexOutOfBoundsException here before the dimension check
      // runs; column count is taken from row 0 alone.
      nColumns = input[0].length;
      // Check for non-zero dimensions.
      if ((nRows != 0) && (nColumns != 0)) {
         int i, j;

         // Initialize the data structures...
         matrixRowKeys = new HashMap(nRows);
         matrixColumnKeys = new HashMap(nColumns);

         // Initialize these data structures. Initialize their elements
         // during their construction as we loop over them.
         rowKeys = new Vector(nRows);
         columnKeys = new Vector(nColumns);

         // Initialize the maps during the construction of the row keys vector.
         for (i = 0; i < nRows; i++) {
            Integer rowKey = new Integer(i);
            matrixRowKeys.put(rowKey, new Integer(i));
            rowKeys.add(rowKey);
         }

         // Initialize the maps during the construction of the column keys vector.
         for (j = 0; j < nColumns; j++) {
            Integer columnKey = new Integer(j);
            matrixColumnKeys.put(columnKey, new Integer(j));
            columnKeys.add(columnKey);
         }
         // matrixValues must exist before the copy loop below, because setElement writes into it.
         matrixValues = new HashMap();

         // Copy the input values into the matrix.
         for (int p = 0; p < nRows; p++)
            for (int q = 0; q < nColumns; q++) {
               // The keys are Integer indices, so each index boxes to a key found in the maps.
               // Zero inputs are removed, not stored, so only non-zero values take space.
               this.setElement(p, q, input[p][q]);
            }
         keyData = new Integer(0);
         regularMatrix = true;
      }
      else
         throw new IllegalArgumentException(
            "Error: numbers of rows and columns must both exceed 0.");
   }

   /**
    * Constructor for an empty matrix which may be flagged as symmetric.
    */
   public SparseDoubleMatrix2D_Old(int rows, int columns, boolean symmetric)
      throws IllegalArgumentException {
      this(rows, columns);
      // isSymmetric is set only after the delegated constructor returns, so no key is built as
      // symmetric while the matrix is being built.
      isSymmetric = symmetric;
   }

   /** Constructor. **/
   public SparseDoubleMatrix2D_Old(Object[] rows, Object[] columns,
                                   boolean symmetric) {
      this(rows, columns);
      isSymmetric = symmetric;
   }

   /** Constructor. **/
   public SparseDoubleMatrix2D_Old(double[][] input, boolean symmetric)
      throws IllegalArgumentException {
      this(input);
      isSymmetric = symmetric;
      // The values were stored before the flag was set: a symmetric matrix stores them again under
      // keys built for it. Zeros are skipped so that they never remove a mirror entry.
      if (symmetric) {
         matrixValues.clear();
         for (int p = 0; p < nRows; p++)
            for (int q = 0; q < nColumns; q++)
               if (input[p][q] != 0.0) this.setElement(p, q, input[p][q]);
      }
   }

   // Here is the class that we're going to use for keeping matrices
   // distinct in the map.
   private class MatrixKey {
      private int row = 0; // The row index.
      private int column = 0; // The column index.
      private int hashCode = 0; // The hash code for this function.

      /** Define the elements of the matrix key. **/
      public MatrixKey(int rowNumber, int columnNumber) {
         row = rowNumber;
         column = columnNumber;
         // In symmetric mode the hash uses min then max, so (2, 5) and (5, 2) get equal hashes,
         // matching equals below.
         if (isSymmetric) {
            // This hash is the same when the input representation
            // for the row and column are swapped.
            hashCode = ((new Integer(Math.min(rowNumber, columnNumber)).
                         toString()) +
                        (new Integer(Math.max(rowNumber, columnNumber)).
                         toString())).hashCode();
         }
         else {
            // The hash comes from the two indices written as one string, so (1, 23) and (12, 3)
            // collide. That only costs speed, since equals still tells them apart.
            hashCode = ((new Integer(row).toString()) +
                        (new Integer(column).toString())).hashCode();
         }

      }

      /** Check if keys are equal. **/
      public boolean equals(Object object) {
         if (object instanceof MatrixKey) {
            if (isSymmetric) {
               // In symmetric mode a key equals itself or its mirror, so one stored entry serves
               // both (i, j) and (j, i).
               if (((((MatrixKey) object).column == row) &&
                    (((MatrixKey) object).row == column)) ||
                   ((((MatrixKey) object).column == column) &&
                    (((MatrixKey) object).row == row)))
               { return true; }
               else { return false; }
            }
            else {
               return ((((MatrixKey) object).column == column) &&
                       (((MatrixKey) object).row == row));
            }
         }
         else
            return false;
      }

      public int hashCode() {
         // The hash is computed once at construction; the row and column fields must not change
         // afterwards or map lookups break.
         return hashCode;
      }
   }

   /**
    * Creates a deep copy of the DoubleMatrix2D instance and returns a cloned
    * matrix.
    * @return The cloned matrix.
    */
   public Matrix deepCopy() {

      // Create the new matrix.
      SparseDoubleMatrix2D_Old newSparseMatrix = new SparseDoubleMatrix2D_Old(1, 1);
      // Copy the data stored in the maps.
      newSparseMatrix.matrixRowKeys.clear();
      // The 1x1 template holds key 0 in its maps and vectors. These are cleared so only this
      // matrix's keys get copied.
      newSparseMatrix.matrixColumnKeys.clear();
      newSparseMatrix.rowKeys.clear();
      newSparseMatrix.columnKeys.clear();

      newSparseMatrix.matrixRowKeys.putAll(matrixRowKeys);
      newSparseMatrix.matrixColumnKeys.putAll(matrixColumnKeys);
      // Map entries are copied by reference; Double values are immutable, so the copies do not
      // share changeable state.
      newSparseMatrix.matrixValues.putAll(matrixValues);
      newSparseMatrix.rowKeys.addAll(rowKeys);
      newSparseMatrix.columnKeys.addAll(columnKeys);
      // Copy the scalar values at the end.
      newSparseMatrix.isSymmetric = isSymmetric;
      // Scalars are set after the collections so the counts describe the copied keys.
      newSparseMatrix.regularMatrix = regularMatrix;
      newSparseMatrix.transposed = transposed;
      newSparseMatrix.nRows = nRows;
      newSparseMatrix.nColumns = nColumns;
      // keyData comes from the copied first row key, not from the template's Integer.
      newSparseMatrix.keyData = (newSparseMatrix.rowKeys).get(0);
      // Return the new matrix.
      return newSparseMatrix;
   }

   /**
    * Conversion to a one-dimensional matrix is not implemented; this method
    * always throws an exception.
    * @return Never returns normally.
    */
   public Matrix1D to1D() {

      // Always throws; no 1D view exists for this class.
      throw new IllegalArgumentException("Method not yet implemented.");

   }

   /**
    * Convert the DoubleMatrix2D structure to a double[][] array.
    * @return a double[][] representation of the matrix.
    */
   public double[][] toArray() throws OutOfMemoryError {

      try {
         int rows = this.getNumberOfRows();
         int columns = this.getNumberOfColumns();
         double[][] doubleArray = new double[rows][columns];
         for (int i = 0; i < rows; i++)
            for (int j = 0; j < columns; j++) {
               doubleArray[i][j] = this.internalGetElement(i, j);

            }

         return doubleArray;
      }
      catch (OutOfMemoryError e) {
         // Rethrown with a size message; the array needs rows*columns doubles whether or not
         // entries are set.
         throw new OutOfMemoryError("Error: the matrix is too large.");
      }
   }

   /**
    * Returns the number of non-zero entries in the matrix.
    * @return The number of non-zero entries in the matrix.
    */
   public int getCardinality() {
      int cardinality = matrixValues.size();
      // In symmetric mode an entry off the diagonal stands for two positions.
      if (isSymmetric)
         for (Iterator i = matrixValues.keySet().iterator(); i.hasNext(); ) {
            MatrixKey key = (MatrixKey) i.next();
            if (key.row != key.column) cardinality++;
         }
      return cardinality;
   }

   /**
    * Determines the number of zero entries in the matrix.
    * @return The number of zero entries in the matrix.
    */
   public int getNumberOfZeros() {
      // Counts positions through getCardinality, so in symmetric mode an entry off the diagonal
      // counts twice. rows*columns is int math and can overflow for large dimensions.
      return (nRows * nColumns) - getCardinality();
   }

   /**
    * Checks the matrix to determine whether an entry with the given indices
    * has previously been set.
    * @param rowIndex The row index to check.
    * @param columnIndex The column index to check.
    * @return Returns a boolean where true means that the element has previously been set
    * and false means that the element has yet to be set.
    */
   public boolean containsElement(int rowIndex, int columnIndex) {
      if (this.isValidElement(rowIndex, columnIndex)) {
         // This probably should throw and exception for invalid inputs.
         if (this.regularMatrix) {
            // With index keys the indices go straight into the MatrixKey with no map lookup.
            return matrixValues.
               containsKey(new MatrixKey(rowIndex, columnIndex));
         }
         else {
            // Non-index keys are looked up by boxed Integer in the key maps; an absent key gives
            // null, which fails when the MatrixKey is built.
            return matrixValues.
               containsKey(new MatrixKey( (Integer) matrixRowKeys.get(new Integer(
                  rowIndex)), (Integer) matrixColumnKeys.get(new Integer(
                     columnIndex))));
         }
      }
      else {
         return false;
      }
   }

   /**
    * Checks the matrix to determine whether an entry with the given indices
    * has previously been set.
    * @param rowKey The row index to check.
    * @param columnKey The column index to check.
    * @return Returns a boolean where true means that the element has previously been set
    * and false means that the element has yet to be set.
    */
   public boolean containsElement(double rowKey, double columnKey) {
      if (this.isValidElement(rowKey, columnKey)) {
         // This probably should throw an exception for invalid inputs.
         return matrixValues.containsKey(new MatrixKey(
            (Integer) matrixRowKeys.get(new Double(rowKey)),
            (Integer) matrixColumnKeys.get(new Double(columnKey))));

      }
      else {
         return false;
      }
   }

   /**
    * Checks the matrix to determine whether an entry with the given indices
    * has previously been set.
    * @param rowKey The row index to check.
    * @param columnKey The column index to check.
    * @return Returns a boolean where <CODE>true</CODE> means that the element has previously been set
    * and <CODE>false</CODE> means that the element has yet to be set.
    */
   public boolean containsElement(Object rowKey, Object columnKey) {
      if (this.isValidElement(rowKey, columnKey)) {
         // This probably should throw an exception for invalid inputs.
         return matrixValues.containsKey(new MatrixKey(
            (Integer) matrixRowKeys.get(rowKey),
            (Integer) matrixColumnKeys.get(columnKey)));

      }
      else {
         return false;
      }
   }

   /**
    * Returns whether the matrix is flagged as symmetric.
    * @return <CODE>true</CODE> if the matrix is symmetric.
    */
   public boolean isSymmetric() {return isSymmetric; } // end isSymmetric( )

   /**
    * Returns the value of the element at the given keys, or 0.0 if it has not
    * been set. Throws an exception if the row and column isn't valid.
    * @param rowKey This object represents the row key into the matrix.
    * @param columnKey This object represents the column key into the matrix.
    * @throws IndexOutOfBoundsException
    * @return The value of the specified element.
    */
   public double getElement(Object rowKey, Object columnKey)
      throws IndexOutOfBoundsException {
      if (!this.isValidElement(rowKey, columnKey)) {
         throw new IndexOutOfBoundsException(
            "Error: the specified element is not contain within the matrix domain.");
      }
      else {
         // Unset entries are absent from the map, which is why null stands for 0.0 here.
         Double matrixValue = ( (Double) matrixValues.
                               get(new MatrixKey( (Integer) matrixRowKeys.get(
            rowKey), (Integer) matrixColumnKeys.get(columnKey))));
         if (matrixValue == null) {return 0.0; }
         else {
            return matrixValue.doubleValue();
         }
      }

   }

   /**
    * This method is used when traversing the matrix elements and keys require
    * no extra searching.
    *
    * Returns a matrix entry determined using the input index arguments.
    * @param rowIndex The row index of the desired entry.
    * @param columnIndex The column index of the desired entry.
    * @throws IndexOutOfBoundsException The method throws an <CODE>IndexOutOfBoundsException</CODE>
    * if the element indicated by the corresponding input indices is not valid for the current
    * matrix instance.
    * @return The double value stored in the element corresponding to <CODE>rowIndex</CODE>
    * and <CODE>columnIndex</CODE>.
    */
   public double internalGetElement(int rowIndex, int columnIndex) throws
      IndexOutOfBoundsException {

      // Indices go into the key unchecked; out-of-range indices just miss and read as 0.0 instead
      // of throwing.
      Double matrixValue = (Double) (matrixValues.get(new MatrixKey(rowIndex, columnIndex)));
      // Elements which were never set are zero.
      if (matrixValue == null) {return 0.0; }
      return matrixValue.doubleValue();

   }

   /**
    * Gets an Object with the current matrix's values. This method returns
    * a double array of the current matrix values.
    * @return The method returns an Object containing the matrix's values.
    */
   public Object getMatrixValues() {
      // If possible, this method should return a copy of the values using an efficient technique.
      return this.toArray();

   }

   /**
    * Getting a row is not implemented.
    * @param row The row index.
    * @throws ArrayIndexOutOfBoundsException
    * @return Never returns normally.
    */
   public Matrix1D internalGetRowAt(int row) throws
      ArrayIndexOutOfBoundsException {
      throw new UnsupportedOperationException("Method not yet implemented.");
   }

   /**
    * Getting a column is not implemented.
    * @param column The column index.
    * @throws ArrayIndexOutOfBoundsException
    * @return Never returns normally.
    */
   public Matrix1D internalGetColumnAt(int column) throws
      ArrayIndexOutOfBoundsException {
      throw new UnsupportedOperationException("Method not yet implemented.");
   }

   /**
    * This method sets the matrix value at the specified indices to the specific value.
    * @param rowKey The row index corresponding to the matrix element which should be reset.
    * @param columnKey The column index corresponding to the matrix element which should be reset.
    * @param value The value to insert into the specified matrix element.
    * @throws IndexOutOfBoundsException
    */
   public void setElement(Object rowKey, Object columnKey, double value)
      throws IndexOutOfBoundsException {

      if (!this.isValidElement(rowKey, columnKey)) {
         throw new IndexOutOfBoundsException(
            "Error: the specified element is not contain within the matrix domain.");
      }
      else {
         // Zero values are removed from the map, never stored, which keeps getCardinality equal to
         // the non-zero count.
         if (value == 0.0) {
            matrixValues.remove(new MatrixKey( ( (Integer) matrixRowKeys.get(
               rowKey)).intValue(),
                                              ( (Integer) matrixColumnKeys.get(
               columnKey)).intValue()));

         }
         else {
            // put replaces any value under an equal key, including the mirrored key in symmetric
            // mode.
            matrixValues.put( (new MatrixKey( (Integer) matrixRowKeys.get(rowKey), (Integer)
                                             matrixColumnKeys.get(columnKey))),
                             new Double(value));
         }
      }

   }

   /**
    * This method sets the matrix entry determined using the given <CODE>rowIndex</CODE>
    * and <CODE>columnIndex</CODE> arguments.
    * @param rowIndex The row index corresponding to the matrix element which should be reset.
    * @param columnIndex The column index corresponding to the matrix element which should
    * be reset.
    * @param value The value to insert into the specified matrix element.
    * @throws IndexOutOfBoundsException The method throws an <CODE>IndexOutOfBoundsException</CODE>
    * if the element indices are not valid for the current matrix.
    */
   public void internalSetElement(int rowIndex, int columnIndex, double value)
      throws IndexOutOfBoundsException {

      // Unlike setElement, this stores zeros too and checks no bounds, so getCardinality can count
      // stored zeros.
      matrixValues.put(new MatrixKey(rowIndex, columnIndex), new Double(value));

   }

   /**
    * Transposes a sparse matrix.
    * @return This method returns the corresponding transpose of the matrix.
    */
   public DoubleMatrix2D transposeMatrix() {
      // Create the new transpose.
      SparseDoubleMatrix2D_Old newTranspose = new SparseDoubleMatrix2D_Old(1, 1);
      // Copy the data stored in the maps.
      newTranspose.matrixRowKeys.clear();
      // The template's key-0 entries are cleared before the swapped keys are copied in.
      newTranspose.matrixColumnKeys.clear();
      newTranspose.rowKeys.clear();
      newTranspose.columnKeys.clear();
      // Copy the transposed stored in the maps.
      newTranspose.matrixRowKeys.putAll(matrixColumnKeys);
      newTranspose.matrixColumnKeys.putAll(matrixRowKeys);
      newTranspose.rowKeys.addAll(columnKeys);
      newTranspose.columnKeys.addAll(rowKeys);
      // Loop over the non-zero values and copy to the new matrices.
      Iterator i = matrixValues.keySet().iterator();
      Object o = null;
      MatrixKey index = null;
      while (i.hasNext()) {
         index = (MatrixKey) i.next();
         o = matrixValues.get(index);
         // Each entry is re-keyed with row and column swapped, giving value (i, j) position (j,
         // i).
         newTranspose.matrixValues.put(new MatrixKey( index.column,
            index.row), o);
      }
      // Copy the scalar values at the end.
      newTranspose.regularMatrix = this.regularMatrix;
      // keyData follows the new first row key, which was the old first column key.
      newTranspose.keyData = (newTranspose.rowKeys).get(0);
      // transposed is set to true regardless of its value on this matrix.
      newTranspose.transposed = true;
      newTranspose.isSymmetric = this.isSymmetric;
      newTranspose.nRows = this.nColumns;
      // The counts are swapped, as the keys are.
      newTranspose.nColumns = this.nRows;
      // Return the new matrix.
      return newTranspose;
   }

   /**
    * Setting the matrix values from an Object is not implemented.
    * @param matrixValues This input represents an object with the new value for the matrix entries.
    */
   public void setMatrixValues(Object matrixValues) throws
      IllegalArgumentException {
      throw new IllegalArgumentException("Method not yet implemented.");
   }

   /**
    * This method clears all the current instance's matrix values.
    */
   public void clearValues() {
      // Only the values are cleared; keys, dimensions and flags stay as they were.
      matrixValues.clear();
   }

}
