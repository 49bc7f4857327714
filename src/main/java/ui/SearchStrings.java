package ui;

/**
 * The strings that this code reads under these names.
 */
public final class SearchStrings {
    public static final int snackbarMessage = R.string.search_error;
    public static final int tabAllLabel = R.string.tab_all;
}
