package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.JsonClass

/**
 * One saved preference of the user: the id of the content and its type.
 */
@JsonClass(generateAdapter = true)
data class Preference(
    val id: String,
    val type: PreferenceType
)
