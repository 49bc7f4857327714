/*
 * Turns media-player lifecycle events into mParticle telemetry calls on an MParticleReceiver. Each
 * factory wraps one event class in a TelxAdapter whose handler does one or more of the following:
 * opens a named signpost with starting attributes, adds breadcrumbs or attributes to an open
 * signpost, closes it with a Success, Failed or Cancelled result, or tracks a standalone event.
 * Handlers reach signposts only through the event's signpostId, so the breadcrumb, attribute and
 * end handlers of a flow act on the signpost begun under that same id. allEventTypes gathers every
 * factory into one set and passes the caller's attribute builder to the handlers that report
 * application attributes.
 */
package com.evtetec.dtci.cuento.telx.mparticle

import com.evtetec.breadcrumb.Signpost
import com.evtetec.dtci.cuento.telx.media.currentTimestamp
import com.evtetec.dtci.cuento.telx.media.formatList
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.core.LabelProvider
import com.evtetec.model.core.LabelSource
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleFacade
import com.evtetec.telx.mparticle.MParticleReceiver
import app.media.context.MediaPlayerContext
import player.events.AuthorizationDetails
import player.events.MediaItemSummary
import player.events.PlayerCreatePlayerSessionEvent
import player.events.PlayerCreatedEvent
import player.events.PlayerCreationErrorEvent
import player.events.PlayerEvent
import player.events.PlayerFetchMediaDataEvent
import player.events.PlayerInteractionEvent
import events.PlayerInteractionNameEvent
import player.events.PlayerMediaDataFetchedEvent
import player.events.PlayerSessionCreatedEvent
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds a new adapter from each factory on every call. Only the flow-start adapters and the
 * standalone tracked events (ad warning and both interaction kinds) receive
 * applicationAttributesBuilder; the rest use only fields of the event itself.
 */
fun allEventTypes(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>): Set<TelxAdapter<*, *>> {
    return setOf(
            addMPAdapterMediaItemFlowStart(applicationAttributesBuilder),
            addMPAdapterMediaItemFlowEnd(),
            addMPAdapterPlaybackAccessFlowStart(applicationAttributesBuilder),
            addMPAdapterPlaybackAccessFlowEnd(),
            addMPAdapterPlaybackSessionFlowStart(applicationAttributesBuilder),
            addMPAdapterPlaybackSessionFlowEnd(),
            addMPAdapterPlayerCreationErrorEvent(),
            addMPAdapterCreateEvent(applicationAttributesBuilder),
            addMPAdapterStartEvent(),
            addMPAdapterPauseEvent(),
            addMPAdapterPlayEvent(),
            addMPAdapterCompleteEvent(),
            addMPAdapterDestroyEvent(),
            addMPAdapterErrorEvent(),
            addMPAdapterAdErrorEvent(applicationAttributesBuilder),
            addMPAdapterSeekStartEvent(),
            addMPAdapterSeekCompleteEvent(),
            addMPAdapterBufferStartEvent(),
            addMPAdapterBufferCompleteEvent(),
            addMPAdapterPositionUpdateEvent(),
            addMPAdapterCaptionsOnEvent(),
            addMPAdapterCaptionsOffEvent(),
            addMPAdapterPlayerMuteEvent(),
            addMPAdapterPlayerUnMuteEvent(),
            addMPAdapterPlayerInteractionEvent(applicationAttributesBuilder),
            addMPAdapterPlayerInteractionNameEvent(applicationAttributesBuilder),
            addMPAdapterPlayerCreationBreadcrumbEvent()
    )
}

