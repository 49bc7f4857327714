/*
 * Holds nineteen tracking properties, each nullable and defaulting to null, so a JSON object may
 * omit any of them and Moshi still builds a Tracking.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

/**
 * contentScore and index are Int?, isCurated and isPersonalized are Boolean?, and the rest are
 * String?.
 */
@JsonClass(generateAdapter = true)
data class Tracking(
    val byline: String? = null,
    val contentScore: Int? = null,
    val index: Int? = null,
    val isCurated: Boolean? = null,
    val isPersonalized: Boolean? = null,
    val personalizedType: String? = null,
    val ruleName: String? = null,
    val ruleNumber: String? = null,
    val teamName: String? = null,
    val contentRuleName: String? = null,
    val coverageType: String? = null,
    val leagueName: String? = null,
    val sportName: String? = null,
    val trackingId: String? = null,
    val trackingName: String? = null,
    val categories: String? = null,
    val contentId: String? = null,
    val contentType: String? = null,
    val presentationType: String? = null
)
