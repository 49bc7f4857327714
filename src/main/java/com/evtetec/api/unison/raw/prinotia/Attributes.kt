/*
 * JSON model of display attributes: seven nullable strings, an item width, optional nested string
 * maps and a list of flag strings. The boolean properties below are worked out once, when the
 * object is built, by exact whole-string matches against flags, so they never change afterwards.
 */
package com.evtetec.api.unison.raw.prinotia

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
    val associatedData: Map<String, Map<String, String>>? = null,
    val flags: List<String> = emptyList()
) {
    /**
     * With the default empty flags list, every derived boolean is false.
     */
    val premium = flags.contains("premium")
    val interactive = flags.contains("behavior:inline-interactive")
    val overflow = flags.contains("behavior:overflow")
    /**
     * True if either of the two following decoration flags is present.
     */
    val following = flags.contains("decoration:following") || flags.contains("decoration:following:search")
    val autoplay = flags.contains("behavior:autoplay")
    val inlinePlayable = flags.contains("behavior:inline-playable")
    private val playInline = flags.contains("behavior:tap:play-inline")
    private val purchased = flags.contains("decoration:purchased")
    private val showDurationInThumbnail = flags.contains("decoration:showDurationInThumbnail")
    val continueReading = flags.contains("behavior:continue-reading")
}
