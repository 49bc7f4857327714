package com.evtetec.media.player.ads.heartbeats

import com.squareup.moshi.JsonClass

/**
 * A switch of the stream from one content to another; both sides are required.
 */
@JsonClass(generateAdapter = true)
data class Transition(val from: ContentInfo, val to: ContentInfo)
