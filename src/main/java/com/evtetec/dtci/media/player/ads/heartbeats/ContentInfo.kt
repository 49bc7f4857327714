/*
 * Describes content by type and id, defaulting to OTHER with an empty id.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

import ads.Ad
import ads.AdInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentInfo(
    val type: ContentType = ContentType.OTHER,
    val id: String = ""
) {
    /**
     * This is computed once, at construction.
     */
    val isCommercial = (type == ContentType.COMMERCIAL)
    /**
     * Only the id carries over into the heartbeat AdInfo.
     */
    fun toHeartbeatContent() = AdInfo(Ad("$id"), -1, -1, -1, "")
}