// Tracks a "media interaction" event with app, content and player attributes taken from the context chain.
private fun handleInteractionEvents(
        eventDetail: String,
        receiver: MParticleReceiver,
        context: TelxContextChain,
        applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>) {
    val eventName = "media interaction"
    val eventType = MParticleFacade.EventType.OTHER
    // The "na" defaults come first, and toMap keeps the last value for a key. So if the builder
    // yields "app_name" to "MyApp", the tracked value is "MyApp", not "na". Content and
    // orientation pairs added below override both in the same way.
    val attributes = defaultAppAttributes() + applicationAttributesBuilder(context) + sequenceOf("event_detail" to eventDetail)
    // The last FeatureContext in the chain is used, but the first LabelProvider and
    // MediaPlayerContext. Filtering by type before the safe cast means a chain without a match
    // yields null, and the matching attribute group is then left out.
    val featureContext = context.asSequence().filter { it is FeatureContext }.lastOrNull() as? FeatureContext
    val labelProvider = context.asSequence().filter { it is LabelProvider }.firstOrNull() as? LabelProvider
    val contentAttr = contentAttributes(featureContext, labelProvider)
    val mediaPlayerContext = context.asSequence().filter { it is MediaPlayerContext }.firstOrNull() as? MediaPlayerContext
    val orientationAttr = orientationAttributes(mediaPlayerContext)
    val eventAttributes = attributes + contentAttr + orientationAttr

    // The event is sent directly through trackEvent. No signpost is involved, so interaction
    // events are reported even when no flow is open.
    receiver.trackEvent(eventName, eventType, eventAttributes.toMap())
}

/**
 * Records the playhead position as the signpost attribute player_progress on each update, instead
 * of adding a breadcrumb for every tick.
 */
fun addMPAdapterPositionUpdateEvent(): TelxAdapter<PlayerEvent.PlayheadEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.PlayheadEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.setAttributeToSignpost(event.signpostId, "player_progress", event.position)
        }

/**
 * Seek end and seek start only add breadcrumbs, so the open signpost keeps a trail of seeks
 * without new attributes.
 */
fun addMPAdapterSeekCompleteEvent(): TelxAdapter<PlayerEvent.SeekEndEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.SeekEndEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_SE")
        }

fun addMPAdapterSeekStartEvent(): TelxAdapter<PlayerEvent.SeekStartEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.SeekStartEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_SS")
        }

/**
 * Adds three breadcrumbs in a fixed order for a single session-start event, then stamps the load
 * and start times.
 */
fun addMPAdapterStartEvent(): TelxAdapter<PlayerEvent.MediaSessionStartEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.MediaSessionStartEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_I")
            receiver.breadcrumb(event.signpostId, "MP_L")
            receiver.breadcrumb(event.signpostId, "MP_S")

            // currentTimestamp() is called once per key, so the two timestamps can differ by the
            // short time between the calls.
            val attributes = mapOf(
                    "player_dateLoaded" to currentTimestamp(),
                    "player_dateStarted" to currentTimestamp())
            receiver.putAttributesToSignpost(event.signpostId, attributes)
        }

/**
 * Yields a single pair only when the value is non-null. A null therefore leaves the key out
 * entirely instead of storing a null that a ConcurrentHashMap would reject.
 */
private fun optionalAttribute(eventAttribute: Any?, attributeKey: String): Sequence<Pair<String, Any>> {
    return if (eventAttribute != null) sequenceOf(attributeKey to eventAttribute) else emptySequence()
}

/**
 * Yields nothing when no FeatureContext is present. The LabelProvider is consulted only for its
 * label when the page is a player page.
 */
private fun contentAttributes(featureContext: FeatureContext?, pageNameProvider: LabelProvider?): Sequence<Pair<String, String>> = featureContext?.let {
    val label = pageNameProvider?.label
    // The label text replaces the page name only when the page name is exactly "video" or "audio"
    // (a case-sensitive match) and the label is LabelText. For example, pageName "video" with
    // label name "Highlights" gives "highlights", while pageName "Home" gives "home" whatever the
    // label.
    val pageName = when {
        label is LabelSource.LabelText && (featureContext.pageName == "video" || featureContext.pageName == "audio") -> label.name.lowercase()
        else -> featureContext.pageName.lowercase()
    }
    sequenceOf(
            "content_id" to featureContext.contentId,
            "content_name" to featureContext.contentName,
            "content_type" to featureContext.contentType,
            "page_name" to pageName)
} ?: emptySequence()

