package due.utilities.matrix;

import java.io.Serializable;

/**
 * Root of the matrix types; Serializable, so subclass fields are serialized with it.
 */
public abstract class Matrix implements Serializable
  {
  // MAIN CLASS FOR THE MATRIX PACKAGE
  // multidimensional data structures intermediate abstract class

  protected boolean transposed = false;
  // states whether the matrix was transposed (true) or not (false)

  protected Object keyData = null;
  // object type for key data

  protected boolean regularMatrix;
  // structure of the data (regular vs irregular)
  // tests whether this matrix is a normal matrix or a simplified form of a regular matrix
  //
  // a 'regular' matrix has a regular allocation of memory (array), and
  // automatically allocates row, column and layer keys as integers,
  // starting from zero, like an array; row, column and layer indices coincide with the
  // indices in the original source array


  // general methods
    
  public abstract boolean hasEquivalentDimensions(Matrix matrix, boolean testKeys);
  // checks whether the dimensions of the two matrices are identical
  // optional flag to check whether the key data is the same too
  // for exact copies, this method checks the contents of vectors with all keys
 
  public boolean equals(Object obj)
    {
    // cheks whether the object provided as argument is of the same class as this matrix

    return obj != null && this.getClass() == obj.getClass();
    }

  /**
   * Returns the sample key whose class fixes the type allowed for new keys.
   */
  public Object getIndexKey()
    {
    // returns the object key data type for this matrix

    return keyData;
    }

  /**
   * A regular matrix uses its indices as keys, which changes how validity and key checks behave.
   */
  public boolean isRegularMatrix()
    {
    // access to private variable, to determine whether
    // the current matrix contains "simplified" regular data

    return regularMatrix;
    }


  // number of elements in the matrix data structure

  public abstract int getNumberOfElements();

  
  
  // Conversions
  
  public abstract Matrix deepCopy();
  // Intermediate method: deep copies matrix values and dimensional structure into a new object
  // that is returned to the calling method
  //
  // NOTE: overridden abstract method
  // The return value is the new matrix object with the same dimensions
  // as this object and the same values

  public abstract Matrix1D to1D();
  // deep copies the matrix values into a new one-dimensional object


  // retrieving values

  public abstract Object getMatrixValues();
  // returns the object storing all the matrix values
  // OVERRIDDEN ABSTRACT METHOD




  // setting values
  // the NRows variable is set to 0 upon creating a new instance of a subclass

  public abstract void clearValues();
    // sets all the values of the matrix to null and initialises the structure to zero rows

  public abstract void setMatrixValues(Object input) throws IllegalArgumentException;
  // sets all the internal values and keys of the matrix from the array provided as argument



  // initialisation methods
  
  public static Matrix createNewDenseMatrix(Object input)
  throws IllegalArgumentException
    {
    // static method that returns a new DENSE matrix object
    // with elements provided as argument
    // assumes perfect rectangular matrices
    // Note: if a matrix of objects type is provided as input, all objects need to be of the same type
    //
    // throws IllegalArgumentException if the input is not of required type (array)

      if (input instanceof double[]) return new DenseDoubleMatrix1D((double[]) input);
      // Order matters only among Object arrays; primitive array types never match one another.
      if (input instanceof int[]) return new DenseIntegerMatrix1D((int[]) input);
      // char[] input produces a character matrix.
      if (input instanceof char[]) return new DenseCharacterMatrix1D((char[]) input);
      // boolean[] input produces a boolean matrix.
      if (input instanceof boolean[]) return new DenseBooleanMatrix1D((boolean[]) input);
      // 2D primitive arrays are checked after the 1D ones; they never overlap.
      if (input instanceof double[][]) return new DenseDoubleMatrix2D((double[][]) input);
      // int[][] input produces an integer matrix.
      if (input instanceof int[][]) return new DenseIntegerMatrix2D((int[][]) input);
      // char[][] input produces a character matrix.
      if (input instanceof char[][]) return new DenseCharacterMatrix2D((char[][]) input);
      // boolean[][] input produces a boolean matrix.
      if (input instanceof boolean[][]) return new DenseBooleanMatrix2D((boolean[][]) input);
      // 3D primitive arrays are checked here.
      if (input instanceof double[][][]) return new DenseDoubleMatrix3D((double[][][]) input);
      // int[][][] input produces an integer matrix.
      if (input instanceof int[][][]) return new DenseIntegerMatrix3D((int[][][]) input);
      // char[][][] input produces a character matrix.
      if (input instanceof char[][][]) return new DenseCharacterMatrix3D((char[][][]) input);
      // boolean[][][] input produces a boolean matrix.
      if (input instanceof boolean[][][]) return new DenseBooleanMatrix3D((boolean[][][]) input);
      // object arrays are tested from the deepest nesting, as every array of arrays is also an Object[]
      if (input instanceof Object[][][]) return new DenseObjectMatrix3D((Object[][][]) input);
      // A double[][] is also an Object[], but it is caught earlier, so it never reaches here.
      if (input instanceof Object[][]) return new DenseObjectMatrix2D((Object[][]) input);
      // The array length is passed explicitly as the size.
      if (input instanceof Object[]) return new DenseObjectMatrix1D((Object[]) input, ((Object[]) input).length);

      // the input is not an array of a supported type
      throw new IllegalArgumentException("Cannot create a new dense matrix with the specified input: the input is of unrecognised type.");
    }
  
  }
