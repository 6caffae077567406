package due.utilities.matrix;

import java.io.Serializable;

/**
 * A utility class for performing various rudimentary linear algebra functions.
 * 
 * 
 */
public class MatrixAlgebra implements Serializable{
	
	/**
	 * Returns a matrix equal to the product of the two input matrices.
	 * <p><b>Parameters: </b> <i>leftHandSide</i> - a Matrix.
	 * <p><i>rightHandSide</i> - a Matrix
	 * <p><b>Throws: </b> IllegalArgumentException</p>
	 * @param leftHandSide DoubleMatrix at left of multiplication
	 * @param rightHandSide DoubleMatrix at right of multiplication
	 * @return a DoubleMatrix2D of left times right
	 * @throws IllegalArgumentException
	 */
	public DoubleMatrix2D multiply(final DoubleMatrix2D leftHandSide, final DoubleMatrix2D rightHandSide){
		
		//let's try and retrieve the dimensions of the matrices
		int leftR = leftHandSide.getNumberOfRows();
		int rightR = rightHandSide.getNumberOfRows();
		int rightC = rightHandSide.getNumberOfColumns();
		int leftC = leftHandSide.getNumberOfColumns();
		
		//make sure we can multiply these matrices
		//unless it's a 1x1
		if(leftC != rightR && (leftHandSide.getNumberOfElements() != 1 || rightHandSide.getNumberOfElements() != 1))
			throw new IllegalArgumentException("Error: the dimensions of the input matrices are incompatible.");
		
		// The result is leftR x rightC. For example, a 2x3 matrix times a 3x4 matrix gives 2x4,
		// each cell summing 3 products.
		double[][] product = new double[leftR][rightC];
		
		//do a quick and dirty operation for two DenseMatrix objects
		if(leftHandSide instanceof DenseDoubleMatrix2D && rightHandSide instanceof DenseDoubleMatrix2D){
			double[][] left = leftHandSide.toArray();
			double[][] right = rightHandSide.toArray();
			double sum = 0.0;
		
			for(int i = 0; i < leftR; i++){
				for(int j = 0; j < rightC; j++){
			
					sum = 0.0;
					for(int k = 0; k < leftC; k++)
						sum += left[i][k] * right[k][j];
				
					product[i][j] = sum;
				}
			}
		
			//return a new matrix object with this product
			return new DenseDoubleMatrix2D(product);
		}else{
			//otherwise go through element access and collect the result in a sparse matrix
			SparseDoubleMatrix2D_Old newSparse = new SparseDoubleMatrix2D_Old(leftR, rightC);
			
			for(int i = 0; i < leftR; i++){
				for(int j = 0; j < rightC; j++){
					
					double sum = 0.0;
					for(int k = 0; k < leftC; k++)
						sum += leftHandSide.internalGetElement(i, k) * rightHandSide.internalGetElement(k, j);
					
					// Every cell is written, including zero sums.
					newSparse.setElement(i, j, sum);
				}
			}
			
			return newSparse;
		}
		
	} 
	
	/**
	 * Returns a matrix equal to the product of the two input matrices.
	 * <p><b>Parameters: </b> <i>leftHandSide</i> - a Matrix.
	 * <p><i>rightHandSide</i> - a Matrix
	 * <p><b>Throws: </b> IllegalArgumentException</p>
	 * @param leftHandSide DoubleMatrix2D at left of multiplication
	 * @param rightHandSide DoubleMatrix1D at right of multiplication
	 * @return a DoubleMatrix1D of left times right
	 * @throws IllegalArgumentException
	 */
	public DoubleMatrix1D multiply(final DoubleMatrix2D leftHandSide,
								   final DoubleMatrix1D rightHandSide){
		
		//let's try and retrieve the dimensions of the matrices
		int leftR = leftHandSide.getNumberOfRows();
		int rightC = rightHandSide.getNumberOfRows();
		int leftC = leftHandSide.getNumberOfColumns();
		
		//make sure we can multiply these matrices
		//unless it's a 1x1
		if(leftC != rightC && (leftHandSide.getNumberOfElements() != 1 || rightHandSide.getNumberOfElements() != 1))
			throw new IllegalArgumentException("Error: the dimensions of the input matrices are incompatible.");
		
		double[] product = new double[leftR];
		
		//do a quick and dirty operation on the values of any DoubleMatrix2D
		double[][] left = leftHandSide.toArray();
		double[] right = rightHandSide.toArray();
		double sum = 0.0;
	
		for(int i = 0; i < leftR; i++){
			
			sum = 0.0;
			for(int k = 0; k < leftC; k++)
				sum += left[i][k] * right[k];
	
			product[i] = sum;
	
		}
	
		//return a new matrix object with this product
		return new DenseDoubleMatrix1D(product);
		
	} 
	
