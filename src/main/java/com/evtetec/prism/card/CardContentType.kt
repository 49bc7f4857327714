package com.evtetec.prism.card

/**
 * The kind of content a card opens, with the type string the feed gives for it. OTHER stands for
 * any type the app does not know.
 */
enum class CardContentType(val type: String) {
    VIDEO("video"),
    GALLERY("gallery"),
    PHOTO("photo"),
    ARTICLE("article"),
    ISSUE("issue"),
    INTERACTIVE("interactive"),
    READING_LIST("readingList"),
    SERIES("series"),
    SERIES_GROUP("seriesGroup"),
    CHARACTER("character"),
    CREATOR("creator"),
    CONTRIBUTOR("contributor"),
    SEARCH_RESULT("searchResult"),
    SEARCH_SUGGESTION("searchSuggestion"),
    COLLECTION("collection"),
    INTEREST_TAG("interestTag"),
    SHOW("show"),
    BLOG("blog"),
    BLOG_ENTRY("blogEntry"),
    BROWSE_LANDING_DISCOVERY("browseLandingDiscovery"),
    OTHER(""),
}
