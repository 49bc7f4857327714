// Stand-in for com.mparticle.media.MediaSession (mParticle's android-media is not in the
// registry): a playback session whose calls become MediaEvents, logged through the (served)
// mParticle core, and also as plain MPEvents when logMPEvents is set.
package com.mparticle.media

import com.mparticle.MParticle
import com.mparticle.media.events.MediaAd
import com.mparticle.media.events.MediaAdBreak
import com.mparticle.media.events.MediaContent
import com.mparticle.media.events.MediaEvent
import com.mparticle.media.events.MediaQoS
import com.mparticle.media.events.Options
import java.util.UUID

class MediaSession private constructor(builder: MediaSessionBuilder) {
    val mparticle: MParticle? = builder.mparticle
    val title: String? = builder.title
    val mediaContentId: String? = builder.mediaContentId
    val duration: Long? = builder.duration
    val contentType: String? = builder.contentType
    val streamType: String? = builder.streamType
    val logMediaEvents: Boolean = builder.logMediaEvents
    val logMPEvents: Boolean = builder.logMPEvents
    val sessionId: String? = UUID.randomUUID().toString()

    /** The last playhead position the session was told of. */
    var currentPlayheadPosition: Long? = null
        private set

    fun logMediaSessionStart(options: Options? = null) = log("Media Session Start", options)

    fun logMediaSessionEnd(options: Options? = null) = log("Media Session End", options)

    fun logMediaContentEnd(options: Options? = null) = log("Media Content End", options)

    fun logPlay(options: Options? = null) = log("Play", options)

    fun logPause(options: Options? = null) = log("Pause", options)

    fun logSeekStart(position: Long, options: Options? = null) =
        log("Seek Start", options) { seekPosition = position }

    fun logSeekEnd(position: Long, options: Options? = null) {
        currentPlayheadPosition = position
        log("Seek End", options) { seekPosition = position }
    }

    fun logBufferStart(duration: Long, bufferPercent: Double, position: Long, options: Options? = null) =
        log("Buffer Start", options) {
            bufferDuration = duration
            this.bufferPercent = bufferPercent
            bufferPosition = position
        }

    fun logBufferEnd(duration: Long, bufferPercent: Double, position: Long, options: Options? = null) =
        log("Buffer End", options) {
            bufferDuration = duration
            this.bufferPercent = bufferPercent
            bufferPosition = position
        }

    fun logBufferStart(playbackTime: Long, duration: Int, bufferCount: Int) =
        log("Buffer Start", null) {
            bufferPosition = playbackTime
            bufferDuration = duration.toLong()
            this.bufferCount = bufferCount
        }

    fun logBufferEnd(playbackTime: Long, duration: Int, bufferCount: Int) =
        log("Buffer End", null) {
            bufferPosition = playbackTime
            bufferDuration = duration.toLong()
            this.bufferCount = bufferCount
        }

    /** Only remembers the position; the next event carries it. */
    fun logPlayheadPosition(position: Long) {
        currentPlayheadPosition = position
    }

    fun logQos(qos: MediaQoS, options: Options? = null) =
        log("Update QoS", options) { this.qos = qos }

    fun logError(error: String, attributes: Map<String, Any?> = mapOf(), options: Options? = null) =
        log("Media Error", options) {
            errorMessage = error
            errorAttributes = attributes
        }

    fun logAdBreakStart(adBreak: MediaAdBreak, options: Options? = null) =
        log("Ad Break Start", options) { this.adBreak = adBreak }

    fun logAdBreakEnd(options: Options? = null) = log("Ad Break End", options)

    fun logAdStart(options: Options? = null, adBuilder: MediaAd.() -> Unit) =
        log("Ad Start", options) { mediaAd = MediaAd().apply(adBuilder) }

    fun logAdEnd(options: Options? = null) = log("Ad End", options)

    private fun log(name: String, options: Options?, fill: MediaEvent.() -> Unit = {}) {
        val event = MediaEvent(this, name, options).apply {
            mediaContent = MediaContent(title, mediaContentId, duration, contentType, streamType)
            if (playheadPosition == null) playheadPosition = currentPlayheadPosition
            fill()
        }
        if (logMediaEvents) {
            mparticle?.logEvent(event)
        }
        if (logMPEvents) {
            mparticle?.logEvent(event.toMPEvent())
        }
    }

    class MediaSessionBuilder internal constructor(var mparticle: MParticle?) {
        var title: String? = null
        var mediaContentId: String? = null
        var duration: Long? = null
        var contentType: String? = null
        var streamType: String? = null
        var logMediaEvents: Boolean = true
        var logMPEvents: Boolean = false
    }

    companion object {
        @JvmStatic
        fun builder(
            mparticle: MParticle? = MParticle.getInstance(),
            sessionBuilder: MediaSessionBuilder.() -> Unit
        ): MediaSession = MediaSession(MediaSessionBuilder(mparticle).apply(sessionBuilder))
    }
}
