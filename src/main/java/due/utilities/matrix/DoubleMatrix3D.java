package due.utilities.matrix;

import due.utilities.mathutil.DoubleDoubleFunction;
import due.utilities.mathutil.DoubleFunction;

/**
 * Abstract base for 3D double matrices; the assign and toString bodies work only through
 * internalGetElement and internalSetElement, so any subclass storage layout is supported.
 */
public abstract class DoubleMatrix3D extends Matrix3D implements DoubleMatrix
  {
  // three dimensional matrix of double-precision values
  // abstract class: to be inherited by the implementing classes
  
  
  // setting values
  
  public abstract void setElement(Object rowKey, Object columnKey, Object layerKey, double value)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // sets the value of a specified cell of the matrix to the value provided
  // values can be set only for cells corresponding to keys specified in rowKeys and columnKeys
  // throws IndexOutOfBoundsException if either the row, column or depth Objects are invalid
  
  
  public abstract void internalSetElement(int row, int column, int depth, double value)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // for normal matrix, sets the value of the specified cell
  // for regular matrix, sets the value of the cell at position (row, column, depth) of the source array
  //
  // throws IndexOutOfBoundsException if the specified row or column index is outside the bounds of the array
  
  
  
  // retrieving values
  
  public abstract double getElement(Object rowKey, Object columnKey, Object layerKey)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // returns the value of the specified cell of the matrix
  // method reads values from cells corresponding to keys specified in rowKeys and columnKeys
  // throws IndexOutOfBoundsException if either the row, column or depth Objects are invalid
  
  
  public abstract double internalGetElement(int row, int column, int depth)
  throws IndexOutOfBoundsException;
  // *** override of inherited method ***
  // returns the value stored in the cell of the data structure with position specified by
  // the index values (row, column, depth) provided as arguments
  //
  // throws IndexOutOfBoundsException if the row, column or depth parameters do not correspond to a valid position
  // in the matrix 
  
  
  
  // returning (extracting) data
  
  public abstract double[][][] toArray()
  throws OutOfMemoryError;
  // *** override of inherited method ***
  // extracts all the double-precision values from the matrix and returns a 3D array
  
  
  
  // matrix operations
  
  public abstract DoubleMatrix3D transposeMatrix();
  // *** override of inherited method ***
  // transposes the matrix object (swap bits of the transposed boolean flag of this object)
  // does not affect the underlying data structure
  // key data are not exchanged between rows and columns
  
  
  
  // standardisation
  
  public DoubleMatrix assign(DoubleFunction function, boolean inPlace)
  throws ArithmeticException, IllegalArgumentException
    {
    // applies the function provided as argument to all elements of the matrix
    // returns a new instance of a matrix
    // if 'inPlace' is true, the results are stored in-place in the original matrix
    //
    // known arithmetic particularities:
    // - dividing a finite number by zero yields +/- Infinity
    // - dividing zero by zero or infinity by infinity yields NaN
    //
    // throws ArithmeticException if a mathematical error emerges (such as division by zero)
    
    DoubleMatrix3D newMatrix = null;
    
    // where the assignment takes place
    if (inPlace)
      {
      // note: no copy
      // in-place transformation applied to this matrix
      newMatrix = this;
      }
    else
      {
      // printing some information
      System.out.println("Creating a new dense matrix.");
      
      // a new MATRIX object, based on a DENSE array is created to populate the result
      // NOTE: only dense matrices of doubles are allowed to contain the result of an assignment
      newMatrix = new DenseDoubleMatrix3D(nRows, nColumns, nDepth);
      }
      
    // performing the assignment
    for (int i=0; i<nRows; i++) for (int j=0; j<nColumns; j++) for (int k=0; k<nDepth; k++)
      newMatrix.internalSetElement(i, j, k, function.apply(internalGetElement(i, j, k)));
      
    // returning pointer to the new matrix
    return newMatrix;
    }
  /**
   * Same as the plain unary assign, but cells equal to blankValue are skipped; when not in place,
   * those cells keep blankValue in the new dense matrix.
   */
  public DoubleMatrix assign(DoubleFunction function, boolean inPlace, double blankValue)
  throws ArithmeticException, IllegalArgumentException
    {
    // applies the function provided as argument to all the elements of the matrix that are different
    // from 'blankValue' (e.g. for performing maths involving missing data)
    // returns a new instance of a matrix
    // if 'inPlace' is true, the results are stored in the original matrix
    //
    // known arithmetic particularities:
    // - dividing a finite number by zero yields +/- Infinity
    // - dividing zero by zero or infinity by infinity yields NaN
    //
    // throws ArithmeticException if a mathematical error emerges (such as division by zero)
    
    DoubleMatrix3D newMatrix = null;
    // Holds the current cell so it is read only once, both for the blank test and for the function
    // argument.
    double v = 0.0d;
    
    // where the assignment takes place
    if (inPlace)
      {
      // note: no copy
      // in-place transformation applied to this matrix
      newMatrix = this;
      }
    else
      {
      // printing some information
      System.out.println("Creating a new dense matrix.");
      
      // a new MATRIX object, based on a DENSE array is created to populate the result
      // NOTE: only dense matrices of doubles are allowed to contain the result of an assignment
      newMatrix = new DenseDoubleMatrix3D(nRows, nColumns, nDepth);
      }
      
    // performing the assignment
    for (int i=0; i<nRows; i++) for (int j=0; j<nColumns; j++) for (int k=0; k<nDepth; k++)
      {
      // A NaN blankValue never matches because NaN != NaN is always true, so NaN cells are still
      // transformed.
      v = internalGetElement(i, j, k);
      // Skipped cells keep blankValue, in place and in a new matrix.
      if (v != blankValue) newMatrix.internalSetElement(i, j, k, function.apply(v));
      else newMatrix.internalSetElement(i, j, k, v);
      }
      
    // returning pointer to the new matrix
    return newMatrix;
    }



  // applying functions to matrices

  public DoubleMatrix assign(DoubleMatrix input, DoubleDoubleFunction function, boolean inPlace)
  throws ArithmeticException, IllegalArgumentException
    {
    // applies a binary function provided as argument to all pairs of elements of this matrix and of
    // the matrix provided as a parameter (which must be of the SAME instance class as this matrix)
    // elements are indexed in exactly the same way in the two matrices, i.e. they must have the same size too
    // method iterates over the matrices in lexicographical order (i.e. by row, then column, then layer)
    // and input elements are retrieved through indices, but this is done internally, to avoid losing time on unnecessary checks
    // returns a new instance of matrix, or if 'inPlace' is true,
    // the pointer to the new result is set to the original matrix
    //
    // known arithmetic particularities:
    // - dividing a finite number by zero yields +/- Infinity
    // - dividing zero by zero or infinity by infinity yields NaN
    //
    // throws IllegalArgumentException if this and input matrices have different dimensions
    // throws ArithmeticException if a mathematical error emerges (such as division by zero)

    // safety checks
    if (!hasEquivalentDimensions((Matrix) input, false)) throw new IllegalArgumentException("Error: the matrix dimensions are inconsistent.");
    
    // When inPlace is true the result aliases this matrix, so each cell is overwritten right after
    // it is read; this is correct only because every cell is read and written exactly once, in the
    // same order.
    DoubleMatrix3D newMatrix = null;
    
    // where the assignment takes place
    if (inPlace)
      {
      // note: no copy
      // in-place transformation applied to this matrix
      newMatrix = this;
      }
    else
      {
      // printing some information
      System.out.println("Creating a new dense matrix.");
      
      // a new MATRIX object, based on a DENSE array is created to populate the result
      // NOTE: only dense matrices of doubles are allowed to contain the result of an assignment
      newMatrix = new DenseDoubleMatrix3D(nRows, nColumns, nDepth);
      }
      
    // performing the assignment
    for (int i=0; i<nRows; i++) for (int j=0; j<nColumns; j++) for (int k=0; k<nDepth; k++)
      newMatrix.internalSetElement(i, j, k, function.apply(internalGetElement(i, j, k), ((DoubleMatrix3D) input).internalGetElement(i, j, k)));

    // returning pointer to the new matrix
    return newMatrix;
    }
  /**
   * Binary version with blanks: only this matrix's value is tested against blankValue; the input's
   * value at the same cell is never tested.
   */
  public DoubleMatrix assign(DoubleMatrix input, DoubleDoubleFunction function, boolean inPlace, double blankValue)
  throws ArithmeticException, IllegalArgumentException
    {
    // applies a binary function provided as argument to all pairs of elements of this matrix and of
    // the matrix provided as a parameter (which must be of the SAME instance class as this matrix)
    // elements are indexed in exactly the same way in the two matrices, i.e. they must have the same size too
    // method iterates over the matrices in lexicographical order (i.e. by row, then column, then layer)
    // and input elements are retrieved through indices, but this is done internally, to avoid losing time on unnecessary checks
    // returns a new instance of matrix, or if 'inPlace' is true,
    // the pointer to the new result is set to the original matrix.
    //
    // NOTE: if the value of this matrix in a pair is equal to "blankValue", then
    //       no mathematical operation is performed and that cell of the result keeps "blankValue".
    //
    // known arithmetic particularities:
    // - dividing a finite number by zero yields +/- Infinity
    // - dividing zero by zero or infinity by infinity yields NaN
    //
    // throws IllegalArgumentException if this and input matrices have different dimensions
    // throws ArithmeticException if a mathematical error emerges (such as division by zero)

    // safety checks
    if (!hasEquivalentDimensions((Matrix) input, false)) throw new IllegalArgumentException("Error: the matrix dimensions are inconsistent.");
    
    // The input is cast to DoubleMatrix3D in the loop, so a non-3D or non-double input that passes
    // the dimension check fails with ClassCastException.
    DoubleMatrix3D newMatrix = null;
    // Holds this matrix's value at (i, j, k), the one tested against blankValue.
    double v = 0.0d;
    
    // where the assignment takes place
    if (inPlace)
      {
      // note: no copy
      // in-place transformation applied to this matrix
      newMatrix = this;
      }
    else
      {
      // printing some information
      System.out.println("Creating a new dense matrix.");
      
      // a new MATRIX object, based on a DENSE array is created to populate the result
      // NOTE: only dense matrices of doubles are allowed to contain the result of an assignment
      newMatrix = new DenseDoubleMatrix3D(nRows, nColumns, nDepth);
      }
      
    // performing the assignment
    for (int i=0; i<nRows; i++) for (int j=0; j<nColumns; j++) for (int k=0; k<nDepth; k++)
      {
      // The input cell is fetched only when this cell is not blank, so a blank cell never touches
      // the input.
      v = internalGetElement(i, j, k);
      // With inPlace true and input == this, the function receives the same value twice, and each
      // cell is updated only after both of its reads.
      if (v != blankValue) newMatrix.internalSetElement(i, j, k, function.apply(v, ((DoubleMatrix3D) input).internalGetElement(i, j, k)));
      else newMatrix.internalSetElement(i, j, k, v);
      }

    // returning pointer to the new matrix
    return newMatrix;
    }



  // printing matrices
  
  public String toString(Object layerKey)
  throws IllegalArgumentException
    {
    // converts the matrix into a string of values
    // includes row and column keys in the string (on the current layer only)
    // this should be used carefully with large matrices
    //
    // throws IllegalArgumentException if the specified layer key does not exist
    
    // checking whether the key exists
    if (!depthKeys.contains(layerKey)) throw new IllegalArgumentException("Invalid layer declaration.");
    
    // StringBuffer grows with every cell, so output size is roughly nRows * nColumns entries for
    // the chosen layer.
    StringBuffer s = new StringBuffer();
    // Holds the row key printed at the start of each output line.
    Object row = null;

   // With zero rows the loop never runs and an empty string is returned, with no column header
   // either.
   for (int i=0; i<nRows; i++)
      {
      // Row labels come from rowKeys by position, so rowKeys must hold at least nRows entries.
      row = rowKeys.get(i);

      // The column header is written once, before the first data row, so it appears only when
      // there is at least one row.
      if (i == 0)
        {
        // A leading tab keeps the header aligned past the row-label column.
        s.append("\t");
        // Each column key is printed in brackets, followed by a tab that separates it from the
        // next.
        for (int p=0; p<nColumns; p++) s.append("["+ columnKeys.get(p).toString() +"]"+ "\t");
        }

      // Each row starts on a new line using the platform line separator, so output differs between
      // operating systems.
      s.append(System.getProperty("line.separator") + "["+ row.toString() +"]"+ "\t");

      // The layer index is looked up again for every cell; the contains check above guarantees it
      // is never -1.
      for (int j=0; j<nColumns; j++) s.append(internalGetElement(i, j, depthKeys.indexOf(layerKey)) +"\t");
      }

    // The output has no trailing line separator; it ends with the last cell's tab.
    return s.toString();
  	}
  /**
   * Variant that truncates values to decimalPlaces digits when printing.
   */
  public String toString(Object layerKey, int decimalPlaces)
  throws IllegalArgumentException
    {
    // converts the matrix into a string of values and rounds the content of the matrix
    // includes row and column keys in the string (on the current layer only)
    // this should be used carefully with large matrices
    //
    // throws IllegalArgumentException if the specified layer key does not exist
    
    // checking whether the key exists
    if (!depthKeys.contains(layerKey)) throw new IllegalArgumentException("Invalid layer declaration.");
    
    // StringBuffer grows with every cell of the chosen layer.
    StringBuffer s = new StringBuffer();
    // Holds the row key printed at the start of each output line.
    Object row = null;
      
   // With zero rows the result is an empty string.
   for (int i=0; i<nRows; i++)
      {
      // Row labels come from rowKeys by position.
      row = rowKeys.get(i);

      // The header is written only before the first row.
      if (i == 0)
        {
        // A leading tab aligns the header with the data columns.
        s.append("\t");
        // Each column key is printed in brackets, followed by a tab.
        for (int p=0; p<nColumns; p++) s.append("["+ columnKeys.get(p).toString() +"]"+ "\t");
        }

      // Each row label starts a new line, using the platform line separator.
      s.append(System.getProperty("line.separator") + "["+ row.toString() +"]"+ "\t");

      // floor truncates toward negative infinity rather than rounding: with 2 places, 1.239 gives
      // 1.23 and -1.231 gives -1.24. Binary doubles can still print extra digits.
      for (int j=0; j<nColumns; j++) s.append((Math.floor(internalGetElement(i, j, depthKeys.indexOf(layerKey))*(Math.pow(10.0d, decimalPlaces))) / (Math.pow(10.0d, decimalPlaces)) +"\t"));
      }

    // The output ends with a tab and no final line separator.
    return s.toString();
  	}

  }
