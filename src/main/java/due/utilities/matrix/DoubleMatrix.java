package due.utilities.matrix;

/**
 * Marker interface for double-precision matrices.
 */
public interface DoubleMatrix
  {
  // double version of the 'Matrix' interface
  // no method: the implementing classes declare their own element access
  }
