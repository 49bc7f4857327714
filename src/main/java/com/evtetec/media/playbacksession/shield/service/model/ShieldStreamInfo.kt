/*
 * Carries the stream type and license acquisition URL, both nullable with null defaults.
 */
package com.evtetec.media.playbacksession.shield.service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShieldStreamInfo(
        val streamType: ShieldStreamType? = null,
        val licenseAcquisitionUrl: String? = null)
