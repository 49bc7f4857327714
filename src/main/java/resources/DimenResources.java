package resources;

/**
 * The dimensions that this code reads under these names.
 */
public final class DimenResources {
    public static final int grid_12_gutter = R.dimen.grid_12_gutter;
}
