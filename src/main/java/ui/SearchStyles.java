package ui;

/**
 * The styles and themes that this code reads under these names.
 */
public final class SearchStyles {
    public static final int searchTextStyle = R.style.SearchText;
}
