/*
 * Maps media content kinds to their API strings; Key holds the field name "type".
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ContentDataTypes(val apiValue: String) {
    Key("type"),

    Photo("photo"),
    Gallery("gallery"),
    Video("video"),
    Audio("audio"),

    Invalid("invalid")

}
