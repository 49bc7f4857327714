/*
 * Moshi data class for one transition message: the content left and the content entered.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Transition(val from: ContentInfo, val to: ContentInfo)
