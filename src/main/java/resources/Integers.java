package resources;

/**
 * The integers that this code reads under these names.
 */
public final class Integers {
    public static final int gridColumnCount = R.integer.grid_column_count;
}