/**
 * Combines two flags into one value. Picture-in-picture with live video gives
 * "pipplayer|livevideo", and neither flag gives "player|mediaplayer".
 */
private fun playLocationAttributes(mediaPlayerContext: MediaPlayerContext?): Sequence<Pair<String, String>> = mediaPlayerContext?.run {
    val sessionParts = arrayOf(
            if (isPictureInPictureMode) "pipplayer" else "player",
            if (isLiveVideo) "livevideo" else "mediaplayer")
    // Lowercasing with Locale.ENGLISH keeps the result independent of the device's default locale.
    val playLocation = sessionParts.joinToString("|").lowercase(Locale.ENGLISH)
    sequenceOf("media_play_location" to playLocation)
} ?: emptySequence()

/**
 * Yields the orientation followed by the play location, or nothing when there is no
 * MediaPlayerContext.
 */
private fun orientationAttributes(mediaPlayerContext: MediaPlayerContext?): Sequence<Pair<String, String>> =
        mediaPlayerContext?.run {
            sequenceOf("orientation" to orientation) + playLocationAttributes(this)
        } ?: emptySequence()

/**
 * Flattens a PlayerCreatedEvent into one attribute map. The nine leading keys are always present,
 * and the session and payload keys passed through optionalAttribute appear only when their field
 * is non-null. List fields are rendered through formatList.
 */
private fun eventAttributes(event: PlayerCreatedEvent) = (sequenceOf(
        "mediaItem_id" to event.id,
        "mediaItem_title" to event.title,
        "mediaItem_authenticationTypes" to formatList(event.authenticationTypes),
        "mediaItem_source_type" to event.sourceType,
        "mediaItem_source_url" to event.sourceUrl,
        "mediaItem_references" to formatList(event.references),
        "mediaItem_streamType" to event.streamType,
        "mediaItem_duration" to event.duration,
        "payload_authenticationType" to event.authenticationType) +
        optionalAttribute(event.playbackUrl, "session_playbackUrl") +
        optionalAttribute(event.contentType, "session_contentType") +
        optionalAttribute(event.authenticatedProvider, "payload_authenticatedProvider") +
        optionalAttribute(event.authenticatedIdentity, "payload_authenticatedIdentity") +
        optionalAttribute(event.tokenType, "payload_tokenType") +
        optionalAttribute(event.resource, "payload_resource") +
        optionalAttribute(event.keySystem, "session_keySystem")).toMap()

/**
 * Opens the PlaybackSessionFlow signpost carrying the media item and authorization details known
 * before the session exists. The session details are added later, when PlayerSessionCreatedEvent
 * arrives with the same signpostId.
 */
fun addMPAdapterPlaybackSessionFlowStart(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>): TelxAdapter<PlayerCreatePlayerSessionEvent, MParticleReceiver> =
        TelxAdapter(PlayerCreatePlayerSessionEvent::class.java, MParticleReceiver::class.java) { event, context, receiver ->
            val eventAttributes = ConcurrentHashMap<String, Any>().apply {
                // Builder attributes go in first, so any matching key among the event fields or
                // trail written below overwrites them.
                putAll(applicationAttributesBuilder(context))
                put("mediaItem_id", event.id)
                put("mediaItem_title", event.title)
                put("mediaItem_authenticationTypes", formatList(event.authenticationTypes))
                put("mediaItem_source_type", event.sourceType)
                put("mediaItem_source_url", event.sourceUrl)
                put("mediaItem_references", formatList(event.references))
                put("mediaItem_streamType", event.streamType)
                put("mediaItem_duration", event.duration)

                put("payload_authenticationType", event.authenticationType)
                // The optional payload fields are put only when non-null, because a
                // ConcurrentHashMap throws on null values.
                event.authenticatedProvider?.run { put("payload_authenticatedProvider", this) }
                event.authenticatedIdentity?.run { put("payload_authenticatedIdentity", this) }
                event.tokenType?.run { put("payload_tokenType", this) }
                event.resource?.run { put("payload_resource", this) }

                put("trail", "start:PlayerSessionFlow")
            }
            receiver.beginSignpost(event.signpostId, "PlaybackSessionFlow", eventAttributes)
        }

