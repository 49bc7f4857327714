package ui.card2;

/**
 * The integers that this code reads under these names.
 */
public final class BrowseLandingDimens {
    public static final int decorationSpace = R.integer.browse_decoration_space;
    public static final int gridSize = R.integer.browse_grid_size;
    public static final int searchPageSize = R.integer.search_page_size;
    public static final int spanCount = R.integer.entity_span_count;
}
