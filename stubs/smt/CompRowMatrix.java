package smt;

import mt.AbstractMatrix;

/**
 * Stand-in for the compressed row storage matrix of an old Matrix Toolkits for Java release,
 * which no registry serves. Its storage is MTJ 1.0.4's
 * {@link no.uib.cipr.matrix.sparse.FlexCompRowMatrix}, through {@link AbstractMatrix}.
 */
public class CompRowMatrix extends AbstractMatrix {

  /** An empty matrix of the given size. */
  public CompRowMatrix(int rows, int columns) {
    super(rows, columns);
  }

  /** A copy of source; deep copies its values, otherwise they are shared. */
  public CompRowMatrix(AbstractMatrix source, boolean deep) {
    super(source, deep);
  }
}
