/*
 * Holds one video record; only id and playbackId are required, and every other field may be null
 * and has no default value.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
    val id: String,
    val playbackId: String,
    val title: String?,
    val subtitle: String?,
    val duration: String?,
    val caption: String?,
    val metadata: Metadata?,
    val thumbnail: Thumbnail?,
    val streamType: String?,
    val logo: Logo?,
    val aspectRatio: String?
)
