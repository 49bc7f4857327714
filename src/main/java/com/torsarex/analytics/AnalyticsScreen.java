package com.torsarex.analytics;

/**
 * Tracked screens: toString gives the name sent to Segment, and each screen says which
 * destinations take it. Adobe reads the page name from the metadata instead.
 */
public enum AnalyticsScreen {
    ARTICLE("Article", true, true),
    ARTICLE_RELATED("Article Related", true, false),
    CATEGORY_FEED("Category Feed", true, true),
    CREDITS("Credits", true, true),
    EXPLORE("Explore", true, true),
    FOR_YOU("For You", true, true),
    GALLERY("Gallery", true, true),
    GALLERY_RELATED("Gallery Related", true, false),
    FAVORITES("Favorites", true, true),
    HISTORY("History", true, true),
    INSTAGRAM("Instagram", true, true),
    LIKES("Likes", true, true),
    LIVE_TV("Live TV", true, true),
    LOG_IN("Log In", true, true),
    LOOK("Look", true, true),
    MAGAZINE("Magazine", true, true),
    MAGAZINES_LIST("Magazines List", true, true),
    MAGAZINE_RELATED("Magazine Related", true, false),
    POST_VIDEO("Post Video", true, true),
    READ("Read", true, true),
    READING_OPTIONS("Reading Options", true, true),
    SEARCH_RESULT("Search Results", true, true),
    SEARCH_RESULTS_SHOW_ALL("Search Results Show All", true, true),
    SEASON_SHOW_ALL("Season Show All", true, true),
    SHOW("Show", true, true),
    SHOWS_LIST("Shows List", true, true),
    SUPPORT("Support", true, true),
    VIDEO_ARTICLE("Video Article", true, true),
    VIDEO_CLIP("Video Clip", true, true),
    VIDEO_RELATED("Video Related", true, false),
    WATCH("Watch", true, true),
    YOUR_TOPICS("Your Topics", true, true);

    private final String screenName;
    private final boolean segmentScreen;
    private final boolean adobeScreen;
    private String label;

    AnalyticsScreen(String screenName, boolean segmentScreen, boolean adobeScreen) {
        this.screenName = screenName;
        this.segmentScreen = segmentScreen;
        this.adobeScreen = adobeScreen;
    }

    public boolean isSegmentScreen() {
        return segmentScreen;
    }

    public boolean isAdobeScreen() {
        return adobeScreen;
    }

    /**
     * Names the screen more closely, such as the support page shown; the label stays until set
     * again.
     */
    public AnalyticsScreen setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public String toString() {
        return label == null ? screenName : screenName + ": " + label;
    }
}
