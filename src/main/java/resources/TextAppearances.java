package resources;

/**
 * The styles and themes that this code reads under these names.
 */
public final class TextAppearances {
    public static final int browseHighlight = R.style.TextAppearance_Browse_Highlight;
    public static final int suggestionLink = R.style.TextAppearance_Browse_SuggestionLink;
    public static final int suggestionPrefix = R.style.TextAppearance_Browse_SuggestionPrefix;
}
