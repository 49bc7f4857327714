/*
 * Holds an optional icon and title that a generated Moshi adapter decodes.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ContentTypeBadge(
    val icon: String?,
    val title: String?
)