/**
 * Closes the PlaybackSessionFlow begun under the same signpostId. It adds the session attributes,
 * the "MPS" and "finish" breadcrumbs, then a Success result.
 */
fun addMPAdapterPlaybackSessionFlowEnd(): TelxAdapter<PlayerSessionCreatedEvent, MParticleReceiver> =
        TelxAdapter(PlayerSessionCreatedEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            val eventAttributes = ConcurrentHashMap<String, Any>().apply {
                put("session_playbackUrl", event.playbackUrl)
                event.keySystem?.run { put("session_keySystem", this) }
                put("session_contentType", event.contentType)
            }
            // Attributes and breadcrumbs are sent before endSignpost, so they are attached while
            // the signpost is still open.
            receiver.putAttributesToSignpost(event.signpostId, eventAttributes)
            receiver.breadcrumb(event.signpostId, "MPS")
            receiver.breadcrumb(event.signpostId, "finish")
            receiver.endSignpost(event.signpostId, Signpost.Result2.Success)
        }

/**
 * Ends the signpost as Failed when the player cannot be created. It records the finish time and
 * error code, and the message and throwable only when each is non-null.
 */
fun addMPAdapterPlayerCreationErrorEvent(): TelxAdapter<PlayerCreationErrorEvent, MParticleReceiver> =
        TelxAdapter(PlayerCreationErrorEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "error,signpostError=${event.errorCode}")
            receiver.setAttributeToSignpost(event.signpostId, "player_dateFinished", currentTimestamp())
            receiver.setAttributeToSignpost(event.signpostId, "error", event.errorCode)
            event.message?.run { receiver.setAttributeToSignpost(event.signpostId, "error_message", this) }
            event.throwable?.run { receiver.setAttributeToSignpost(event.signpostId, "error_source", this) }
            // The same errorCode appears in the breadcrumb text, the "error" attribute and the
            // Failed result, so all three can be matched up.
            receiver.endSignpost(event.signpostId, Signpost.Result2.Failed(event.errorCode))
        }

/**
 * Opens the PlaybackAccessFlow signpost from a MediaItemSummary, using the same mediaItem keys as
 * the other flows. AuthorizationDetails under the same signpostId closes it.
 */
fun addMPAdapterPlaybackAccessFlowStart(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>): TelxAdapter<MediaItemSummary, MParticleReceiver> =
        TelxAdapter(MediaItemSummary::class.java, MParticleReceiver::class.java) { event, context, receiver ->
            val eventAttributes = ConcurrentHashMap<String, Any>().apply {
                putAll(applicationAttributesBuilder(context))
                put("mediaItem_id", event.id)
                put("mediaItem_title", event.title)
                put("mediaItem_authenticationTypes", formatList(event.authenticationTypes))
                put("mediaItem_source_type", event.sourceType)
                put("mediaItem_source_url", event.sourceUrl)
                put("mediaItem_references", formatList(event.references))
                put("mediaItem_streamType", event.streamType)
                put("mediaItem_duration", event.duration)

                put("trail", "start:AuthorizationFlow")
            }
            receiver.beginSignpost(event.signpostId, "PlaybackAccessFlow", eventAttributes)
        }

/**
 * Closes the PlaybackAccessFlow. The authentication type is always written, the other payload
 * fields only when non-null, then the "CAZ" and "finish" breadcrumbs come before the Success
 * result.
 */
