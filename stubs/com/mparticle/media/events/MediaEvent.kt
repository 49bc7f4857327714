// Stand-in for com.mparticle.media.events.MediaEvent (mParticle's android-media is not in the
// registry): a media event of a session, logged through the (served) mParticle core as a
// BaseEvent, or as the plain MPEvent that toMPEvent makes of it.
package com.mparticle.media.events

import com.mparticle.BaseEvent
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.media.MediaSession

class MediaEvent(
    val session: MediaSession,
    val eventName: String,
    val options: Options? = null
) : BaseEvent(MediaMessageType) {
    var sessionId: String? = session.sessionId
    var mediaContent: MediaContent? = null
    var playheadPosition: Long? = options?.currentPlayheadPosition
    var adBreak: MediaAdBreak? = null
    var mediaAd: MediaAd? = null
    var qos: MediaQoS? = null
    var seekPosition: Long? = null
    var bufferDuration: Long? = null
    var bufferPercent: Double? = null
    var bufferPosition: Long? = null
    var bufferCount: Int? = null
    var errorMessage: String? = null
    var errorAttributes: Map<String, Any?>? = null

    init {
        options?.customAttributes?.let { super.setCustomAttributes(it) }
    }

    public override fun setCustomAttributes(customAttributes: Map<String, String>?) {
        super.setCustomAttributes(customAttributes)
    }

    /** The event as a plain mParticle event: its media fields become attributes beside the custom ones. */
    fun toMPEvent(): MPEvent {
        val attributes = LinkedHashMap<String, String>()
        customAttributes?.let { attributes.putAll(it) }
        fun put(key: String, value: Any?) {
            if (value != null) attributes[key] = value.toString()
        }
        put("media_session_id", sessionId)
        put("playhead_position", playheadPosition)
        mediaContent?.let {
            put("content_title", it.title)
            put("content_id", it.mediaContentId)
            put("content_duration", it.duration)
            put("content_type", it.contentType)
            put("stream_type", it.streamType)
        }
        adBreak?.let {
            put("ad_break_id", it.id)
            put("ad_break_title", it.title)
            put("ad_break_duration", it.duration)
        }
        mediaAd?.let {
            put("ad_content_id", it.id)
            put("ad_content_creative", it.creative)
            put("ad_content_title", it.title)
            put("ad_content_duration", it.duration)
            put("ad_content_position", it.position)
            put("ad_content_placement", it.placement)
        }
        qos?.let {
            put("qos_startup_time", it.startupTime)
            put("qos_bitrate", it.bitRate)
            put("qos_fps", it.fps)
            put("qos_dropped_frames", it.droppedFrames)
            put("qos_playback_time", it.playbackTime)
            put("qos_rebuffer_count", it.rebufferCount)
            put("qos_bitrate_changes", it.bitrateChanges)
        }
        put("seek_position", seekPosition)
        put("buffer_duration", bufferDuration)
        put("buffer_percent", bufferPercent)
        put("buffer_position", bufferPosition)
        put("buffer_count", bufferCount)
        put("error_message", errorMessage)
        errorAttributes?.forEach { (key, value) -> put(key, value) }
        return MPEvent.Builder(eventName, MParticle.EventType.Other)
            .customAttributes(attributes)
            .build()
    }

    private object MediaMessageType : MessageType {
        override fun getMessageType(): String = "media"
    }
}
