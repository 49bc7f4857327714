/*
 * Holds an id plus start and end strings, each optional and null by default.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaScheduleSlot(
    val id: String? = null,
    val start: String? = null,
    val end: String? = null
)
