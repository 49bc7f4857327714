package com.evtetec.media.player.ads.heartbeats

import ads.Ad
import ads.AdInfo
import ads.AssetInfo
import com.evtetec.media.player.ads.heartbeats.ContentType.COMMERCIAL
import com.evtetec.media.player.ads.heartbeats.ContentType.OTHER
import com.squareup.moshi.JsonClass

/**
 * The content info associated with a given transition.
 *
 * @param type The type of content.  [ContentType.COMMERCIAL] indicates that this
 *             transition is an ad.
 * @param id The id of the content.
 *
 * @see [Transition]
 */
@JsonClass(generateAdapter = true)
data class ContentInfo(
    val type: ContentType = OTHER,
    val id: String = ""
) {
    /**
     * Indicates whether the content in the associated transition is a commercial break.
     */
    val isCommercial = type == COMMERCIAL

    /**
     * Wraps this content in an ad info carrying the given bitrate; the remaining
     * positional values are -1 and the trailing text is empty.
     */
    fun toAd(bitrate: Int) =
        AdInfo(
            Ad(
                id = id,
                assetInfo = AssetInfo(bitrate)
            ),
            -1,
            -1,
            -1,
            ""
        )
}
