/*
 * Pairs an optional current and next schedule slot, each defaulting to null.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSchedule(val current: MediaScheduleSlot? = null, val next: MediaScheduleSlot? = null)
