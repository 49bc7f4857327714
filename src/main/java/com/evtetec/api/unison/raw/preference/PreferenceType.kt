/*
 * Lists the kinds of item a Preference can refer to; each @Json name is the exact string read from
 * and written to JSON, so "readingList" maps to READING_LIST.
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.Json

enum class PreferenceType  {
    @Json(name = "issue") ISSUE,
    @Json(name = "character") CHARACTER,
    @Json(name = "series") SERIES,

    @Json(name = "creator") CREATOR,
    @Json(name = "readingList") READING_LIST,
    @Json(name = "interest") INTEREST,
    @Json(name = "topic") TOPIC,
    @Json(name = "location") LOCATION,

    @Json(name = "article") ARTICLE,
    @Json(name = "photo") PHOTO,
    @Json(name = "gallery") GALLERY,
    @Json(name = "video") VIDEO
}
