/*
 * Names each remote operation with a fixed string key. The groups are content, galleries and
 * photos, media, search and browse, metering and consumption, deep links, preferences and
 * subscription history. Each constant exposes its key through the value property that ValueHolder
 * requires, so any of them can be passed where a ValueHolder is expected.
 */
package com.evtetec.torsarex.configuration.endpoint

import app.endpoint.ValueHolder

/**
 * Renaming a constant leaves its key unchanged, but editing a string changes the key that
 * everything reading value receives.
 */
enum class TorsaRexEndpointIdentifier(override val value: String) : ValueHolder {

    // Content
    FETCH_ARTICLE("fetchArticle"),
    FETCH_ARTICLE_LIST("fetchArticleList"),
    FETCH_ISSUE("fetchIssue"),
    /**
     * The key is archiveIssue, in the reverse word order of the constant name, and it is distinct
     * from the issueArchives key of ISSUE_ARCHIVES below.
     */
    ISSUE_ARCHIVE("archiveIssue"),
    ISSUE_ARCHIVES("issueArchives"),
    FETCH_MAGAZINE_FEED("fetchMagazineFeed"),
    FETCH_LIBRARY("fetchLibrary"),
    FETCH_MAGAZINE_FEED_V2("fetchMagazineFeedV2"),
    FETCH_CARD("fetchCard"),

    // Galleries and Photos
    FETCH_GALLERY("fetchGallery"),
    FETCH_GALLERIES("fetchGalleries"),
    FETCH_PHOTO("fetchPhoto"),
    FETCH_PHOTOS("fetchPhotos"),

    // Media
    FETCH_AUDIO_MEDIA("fetchAudioMedia"),
    FETCH_AUDIO_MEDIA_LIST("fetchAudioMediaList"),
    FETCH_VIDEO_MEDIA("fetchVideoMedia"),
    FETCH_VIDEO_MEDIA_LIST("fetchVideoMediaList"),

    // Search and Browse
    FETCH_SEARCH("fetchSearch"),
    FETCH_SEARCH_LAYOUT("fetchSearchLayout"),
    FETCH_BROWSE("fetchBrowse"),
    FETCH_BROWSE_LAYOUT("fetchBrowseLayout"),
    FETCH_TOPIC("fetchTopic"),
    FETCH_TOPIC_LAYOUT("fetchTopicLayout"),

    CONTENT_METER("contentMeter"),
    /**
     * The key is contentConsumed, with a trailing d that the constant name lacks.
     */
    CONTENT_CONSUME("contentConsumed"),
    FETCH_DEEPLINK("fetchDeeplink"),

    SAVE_PREFERENCES("savePreferences"),
    DELETE_PREFERENCE("deletePreference"),
    FETCH_PREFERENCES("fetchPreferences"),
    FETCH_SUBSCRIPTION_HISTORY("fetchSubscriptionHistory")
}