	/**
	 * Returns a matrix equal to the product of the two input matrices.
	 * <p><b>Parameters: </b> <i>leftHandSide</i> - a Matrix
	 * <p><i>rightHandSide</i> - a Matrix
	 * <p><b>Throws: </b> IllegalArgumentException
	 * @param leftHandSide DoubleMatrix1D at left of multiplication
	 * @param rightHandSide DoubleMatrix2D at right of multiplication
	 * @return a DoubleMatrix1D of left times right
	 * @throws IllegalArgumentException
	 */
	public DoubleMatrix1D multiply(final DoubleMatrix1D leftHandSide,
			   					   final DoubleMatrix2D rightHandSide){
		//let's try and retrieve the dimensions of the matrices
		int rightR = rightHandSide.getNumberOfRows();
		int leftR = leftHandSide.getNumberOfRows();
		int rightC = rightHandSide.getNumberOfColumns();
		
		//make sure we can multiply these matrices
		//unless it's a 1x1
		if(leftR != rightR && (leftHandSide.getNumberOfElements() != 1 || rightHandSide.getNumberOfElements() != 1))
			throw new IllegalArgumentException("Error: the dimensions of the input matrices are incompatible.");
		
		double[] product = new double[rightC];
		
		//do a quick and dirty operation on the values of any DoubleMatrix2D
		double[] left = leftHandSide.toArray();
		double[][] right = rightHandSide.toArray();
		double sum = 0.0;
		
		for(int i = 0; i < rightC; i++){
			
			sum = 0.0;
			for(int k = 0; k < leftR; k++)
				sum += left[k] * right[k][i];
			
			product[i] = sum;
	
		}
	
		//return a new matrix object with this product
		return new DenseDoubleMatrix1D(product);

	}
	
	/**
	 * Returns the input matrix raised to the given power.
	 * <p><b>Parameters: </b> <i>input</i> - a Matrix.
	 * <p><i>power</i> - the exponent
	 * <p><b>Throws: </b> IllegalArgumentException</p>
	 * @param input DoubleMatrix2D to be raised to the power
	 * @param power positive exponent
	 * @return a DoubleMatrix2D equal to input raised to power
	 * @throws IllegalArgumentException
	 */
	public DoubleMatrix2D power(final DoubleMatrix2D input, final int power) throws IllegalArgumentException{
		
		//make sure the power is a positive
		if(power < 1){
			throw new IllegalArgumentException("Enter a positive power.");
		}
		
		//if power is 1, we just want to return the same matrix
		if(power == 1){
			// Returns a copy so the result never aliases the input.
			return (DoubleMatrix2D)input.deepCopy();
		}
		
		//temporary matrix
		DoubleMatrix2D newMatrix = input;
		
		//maximum power
		int stop = power - 1;
		
		for(int i = 0; i < stop; i++){
			newMatrix = multiply(newMatrix, input);
		}
		
		return newMatrix;
	}
	