fun addMPAdapterPlaybackAccessFlowEnd(): TelxAdapter<AuthorizationDetails, MParticleReceiver> =
        TelxAdapter(AuthorizationDetails::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            val eventAttributes = ConcurrentHashMap<String, Any>().apply {
                put("payload_authenticationType", event.authenticationType)
                event.authenticatedProvider?.run { put("payload_authenticatedProvider", this) }
                event.authenticatedIdentity?.run { put("payload_authenticatedIdentity", this) }
                event.tokenType?.run { put("payload_tokenType", this) }
                event.resource?.run { put("payload_resource", this) }
            }
            receiver.putAttributesToSignpost(event.signpostId, eventAttributes)
            receiver.breadcrumb(event.signpostId, "CAZ")
            receiver.breadcrumb(event.signpostId, "finish")
            receiver.endSignpost(event.signpostId, Signpost.Result2.Success)
        }

/**
 * Closes the MediaItemFlow begun by PlayerFetchMediaDataEvent. The fetched media item's fields are
 * written to the signpost before the "FMI" and "finish" breadcrumbs and the Success result.
 */
fun addMPAdapterMediaItemFlowEnd(): TelxAdapter<PlayerMediaDataFetchedEvent, MParticleReceiver> =
        TelxAdapter(PlayerMediaDataFetchedEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            val eventAttributes = ConcurrentHashMap<String, Any>().apply {
                put("mediaItem_id", event.id)
                put("mediaItem_title", event.title)
                put("mediaItem_authenticationTypes", formatList(event.authenticationTypes))
                put("mediaItem_source_type", event.sourceType)
                put("mediaItem_source_url", event.sourceUrl)
                put("mediaItem_references", formatList(event.references))
                put("mediaItem_streamType", event.streamType)
                put("mediaItem_duration", event.duration)
            }
            receiver.putAttributesToSignpost(event.signpostId, eventAttributes)
            receiver.breadcrumb(event.signpostId, "FMI")
            receiver.breadcrumb(event.signpostId, "finish")
            receiver.endSignpost(event.signpostId, Signpost.Result2.Success)
        }

/**
 * Opens the MediaItemFlow signpost before the media data is fetched, so at this point only builder
 * attributes, the playback identifier and the trail are available.
 */
fun addMPAdapterMediaItemFlowStart(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>): TelxAdapter<PlayerFetchMediaDataEvent, MParticleReceiver> =
        TelxAdapter(PlayerFetchMediaDataEvent::class.java, MParticleReceiver::class.java) { event, context, receiver ->
            val eventAttributes = ConcurrentHashMap<String, Any>().apply {
                putAll(applicationAttributesBuilder(context))

                // Falls back to an empty string because the ConcurrentHashMap cannot hold a null
                // playbackIdentifier.
                put("playbackIdentifier", event.playbackIdentifier ?: "")
                put("trail", "start:MediaItemFlow")
            }
            receiver.beginSignpost(event.signpostId, "MediaItemFlow", eventAttributes)
        }

/**
 * Passes the event's own breadcrumbName through unchanged, so the event decides the breadcrumb
 * text.
 */
fun addMPAdapterPlayerCreationBreadcrumbEvent(): TelxAdapter<PlayerEvent.PlayerCreationBreadcrumbEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.PlayerCreationBreadcrumbEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, event.breadcrumbName)
        }

/**
 * Placeholder values that give every interaction event these five keys, even when the builder
 * supplies none of them.
 */
private fun defaultAppAttributes(): Sequence<Pair<String, String>> =
        sequenceOf("app_name" to "na", "app_version" to "na", "app_build" to "na", "site" to "na", "language" to "na")

/**
 * Normalises the interaction name into the event_detail text by lowercasing it and turning
 * underscores into spaces, so "SKIP_FORWARD" becomes "skip forward".
 */
