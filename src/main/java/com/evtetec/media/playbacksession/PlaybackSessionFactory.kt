/*
 * Contract for building a playback session asynchronously from media data, advertising info and an
 * optional token. buildSessionParams derives session parameters from advertising info and assumes
 * non-Chromecast by default.
 */
package com.evtetec.media.playbacksession

import app.advertising.AdvertisingInfo
import app.playback.MediaData
import app.playback.PlaybackSession
import app.playback.Token
import io.reactivex.Single

interface PlaybackSessionFactory {

    fun createSession(
        mediaData: MediaData,
        advertisingInfo: AdvertisingInfo,
        token: Token?
    ): Single<PlaybackSession>

    fun buildSessionParams(
        advertisingInfo: AdvertisingInfo,
        isChromecast: Boolean = false
    ): Map<String, Any?>
}
