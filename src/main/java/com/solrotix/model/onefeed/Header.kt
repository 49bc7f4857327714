package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a missing key keeps that default.
 */
@JsonClass(generateAdapter = true)
data class Header(
    val action: String? = null,
    val color: String? = null,
    val image: String? = null,
    val isBreakingNews: Boolean? = null,
    val label: String? = null,
    val sublabel: String? = null,
    val actionText: String? = null,
    val title: String? = null,
)
