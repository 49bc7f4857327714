package resources;

/**
 * The layouts that this code reads under these names.
 */
public final class Layouts {
    public static final int condensedImmersiveCard = R.layout.browse_condensed_immersive_card;
    public static final int immersiveGroupCard = R.layout.browse_immersive_group_card;
    public static final int leadCard = R.layout.browse_lead_card;
    public static final int searchResultsCard = R.layout.browse_search_results_card;
    public static final int searchSuggestionCard = R.layout.browse_search_suggestion_card;
}
