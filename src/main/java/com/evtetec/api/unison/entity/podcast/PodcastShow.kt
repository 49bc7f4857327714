/*
 * Podcast show with a required id and title, both checked by its adapter.
 */
package com.evtetec.api.unison.entity.podcast

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastShow(val id: String, val title: String)
