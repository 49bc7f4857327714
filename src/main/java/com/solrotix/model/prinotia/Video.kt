/*
 * Holds one video's metadata as read from JSON, with every property optional, plus three values
 * derived once at construction.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class Video(
        val description: String? = null,
        val contentURLs: List<String>? = null,
        @Json(name = "duration")
        val durationSeconds: Int? = null,
        val headline: String? = null,
        val id: Long? = null,
        val links: Links? = null,
        val posterImage: String? = null,
        val share: Share? = null,
        val thumbnail: String? = null,
        val tracking: Tracking? = null,
        val cerebroId: String? = null,
        val link: String? = null,
        val adFreeLink: String? = null
) {
    /**
     * The nested mobile link wins; the flat link is used only when any step of that chain is null.
     */
    val progressiveDownloadLink: String? = links?.mobile?.progressiveDownload?.href ?: link
    val mobileSourceLink: String? = links?.mobile?.source?.href ?: adFreeLink
    /**
     * Converts seconds to milliseconds, so 90 becomes 90000; null stays null.
     */
    val durationMillis: Long? = durationSeconds?.let { TimeUnit.SECONDS.toMillis(durationSeconds.toLong()) }
}
