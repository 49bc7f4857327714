/*
 * Identifies a saved item by its id and kind; each kind has a string form, with camel case for
 * READING_LIST.
 */
package com.evtetec.bookmark.model

data class Bookmark(
        val id: String,
        val type: Type
) {
    enum class Type(val stringValue: String) {
        ISSUE("issue"),
        CHARACTER("character"),
        SERIES("series"),
        CREATOR("creator"),
        READING_LIST("readingList"),
        ARTICLE("article"),
        PHOTO("photo"),
        GALLERY("gallery"),
        VIDEO("video"),
        UNKNOWN("")
    }
}
