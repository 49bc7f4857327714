/*
 * Picks a playback session factory by source type and wraps its result with tracker callbacks.
 * Factories live in a map seeded with one entry for None, and registerFactory adds or replaces
 * entries. initPlaybackSession looks a factory up, reports load, success or failure to the
 * optional tracker, and always fails with a MediaException.
 */
package com.evtetec.media.playbacksession

import app.advertising.AdvertisingInfo
import app.playback.MediaData
import app.playback.PlaybackSession
import app.playback.Token
import app.player.callbacks.MediaSessionCallback
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import io.reactivex.Single
import playback.media.MediaSourceFactory

class SessionManager {

    private val factories =
        mutableMapOf<PlaybackSourceType, PlaybackSessionFactory>(PlaybackSourceType.None to MediaSourceFactory())

    fun initPlaybackSession(
        sourceType: PlaybackSourceType,
        mediaData: MediaData,
        advertisingInfo: AdvertisingInfo,
        token: Token?,
        sessionTracker: MediaSessionCallback?
    ): Single<PlaybackSession> {
        // Load is reported before the lookup, so even an unsupported source type fires it.
        sessionTracker?.sendMediaItemLoad()
        return factories.get(sourceType)?.let { factory ->
            factory.createSession(mediaData, advertisingInfo, token)
                .doOnSuccess { sessionTracker?.onPlaybackSession(it) }
                .onErrorResumeNext {
                    // Factory failures are normalized so callers and the tracker only see
                    // MediaException.
                    val mediaException = it.convertError()
                    sessionTracker?.onError(mediaException)
                    return@onErrorResumeNext Single.error(mediaException)
                }
        }
            ?: MediaException(
                reason = Reason.UNEXPECTED_ERROR,
                component = "PS",
                feature = "UNK",
                errorCode = "1000",
                message =
                    "SourceType given is unsupported, unable to generate PlaybackSession"
            ).let { mediaException ->
                sessionTracker?.onError(mediaException)
                // With no factory, onError runs immediately at call time rather than on
                // subscription, and the Single fails with code 1000.
                Single.error<PlaybackSession>(mediaException)
            }
    }

    /**
     * An existing MediaException passes through unchanged; any other throwable becomes
     * NOT_ENTITLED with code 000, keeping its message and itself as the cause.
     */
    private fun Throwable.convertError(): MediaException =
        when (this) {
            is MediaException -> this
            else -> MediaException(
                reason = Reason.NOT_ENTITLED,
                component = "PS",
                feature = "",
                errorCode = "000",
                message = message,
                cause = this
            )
        }

    fun registerFactory(
        sourceType: PlaybackSourceType,
        factory: PlaybackSessionFactory
    ) {
        // Replaces any earlier factory under the same key, including the default None entry.
        factories[sourceType] = factory
    }
}
