package due.utilities;

/**
 * A very simple interface to support copying Objects.
 */
public interface DeepCopy {
	/**
	 * Returns Object, so callers must cast the copy to its type.
	 */
	public Object deepCopy();
}
