/*
 * Holds seven optional tracking values, each defaulting to null, so any subset can be given by
 * name.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tracking(
    val byline: String? = null,
    val isPersonalized: Boolean? = null,
    val teamName: String? = null,
    val coverageType: String? = null,
    val leagueName: String? = null,
    val sportName: String? = null,
    val trackingName: String? = null,
)