fun addMPAdapterPlayerInteractionNameEvent(
        applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>): TelxAdapter<PlayerInteractionNameEvent, MParticleReceiver> =
        TelxAdapter(PlayerInteractionNameEvent::class.java, MParticleReceiver::class.java) { event, context, receiver ->
            handleInteractionEvents(event.interactionName.lowercase().replace("_", " "), receiver, context, applicationAttributesBuilder)
        }

/**
 * Same normalisation as the named interaction, applied to the enum constant's name instead of a
 * free string.
 */
fun addMPAdapterPlayerInteractionEvent(
        applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>): TelxAdapter<PlayerInteractionEvent, MParticleReceiver> =
        TelxAdapter(PlayerInteractionEvent::class.java, MParticleReceiver::class.java) { event, context, receiver ->
            handleInteractionEvents(event.type.name.lowercase().replace("_", " "), receiver, context, applicationAttributesBuilder)
        }

/**
 * The mute and unmute handlers only add breadcrumbs. Volume state is not stored as a signpost
 * attribute.
 */
fun addMPAdapterPlayerUnMuteEvent(): TelxAdapter<PlayerEvent.PlayerUnMuteEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.PlayerUnMuteEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_V_U")
        }

fun addMPAdapterPlayerMuteEvent(): TelxAdapter<PlayerEvent.PlayerMuteEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.PlayerMuteEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_V_M")
        }

/**
 * The captions on and off handlers only add breadcrumbs to the open signpost.
 */
fun addMPAdapterCaptionsOnEvent(): TelxAdapter<PlayerEvent.CaptionsOnEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.CaptionsOnEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_CC_ON")
        }

fun addMPAdapterCaptionsOffEvent(): TelxAdapter<PlayerEvent.CaptionsOffEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.CaptionsOffEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_CC_OFF")
        }

/**
 * Buffer start and buffer end are marked by breadcrumbs only, so stalls show up in the signpost
 * trail without ending it.
 */
fun addMPAdapterBufferStartEvent(): TelxAdapter<PlayerEvent.BufferStartEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.BufferStartEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_S_S")
        }

fun addMPAdapterBufferCompleteEvent(): TelxAdapter<PlayerEvent.BufferEndEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.BufferEndEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_S_E")
        }

/**
 * isFailure decides two things. A failure adds an error breadcrumb with the instrumentation code
 * and ends the signpost as Failed. Otherwise the "MP_W_S" breadcrumb is added and the signpost
 * stays open for later events. The finish time and error attributes are written in both cases.
 */
fun addMPAdapterErrorEvent(): TelxAdapter<PlayerEvent.ErrorEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.ErrorEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            if (event.isFailure) receiver.breadcrumb(event.signpostId, "error,signpostError=${event.instrumentationCode}") else
                receiver.breadcrumb(event.signpostId, "MP_W_S")
            receiver.setAttributeToSignpost(event.signpostId, "player_dateFinished", currentTimestamp())
            receiver.setAttributeToSignpost(event.signpostId, "error", event.instrumentationCode)
            // Message and cause are read from the throwable and written only when non-null. The
            // cause object itself is passed as error_source.
            event.throwable.message?.run { receiver.setAttributeToSignpost(event.signpostId, "error_message", this) }
            event.throwable.cause?.run { receiver.setAttributeToSignpost(event.signpostId, "error_source", this) }
            if (event.isFailure) {
                receiver.endSignpost(event.signpostId, Signpost.Result2.Failed(event.instrumentationCode))
            }
        }

/**
 * Player teardown ends the signpost as Cancelled with the message "finish", after recording the
 * finish time.
 */
fun addMPAdapterDestroyEvent(): TelxAdapter<PlayerEvent.DestroyEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.DestroyEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_D")
            receiver.setAttributeToSignpost(event.signpostId, "player_dateFinished", currentTimestamp())
            receiver.endSignpost(event.signpostId, Signpost.Result2.Cancelled(message = "finish"))
        }

