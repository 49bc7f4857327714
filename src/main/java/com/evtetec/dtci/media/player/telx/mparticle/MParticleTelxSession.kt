/*
 * Forwards media playback telemetry events to an mParticle MediaSession, attaching attributes
 * gathered from the context chain. Each incoming event gets a fresh attribute map from
 * buildContext, and dispatchEvent routes it by subtype either to a session logging call or to a
 * hand-built MediaEvent sent through the MParticle instance. A session exists only after a
 * SessionStart that is not marked skipped, and it is released by SessionEnd or destroy. Until
 * then, every call guarded by mediaSession?. does nothing. While the skip flag is set, every event
 * except SessionStart is dropped.
 */
package com.evtetec.dtci.media.player.telx.mparticle

import com.evtetec.ConnectivityService
import deviceinfo.DeviceInfo
import article.viewer.ArticleViewerContext
import app.media.context.MediaApplicationContext
import app.media.context.MediaPlayerContext
import com.evtetec.dtci.cuento.telx.media.events.MediaTelxEvent
import com.evtetec.model.core.ConsentStatusPreference
import com.evtetec.model.core.DefaultFeatureContext
import com.evtetec.mparticle.kits.media.ConnectionType
import com.evtetec.mparticle.kits.media.DeviceType
import com.evtetec.mparticle.kits.media.utils.logMetaData
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.TelxSession
import com.mparticle.MParticle
import com.mparticle.media.MediaSession
import com.mparticle.media.events.MediaAdBreak
import com.mparticle.media.events.MediaContent
import com.mparticle.media.events.MediaEvent
import com.mparticle.media.events.MediaQoS
import com.mparticle.media.events.Options

/**
 * Holds at most one MediaSession at a time. The connectivity and device services are queried on
 * every attribute merge, so each logged event reports the network and device state at that moment.
 */
