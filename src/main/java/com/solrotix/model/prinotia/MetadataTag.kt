/*
 * Holds a nullable Action plus category and title strings, with no defaults.
 */
package com.solrotix.model.prinotia

import com.evtetec.model.prinotia.Action
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataTag(
    val action: Action?,
    val category: String?,
    val title: String?
)
