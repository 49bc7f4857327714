/*
 * Wraps a nullable list of Preference objects under the JSON key "preference".
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Preferences(
        val preference: List<Preference>?)
