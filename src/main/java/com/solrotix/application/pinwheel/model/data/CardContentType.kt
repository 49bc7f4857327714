/*
 * Pairs each card content kind with a string form held in its type property.
 */
package com.solrotix.application.pinwheel.model.data

enum class CardContentType(val type: String) {
    ACTION("action"),
    ARTICLE("article"),
    GALLERY("gallery"),
    PHOTO("photo"),
    INTERACTIVE("interactive"),
    ISSUE("issue"),
    VIDEO("video"),
    MAGAZINE("magazine"),
    OTHER("")
}
