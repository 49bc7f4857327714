/*
 * Holds nullable display strings plus a flags list from which four boolean shortcuts are derived.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attributes(
    val decoration: String?,
    val layout: String?,
    val visibility: String?,
    val aspectRatio: String?,
    val mediaAspectRatio: String?,
    val orientation: String?,
    val contentType: String?,
    val itemWidth: ItemWidth?,
    val flags: List<String?> = emptyList()
) {
    /**
     * Computed once from flags at construction; these are not constructor parameters, so the JSON
     * adapter neither reads nor writes them.
     */
    val isPremium = flags.contains("premium")
    val isInlineInteractive = flags.contains("behavior:inline-interactive")
    val isProgress = flags.contains("decoration:progress")
    val isOverflow = flags.contains("behavior:overflow")
}
