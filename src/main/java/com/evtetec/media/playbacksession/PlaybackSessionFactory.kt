package com.evtetec.media.playbacksession

import app.advertising.AdvertisingInfo
import app.playback.MediaData
import app.playback.PlaybackSession
import app.playback.Token2
import io.reactivex.Single

/**
 * Builds sessions for one PlaybackSourceType once registered with SessionManager.
 */
interface PlaybackSessionFactory {

    fun createSession(
        mediaData: MediaData,
        advertisingInfo: AdvertisingInfo,
        token: Token2?
    ): Single<PlaybackSession>

    fun buildSessionParams(
        advertisingInfo: AdvertisingInfo,
        isChromecast: Boolean
    ): Map<String, Any?>
}
