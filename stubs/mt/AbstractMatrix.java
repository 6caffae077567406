package mt;

import no.uib.cipr.matrix.sparse.FlexCompRowMatrix;

/**
 * Stand-in for the storage base class of an old Matrix Toolkits for Java release, which no
 * registry serves. It hands every call on to MTJ 1.0.4's
 * {@link no.uib.cipr.matrix.sparse.FlexCompRowMatrix}, and holds only the members that
 * due.utilities.matrix.SparseDoubleMatrix2D calls.
 */
public abstract class AbstractMatrix {

  /** The MTJ matrix that holds the values. */
  private final FlexCompRowMatrix storage;

  /** An empty matrix of the given size. */
  protected AbstractMatrix(int rows, int columns) {
    storage = new FlexCompRowMatrix(rows, columns);
  }

  /** A copy of source; deep copies its values, otherwise they are shared. */
  protected AbstractMatrix(AbstractMatrix source, boolean deep) {
    storage = new FlexCompRowMatrix(source.storage, deep);
  }

  /** Returns the value at (row, column); an unset entry is 0. */
  public double get(int row, int column) {
    return storage.get(row, column);
  }

  /** Sets the value at (row, column). */
  public void set(int row, int column, double value) {
    storage.set(row, column, value);
  }
}
