package ui;

/**
 * The styles and themes that this code reads under these names.
 */
public final class BrowseLandingStyles {
    public static final int searchTextAppearance = R.style.BrowseLandingSearchText;
}
