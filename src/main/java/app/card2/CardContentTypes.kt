/*
 * Maps a content-type string to a CardContentType by exact, case-sensitive match, and falls back
 * to OTHER for null or unrecognised values.
 */
package app.card2

import com.evtetec.prism.card.CardContentType

fun contentTypeFor(type: String?) = when (type) {
    "video" -> CardContentType.VIDEO
    "gallery" -> CardContentType.GALLERY
    "photo" -> CardContentType.PHOTO
    "article" -> CardContentType.ARTICLE
    "issue" -> CardContentType.ISSUE
    "interactive" -> CardContentType.INTERACTIVE
    "readingList" -> CardContentType.READING_LIST
    "series" -> CardContentType.SERIES
    "seriesGroup" -> CardContentType.SERIES_GROUP
    "character" -> CardContentType.CHARACTER
    "creator" -> CardContentType.CREATOR
    "contributor" -> CardContentType.CONTRIBUTOR
    "searchResult" -> CardContentType.SEARCH_RESULT
    "searchSuggestion" -> CardContentType.SEARCH_SUGGESTION
    "collection" -> CardContentType.COLLECTION
    "interestTag" -> CardContentType.INTEREST_TAG
    "show" -> CardContentType.SHOW
    // These three branches compare against each constant's own type property rather than a
    // literal. Branches are checked in order, so an earlier literal with the same text would win.
    CardContentType.BLOG.type -> CardContentType.BLOG
    CardContentType.BLOG_ENTRY.type -> CardContentType.BLOG_ENTRY
    CardContentType.BROWSE_LANDING_DISCOVERY.type -> CardContentType.BROWSE_LANDING_DISCOVERY
    else -> CardContentType.OTHER
}
