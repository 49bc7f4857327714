/*
 * Lists component kinds, each paired with the string the API uses for it; Key holds the field name
 * "type" itself rather than a kind.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ComponentTypes(val apiValue: String) {
    Key("type"),

    Body("body"),
    Byline("byline"),
    Dek("dek"),
    Date("date"),
    Heading("heading"),

    Content("content"),
    Note("note"),
    PullQuote("pullquote"),

    Title("title"),
    Contributors("contributors"),
    Group("group"),
    WebView("html-inline"),
    Video("video"),
    ArticleImage("image"),
    Node("node"),

    Invalid("invalid")

}