	/**
	 * Returns a matrix equal to the sum of the two input matrices.
	 * <p><b>Parameters: </b> <i>leftHandSide</i> - a Matrix.
	 * <p><i>rightHandSide</i> - a Matrix
	 * <p><b>Throws: </b> IllegalArgumentException</p>
	 * @param leftHandSide DoubleMatrix2D at left of addition
	 * @param rightHandSide DoubleMatrix2D at right of addition
	 * @return a DoubleMatrix2D which is the sum of left and right
	 * @throws IllegalArgumentException
	 */
	public DoubleMatrix2D add(final DoubleMatrix2D leftHandSide, final DoubleMatrix2D rightHandSide){
		
		//let's try and retrieve the dimensions of the matrices
		int leftR = leftHandSide.getNumberOfRows();
		int rightR = rightHandSide.getNumberOfRows();
		int rightC = rightHandSide.getNumberOfColumns();
		int leftC = leftHandSide.getNumberOfColumns();
		
		//make sure we can add these matrices
		if(leftC != rightC || leftR != rightR)
			throw new IllegalArgumentException("Error: the dimensions of the input matrices are incompatible.");
		
		double[][] sum = new double[leftR][leftC];
		
		//do a quick and dirty operation for two DenseMatrix objects
		if(leftHandSide instanceof DenseDoubleMatrix2D && rightHandSide instanceof DenseDoubleMatrix2D){
			double[][] left = leftHandSide.toArray();
			double[][] right = rightHandSide.toArray();
			
			for(int i = 0; i < leftR; i++){
				for(int j = 0; j < rightC; j++){
			
					sum[i][j] = left[i][j] + right[i][j];
					
				}
			}
		
			//return a new matrix object with this sum
			return new DenseDoubleMatrix2D(sum);
		}else{
			//otherwise go through element access and collect the result in a sparse matrix
			SparseDoubleMatrix2D_Old newSparse = new SparseDoubleMatrix2D_Old(leftR, rightC);
			
			for(int i = 0; i < leftR; i++){
				for(int j = 0; j < rightC; j++){
					
					newSparse.setElement(i, j, leftHandSide.internalGetElement(i, j) + rightHandSide.internalGetElement(i, j));
					
				}
			}
			
			return newSparse;
		}
		
	}
	
	/**
	 * Returns a matrix equal to the difference of the two input matrices.
	 * <p><b>Parameters: </b> <i>leftHandSide</i> - a Matrix.
	 * <p><i>rightHandSide</i> - a Matrix
	 * <p><b>Throws: </b> IllegalArgumentException</p>
	 * @param leftHandSide DoubleMatrix2D at left of subtraction
	 * @param rightHandSide DoubleMatrix2D at right of subtraction
	 * @return a DoubleMatrix2D which is left minus right
	 * @throws IllegalArgumentException
	 */
	public DoubleMatrix2D subtract(final DoubleMatrix2D leftHandSide, final DoubleMatrix2D rightHandSide){
		
		//let's try and retrieve the dimensions of the matrices
		int leftR = leftHandSide.getNumberOfRows();
		int rightR = rightHandSide.getNumberOfRows();
		int rightC = rightHandSide.getNumberOfColumns();
		int leftC = leftHandSide.getNumberOfColumns();
		
		//make sure we can subtract these matrices
		if(leftC != rightC || leftR != rightR)
			throw new IllegalArgumentException("Error: the dimensions of the input matrices are incompatible.");
		
		double[][] sum = new double[leftR][leftC];
		
		//do a quick and dirty operation for two DenseMatrix objects
		if(leftHandSide instanceof DenseDoubleMatrix2D && rightHandSide instanceof DenseDoubleMatrix2D){
			double[][] left = leftHandSide.toArray();
			double[][] right = rightHandSide.toArray();
			
			for(int i = 0; i < leftR; i++){
				for(int j = 0; j < rightC; j++){
					
					sum[i][j] = left[i][j] - right[i][j];
					
				}
			}
			
			//return a new matrix object with this difference
			return new DenseDoubleMatrix2D(sum);
		}else{
			//otherwise go through element access and collect the result in a sparse matrix
			SparseDoubleMatrix2D_Old newSparse = new SparseDoubleMatrix2D_Old(leftR, rightC);
			
			for(int i = 0; i < leftR; i++){
				for(int j = 0; j < rightC; j++){
					
					newSparse.setElement(i, j, leftHandSide.internalGetElement(i, j) - rightHandSide.internalGetElement(i, j));
					
				}
			}
			
			return newSparse;
		}
		
	}
	
}