class MParticleTelxSession(
    private val connectivityService: ConnectivityService,
    private val deviceInfo: DeviceInfo
) : TelxSession {

    /**
     * Null before the first non-skipped SessionStart and after destroy. Each non-skipped
     * SessionStart replaces it, while a skipped one leaves the current value unchanged.
     */
    private var mediaSession: MediaSession? = null
    /**
     * Overwritten by every SessionStart. While it is true, dispatchEvent discards all other
     * events, SessionEnd included, so only a direct destroy() call ends a session in that state.
     */
    private var sessionSkipped: Boolean = false

    /**
     * The attribute map is rebuilt for every event, including ones like Pause and SeekStart whose
     * handlers never read it.
     */
    override fun handleTelxEvent(event: TelxEvent, chain: TelxContextChain) {
        val attributes = buildContext(chain)
        dispatchEvent(event, attributes)
    }

    /**
     * Clearing the reference makes a repeated call, or a later SessionEnd, log nothing. The skip
     * flag is not reset here.
     */
    override fun destroy() {
        mediaSession?.logMediaSessionEnd()
        mediaSession = null
    }

    /**
     * Call order matters. The article viewer step runs before the feature step because the latter
     * receives the editorial_content_id it wrote. The media player step runs last, so its
     * media_video_start_source replaces the article viewer's. With no article viewer context,
     * content_placement stays "NA".
     */
    private fun buildContext(chain: TelxContextChain): MutableMap<String, Any?> {
        val resultMap = mutableMapOf<String, Any?>()

        // Default placement, replaced when an article viewer context is present
        resultMap["content_placement"] = "NA"
        addMediaApplicationContext(resultMap, chain)
        addArticleViewerContext(resultMap, chain)
        // The third argument is read at this point, so it holds only the article viewer's content
        // id. When it is null, the feature context does not write editorial_content_id.
        addDefaultFeatureContext(resultMap, chain, resultMap["editorial_content_id"])
        addMediaPlayerContext(resultMap, chain)

        return resultMap
    }

    /**
     * Only the first MediaApplicationContext in the chain is used and any later ones are ignored.
     * If there is none, no app keys are added.
     */
    private fun addMediaApplicationContext(resultMap: MutableMap<String, Any?>, chain: TelxContextChain) {
        val mediaApplicationContext = chain.asSequence().filter {
            it is MediaApplicationContext
        }.firstOrNull() as MediaApplicationContext?

        mediaApplicationContext?.let {
            resultMap["app_name"] = it.appName()
            // The build value is stored as its string form.
            resultMap["app_build"] = it.appBuild().toString()
            resultMap["language"] = it.language()
            resultMap["swid"] = it.swid
            // The when covers all four consent values, so ccpa_choice is always present whenever
            // this context exists: OPT_IN gives "1", OPT_OUT gives "0", and the other two give an
            // empty string.
            resultMap["ccpa_choice"] = when (it.consentStatus()) {
                ConsentStatusPreference.OPT_IN -> "1"
                ConsentStatusPreference.OPT_OUT -> "0"
                ConsentStatusPreference.SDK_NOT_INITIALIZED -> ""
                ConsentStatusPreference.ERROR -> ""
            }
        }
    }

    /**
     * Only the first ArticleViewerContext in the chain is used. Without one, the "NA" placement
     * default stays.
     */
    private fun addArticleViewerContext(resultMap: MutableMap<String, Any?>, chain: TelxContextChain) {
        val articleViewerContext = chain.asSequence().filter {
            it is ArticleViewerContext
        }.firstOrNull() as ArticleViewerContext?

        articleViewerContext?.let {
            resultMap["editorial_content_id"] = it.contentId()
            resultMap["editorial_content_title"] = it.contentTitle()
            resultMap["content_placement"] = it.contentPlacement()
            resultMap["media_video_start_source"] = it.videoStartSource()
        }
    }

    /**
     * Only the first MediaPlayerContext is used. Its values are stored as returned, and nulls
     * remain null until a later toString turns them into "null".
     */
    private fun addMediaPlayerContext(
        resultMap: MutableMap<String, Any?>,
        chain: TelxContextChain
    ) {
        val mediaPlayerContext = chain.asSequence().filter {
            it is MediaPlayerContext
        }.firstOrNull() as MediaPlayerContext?

        mediaPlayerContext?.let {
            resultMap["media_binge_play_count"] = it.bingePlayCount()
            resultMap["media_orientation"] = it.orientation()
            resultMap["savedListContent"] = it.savedListContent()
            resultMap["media_video_is_mute"] = it.isMuted()
            resultMap["pathAuth"] = it.pathAuth()
            resultMap["mvpd"] = it.mvpd()
            // Stores the nested type value rather than the start type object itself.
            resultMap["startType"] = it.startType().type
            resultMap["player_name"] = it.playerName()
            resultMap["media_player_version"] = it.playerVersion()
            // Replaces the start source written by the article viewer context when both contexts
            // are present.
            resultMap["media_video_start_source"] = it.videoStartSource()
            // This key is separate from player_name above: player_name comes from playerName(),
            // while this one comes from playerLabel().
            resultMap["playerName"] = it.playerLabel()
            resultMap["content_authorized"] = it.contentAuthorized()
            resultMap["player"] = it.player()
            resultMap["video_resolution"] = it.videoResolution()
        }
    }

    /**
     * videoShelf is only the editorial id value taken from the map before this call. page_name is
     * written whenever the context exists.
     */
    private fun addDefaultFeatureContext(resultMap: MutableMap<String, Any?>, chain: TelxContextChain, videoShelf: Any?) {
        val defaultFeatureContext = chain.asSequence().filter {
            it is DefaultFeatureContext
        }.firstOrNull() as DefaultFeatureContext?

        defaultFeatureContext?.let {
            resultMap["page_name"] = it.pageName()
            if (videoShelf != null) {
                resultMap["editorial_content_id"] = it.contentId()
            }
        }
    }

    /**
     * Compares case-insensitively, so "AUDIO" gives "Audio". Null or any other value, such as
     * "video" or "podcast", gives "Video".
     */
    fun contentTypeLabel(contentType: String?): String {
        val isAudio = contentType.equals("audio", true)
        return if (isAudio) "Audio" else "Video"
    }

    /**
     * "Live" or "LIVE" gives "LiveStream". Null and every other value give "OnDemand".
     */
    fun streamTypeLabel(streamType: String?): String {
        return if (streamType.equals("live", true)) "LiveStream" else "OnDemand"
    }

    /**
     * SessionStart is tested first so that a new start can always clear the skipped state. Only
     * the first matching branch runs, and event types not listed here are ignored.
     */
    private fun dispatchEvent(event: TelxEvent, attributes: Map<String, Any?>) {
        if (event is MediaTelxEvent.SessionStart) {
            startMediaSession(event, attributes)
        } else if (sessionSkipped && event !is MediaTelxEvent.SessionStart) {
            // Ignore events if we're in a skipped session
        } else if (event is MediaTelxEvent.ContentBoundary) {
            handleContentBoundary(event, attributes)
        } else if (event is MediaTelxEvent.Play) {
            handlePlay(event, attributes)
        } else if (event is MediaTelxEvent.ContentEnd) {
            mediaSession?.logMediaContentEnd()
        } else if (event is MediaTelxEvent.Pause) {
            mediaSession?.logPause()
        } else if (event is MediaTelxEvent.SessionEnd) {
            // Ends and clears the session through the same path as an external destroy.
            destroy()
        } else if (event is MediaTelxEvent.SeekStart) {
            mediaSession?.logSeekStart(event.position())
        } else if (event is MediaTelxEvent.SeekEnd) {
            mediaSession?.logSeekEnd(event.position())
        } else if (event is MediaTelxEvent.BufferStart) {
            // BufferStart and BufferEnd share one helper, and the boolean selects the end call.
            logBufferEvent(false, event.playheadPosition(), event.bufferDuration(), event.bufferPercent())
        } else if (event is MediaTelxEvent.BufferEnd) {
            logBufferEvent(true, event.playheadPosition(), event.bufferDuration(), event.bufferPercent())
        } else if (event is MediaTelxEvent.PlayheadUpdate) {
            mediaSession?.logPlayheadPosition(event.position())
        } else if (event is MediaTelxEvent.QosUpdate) {
            handleQos(event)
        } else if (event is MediaTelxEvent.PlaybackError) {
            handleError(event)
        } else if (event is MediaTelxEvent.AdBreakStart) {
            handleAdBreakStart(event)
        } else if (event is MediaTelxEvent.AdBreakEnd) {
            handleAdBreakEnd(event)
        } else if (event is MediaTelxEvent.AdStart) {
            handleAdStartEvent(event, attributes)
        } else if (event is MediaTelxEvent.AdEnd) {
            mediaSession?.logAdEnd()
        } else if (event is MediaTelxEvent.AdPlayheadUpdate) {
            logAdPlayheadPosition(event.position())
        } else if (event is MediaTelxEvent.Id3Tags) {
            logId3Tags(event.owner(), event.data())
        } else if (event is MediaTelxEvent.FocusChange) {
            handleFocusChange(event.isInFocus(), attributes)
        }
    }

    /**
     * The skip flag is recorded before anything else. A skipped start returns without touching
     * mediaSession. A null duration stays null rather than becoming zero.
     */
    private fun startMediaSession(event: MediaTelxEvent.SessionStart, attributes: Map<String, Any?>) {
        sessionSkipped = event.skipSession()
        if (sessionSkipped) return

        mediaSession = MediaSession.builder {
            title = event.title()
            mediaContentId = event.contentId()
            duration = event.duration()?.toLong()
            streamType = streamTypeLabel(event.streamType())
            contentType = contentTypeLabel(event.contentType())
            logMPEvents = true
        }

        val mergedAttributes = mergeAttributes(event.data(), attributes)
        mediaSession?.apply {
            // Attribute values are stringified, so a null context value is sent as the text
            // "null".
            logMediaSessionStart(Options(customAttributes = mergedAttributes.mapValues { it.value.toString() }))
        }

        // Startup time is passed as the first MediaQoS argument, right after the session start is
        // logged.
        mediaSession?.logQos(
            MediaQoS(event.startupTime())
        )
    }

    /**
     * The replay flag is added after merging, so it replaces any "replay" key coming from the
     * event data or the context. For example, isReplay true gives "true".
     */
    private fun handlePlay(event: MediaTelxEvent.Play, attributes: Map<String, Any?>) {
        val mergedAttributes = mergeAttributes(event.data(), attributes)
        mergedAttributes["replay"] = event.isReplay().toString()
        mediaSession?.logPlay(
            Options(null,
                mergedAttributes.mapValues { it.value.toString() }
            )
        )
    }

    private fun handleQos(event: MediaTelxEvent.QosUpdate) {
        // Only the third MediaQoS argument is set. The frame rate is truncated to an Int, so 29.97
        // becomes 29.
        val qos = MediaQoS(null, null, event.fps().toInt())
        mediaSession?.logQos(qos)
    }

    private fun handleError(event: MediaTelxEvent.PlaybackError) {
        // Only is_failure is attached here, with no context attributes. The message falls back to
        // event.message() when the throwable's localizedMessage is null.
        val attributes = mapOf("is_failure" to event.isFailure())
        mediaSession?.logError(event.error().localizedMessage ?: event.message(), attributes)
    }

    /**
     * A null delivery type is sent as an empty string. The break duration is widened to Long.
     */
    private fun handleAdBreakStart(event: MediaTelxEvent.AdBreakStart) {
        mediaSession?.logAdBreakStart(
            MediaAdBreak(event.id(), event.title(), event.duration().toLong()),
            Options(
                customAttributes = mapOf("ad_content_delivery_type" to (event.deliveryType() ?: ""))
            )
        )
    }

    private fun handleAdBreakEnd(event: MediaTelxEvent.AdBreakEnd) {
        mediaSession?.logAdBreakEnd(
            Options(
                customAttributes = mapOf("ad_break_placement" to (event.placement() ?: ""))
            )
        )
    }

    /**
     * Each nullable ad field defaults to "" in the custom attributes, but the builder below
     * receives the raw values, which may be null.
     */
    private fun handleAdStartEvent(event: MediaTelxEvent.AdStart, attributes: Map<String, Any?>) {
        var customAttributes = mutableMapOf(
            "ad_content_id" to (event.adId() ?: ""),
            "ad_content_creative_id" to (event.creativeId() ?: ""),
            "ad_content_interactive" to (event.interactive() ?: ""),
            "ad_content_stitcher" to (event.stitcher() ?: ""),
            "ad_content_server" to (event.adServer() ?: ""),
            "ad_content_distro_method" to (event.distroMethod() ?: ""),
            "ad_content_slate" to event.isSlate().toString(),
            "ad_content_asset_name" to (event.assetName() ?: ""),
            "ad_content_server_id" to (event.serverId() ?: ""),
            "ad_content_platform" to (event.platform() ?: ""),
            "ad_content_creative_server_id" to (event.creativeServerId() ?: ""),
            "stream_url" to (event.streamUrl() ?: ""),
            "ad_content_creative_url" to (event.creativeUrl() ?: "")
        )
        // Context attributes are added after the ad keys, so a context key with the same name
        // replaces the ad value. Null context values become "null".
        val stringAttributes = attributes.mapValues { it.value.toString() }
        customAttributes.putAll(stringAttributes)
        val options = Options(null, customAttributes)

        mediaSession?.logAdStart(options) {
            id = event.adId()
            creative = event.creativeId()
            title = event.title()
            duration = event.duration().toLong()
            position = event.position()
            placement = event.placement()
        }
    }

    /**
     * Logged as a plain MediaEvent through the MParticle instance instead of a session method.
     * Nothing is sent when there is no session or getInstance returns null. A null session id
     * becomes "".
     */
    private fun logAdPlayheadPosition(playheadPosition: Int) {
        val session = mediaSession
        if (session != null) {
            val options = MediaEvent(
                session,
                "updateAdPlayheadPosition"
            )
            options.sessionId = session.sessionId ?: ""
            options.playheadPosition = playheadPosition.toLong()
            val instance = MParticle.getInstance()
            instance?.logEvent(options)
        }
    }

    /**
     * Bytes are rendered with contentToString, so bytes 1 and 2 become "[1, 2]". No context
     * attributes are attached.
     */
    private fun logId3Tags(owner: String, data: ByteArray) {
        val customAttributes = mapOf(
            "owner" to owner,
            "data" to data.contentToString()
        )
        val options = Options(customAttributes = customAttributes)

        val session = mediaSession
        if (session != null) {
            val mediaEvent = MediaEvent(session, "Id3 Tags", options = options)
            mediaEvent.sessionId = session.sessionId ?: ""
            val instance = MParticle.getInstance()
            instance?.logEvent(mediaEvent)
        }
    }

    /**
     * Both branches pass the same three values. The Int percent is widened to Double (50 becomes
     * 50.0) and the playhead to Long.
     */
    private fun logBufferEvent(isEnd: Boolean, playheadPosition: Int, bufferDuration: Long, bufferPercent: Int) {
        if (isEnd) {
            mediaSession?.logBufferEnd(
                bufferDuration,
                bufferPercent.toDouble(),
                playheadPosition.toLong()
            )
        } else {
            mediaSession?.logBufferStart(
                bufferDuration,
                bufferPercent.toDouble(),
                playheadPosition.toLong()
            )
        }
    }

    /**
     * The content labels use the same mapping as session start. The event goes through the
     * logMetaData extension rather than logEvent. The attributes are merged even when no session
     * exists, and they are then discarded.
     */
    private fun handleContentBoundary(event: MediaTelxEvent.ContentBoundary, attributes: Map<String, Any?>) {
        // create media content
        val content = MediaContent(
            event.title(),
            event.contentId(),
            event.duration()?.toLong(),
            contentTypeLabel(event.contentType()),
            streamTypeLabel(event.streamType())
        )

        // merge attributes
        val mergedAttributes = mergeAttributes(event.data(), attributes)

        // update content
        val session = mediaSession
        if (session != null) {
            val mediaEvent = MediaEvent(session, "contentBoundaryChanged")
            mediaEvent.mediaContent = content
            mediaEvent.sessionId = session.sessionId ?: ""
            mediaEvent.customAttributes = mergedAttributes.mapValues { it.value.toString() }

            MParticle.getInstance()?.logMetaData(mediaEvent)
        }
    }

    /**
     * is_in_focus is written first and the context attributes are put over it, so a context key
     * with the same name would replace it. The value is sent as "true" or "false".
     */
    private fun handleFocusChange(isInFocus: Boolean, attributes: Map<String, Any?>) {
        val focusAttributes = mutableMapOf<String, Any?>()
        focusAttributes["is_in_focus"] = isInFocus
        focusAttributes.putAll(attributes)

        val customAttributes = focusAttributes.mapValues { it.value.toString() }
        val options = Options(customAttributes = customAttributes)

        // The MediaContent is rebuilt from the session's current fields, because the focus event
        // carries no content details of its own.
        mediaSession?.let { session ->
            val mediaContent = MediaContent(
                session.title,
                session.mediaContentId,
                session.duration,
                session.contentType,
                session.streamType
            )

            val mediaEvent = MediaEvent(session, "Update Focus", options = options)
            mediaEvent.sessionId = session.sessionId ?: ""
            mediaEvent.mediaContent = mediaContent

            MParticle.getInstance()?.logEvent(mediaEvent)
        }
    }

    /**
     * Later writes win: event data first, then context attributes, then connection_type and
     * device_type. If data has language "en" and the context has "es", the result is "es". A new
     * map is returned and neither input is modified.
     */
    private fun mergeAttributes(data: Map<String, Any?>, attributes: Map<String, Any?>): MutableMap<String, Any?> {
        val mergedAttributes = mutableMapOf<String, Any?>()
        mergedAttributes.putAll(data)
        mergedAttributes.putAll(attributes)
        mergedAttributes["connection_type"] = connectionTypeName()
        mergedAttributes["device_type"] = deviceTypeName()
        return mergedAttributes
    }

    /**
     * Any state other than Wi-Fi, including no connection at all, is reported as the mobile type.
     */
    private fun connectionTypeName(): String {
        return if (connectivityService.isWifiConnected) ConnectionType.WIFI.type else ConnectionType.MOBILE.type
    }

    private fun deviceTypeName(): String {
        // Uses the enum constant's name, whereas connectionTypeName uses the type property.
        return if (deviceInfo.isTablet()) DeviceType.TABLET.name else DeviceType.MOBILE.name
    }
}