/**
 * Reaching the end of the content closes the signpost with Success after stamping
 * player_dateFinished.
 */
fun addMPAdapterCompleteEvent(): TelxAdapter<PlayerEvent.MediaContentEndEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.MediaContentEndEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_C_C")
            receiver.setAttributeToSignpost(event.signpostId, "player_dateFinished", currentTimestamp())
            receiver.endSignpost(event.signpostId, Signpost.Result2.Success)
        }

/**
 * Play and pause are recorded only as breadcrumbs on the open player signpost.
 */
fun addMPAdapterPlayEvent(): TelxAdapter<PlayerEvent.PlayEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.PlayEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_C_PL")
        }

fun addMPAdapterPauseEvent(): TelxAdapter<PlayerEvent.PauseEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.PauseEvent::class.java, MParticleReceiver::class.java) { event, _, receiver ->
            receiver.breadcrumb(event.signpostId, "MP_C_PA")
        }

/**
 * Opens the main player signpost. isChromecast selects both its name and its trail: true gives
 * "ChromecastMediaPlayerFlow" with trail "start:ChromecastMediaPlayerFlow", and false gives
 * "MediaPlayerFlow" with "start:MediaPlayerFlow".
 */
fun addMPAdapterCreateEvent(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>): TelxAdapter<PlayerCreatedEvent, MParticleReceiver> =
        TelxAdapter(PlayerCreatedEvent::class.java, MParticleReceiver::class.java) { event, context, receiver ->
            val trail = if (event.isChromecast) "start:ChromecastMediaPlayerFlow" else "start:MediaPlayerFlow"
            // The builder output is written first, then the event map, the instantiation time and
            // the trail, so on a key clash the later values win.
            val eventAttributes = ConcurrentHashMap<String, Any>().apply {
                putAll(applicationAttributesBuilder(context))
                putAll(eventAttributes(event))
                put("player_dateInstantiated", currentTimestamp())
                put("trail", trail)
            }
            val eventName = if (event.isChromecast) "ChromecastMediaPlayerFlow" else "MediaPlayerFlow"
            receiver.beginSignpost(event.signpostId, eventName, eventAttributes)
        }

/**
 * Skips null values, so optional fields can be written into the non-null String map below with one
 * call each.
 */
private fun <K, V : Any> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    if (value != null) {
        put(key, value)
    }
}

/**
 * Ad errors are reported as a separate "MediaPlayerWarning" event and marked on the signpost with
 * the "MP_W_S" breadcrumb. The signpost is not ended, so playback tracking continues.
 */
fun addMPAdapterAdErrorEvent(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>): TelxAdapter<PlayerEvent.AdErrorEvent, MParticleReceiver> =
        TelxAdapter(PlayerEvent.AdErrorEvent::class.java, MParticleReceiver::class.java) { event, context, receiver ->
            val eventName = "MediaPlayerWarning"
            val eventType = MParticleFacade.EventType.OTHER
            // A plain String map is used here, so the cause is converted with toString(). Any null
            // field, including a missing message or cause, leaves its key out.
            val eventAttributes = mutableMapOf<String, String>().apply {
                putAll(applicationAttributesBuilder(context))
                putIfNotNull("mediaItem_id", event.id)
                putIfNotNull("mediaItem_title", event.title)
                putIfNotNull("mediaItem_streamType", event.streamType)
                putIfNotNull("session_contentType", event.contentType)
                putIfNotNull("warning_date", currentTimestamp())
                putIfNotNull("warning_adTag", event.adTag)
                putIfNotNull("warning_message", event.error.message)
                putIfNotNull("warning_source", event.error.cause?.toString())
            }
            // The warning event is tracked before the breadcrumb is added. Both use data from the
            // same event, and neither changes the signpost's attributes.
            receiver.trackEvent(eventName, eventType, eventAttributes)
            receiver.breadcrumb(event.signpostId, "MP_W_S")
        }
