/*
 * Playback settings: a content type with an optional DRM key system and license URL.
 */
package app.playback

import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.playbacksession.model.DrmKeySystem

data class PlaybackConfig(
    val contentType: ContentType,
    val keySystem: DrmKeySystem? = null,
    val licenseUrl: String? = null
)
