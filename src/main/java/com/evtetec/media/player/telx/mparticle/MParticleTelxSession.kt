/*
 * Forwards player, ad and app lifecycle telemetry events into an mParticle media session, turning
 * each event type into the matching media SDK call or a named custom media event. handleEvent is
 * the only entry point. A MediaSessionStartEvent builds the session once the kill switch allows
 * it, and most other events are no-ops while mediaSession is null. For events that need context,
 * buildContext collects attributes from the providers in the context chain, and merge adds
 * connection and device type on top. destroy ends the session and clears it.
 */
package com.evtetec.media.player.telx.mparticle

import analytics.media.logMediaEvent
import article.viewer.ArticleViewerContext
import com.evtetec.ConnectivityService
import com.evtetec.model.core.ConsentStatusPreference
import com.evtetec.model.core.ContentIdProvider
import com.evtetec.model.core.ContentIdValue
import com.evtetec.model.core.LabelSource as Label
import com.evtetec.model.core.LabelProvider
import com.evtetec.model.core.Placement
import com.evtetec.model.core.PlacementSource
import com.evtetec.mparticle.kits.media.ConnectionType
import com.evtetec.mparticle.kits.media.DeviceType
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
import deviceinfo.DeviceInfo
import io.reactivex.Single
import lifecycle.LifecycleEvent
import lifecycle.LifecycleEvent.LifecycleStartEvent
import lifecycle.LifecycleEvent.LifecycleStopEvent
import io.reactivex.disposables.Disposable
import app.media.context.ApplicationSpecificContext
import app.media.context.MediaApplicationContext
import app.media.context.MediaPlayerContext
import app.media.context.MediaStoryContext
import player.events.PlayerEvent.AdBreakEndEvent
import player.events.PlayerEvent.AdBreakStartEvent
import player.events.PlayerEvent.AdEndEvent
import player.events.PlayerEvent.AdPlayheadEvent
import player.events.PlayerEvent.AdStartEvent
import player.events.PlayerEvent.BufferEndEvent
import player.events.PlayerEvent.BufferStartEvent
import player.events.PlayerEvent.ContentBoundaryEvent
import player.events.PlayerEvent.DestroyEvent
import player.events.PlayerEvent.ErrorEvent
import player.events.PlayerEvent.FocusEvent
import player.events.PlayerEvent.Id3Event
import player.events.PlayerEvent.MediaContentEndEvent
import player.events.PlayerEvent.MediaSessionStartEvent
import player.events.PlayerEvent.PauseEvent
import player.events.PlayerEvent.PlayEvent
import player.events.PlayerEvent.PlayheadEvent
import player.events.PlayerEvent.QosEvent
import player.events.PlayerEvent.SeekEndEvent
import player.events.PlayerEvent.SeekStartEvent
import player.events.PlayerEvent.VideoResolutionEvent
import player.events.PlayerEvent2.PictureInPictureChangedEvent
import player.events.PlayerEvent2.SessionPaused

/**
 * Connectivity and device info are read fresh each time merge runs. The kill switch Single decides
 * whether a media session is created at all.
 */
class MParticleTelxSession(
  private val connectivityService: ConnectivityService,
  private val deviceInfo: DeviceInfo,
  private val telxKillSwitch: Single<Boolean>
) : TelxSession {

  /**
   * Stays null until the kill switch subscription builds it, and again after destroy. Every
   * logging path checks it, so events arriving while it is null are dropped.
   */
  private var mediaSession: MediaSession? = null

  /**
   * Holds the kill switch subscription so that destroy can dispose it.
   */
  private var subscription: Disposable? = null

  /**
   * Copied from the last MediaSessionStartEvent. While it is true, handleEvent drops every other
   * event type, and startMediaSession returns early.
   */
  private var sessionStarted = false

  // region PRIVATE HELPER METHODS

  private fun logMediaSessionPause(isInline : Boolean, reason : String){
    val mediaOptions = Options(
      customAttrs =
        mapOf(
          "is_inline" to isInline.toString(),
          "media_session_pause_reason" to reason
        )
    )
    // Sent with the session's content attached and no playhead.
    sendEvent("mediaSessionPause", mediaOptions, true, null)
  }

  private fun logAdBreakStart(e: AdBreakStartEvent) {
    // Nothing is logged when no session exists. A null delivery type or placement becomes an empty
    // string, so both keys are always present.
    mediaSession?.apply {
      val adBreak = MediaAdBreak(e.id, e.name, e.duration.toLong())
      val mediaOpts = Options(
        customAttrs = mapOf(
          "ad_content_delivery_type" to (e.contentDeliveryType
            ?: ""),
          "ad_break_placement" to (e.placement ?: "")
        )
      )
      logAdBreakStart(adBreak, mediaOpts)
    }
  }

  private fun logPlay(e: PlayEvent, context: MutableMap<String, Any?>){
    // merge puts the context last, so a context key replaces an event attribute with the same
    // name. Connection and device type are then written over both.
    val playEventAttributes = e.attributes merge context
    // A replay is never reported as persisted playback, whatever the event or context supplied.
    if (e.replay) playEventAttributes["media_persisted_playback"] =
      false
    playEventAttributes["replay"] = e.replay.toString()
    playEventAttributes["inAd"] = e.inAd.toString()
    // Values are stringified, so a null value is sent as the text "null".
    mediaSession?.logPlay(Options(customAttrs = playEventAttributes.mapValues { it.value.toString() }))
  }

  private fun sendEvent(name: String, options: Options?, setContent: Boolean, playhead: Int?) {
    // Returns silently when there is no session. The event is also dropped when
    // MParticle.getInstance() returns null.
    val session = mediaSession ?: return
    val event = MediaEvent(session, name, options = options).apply {
      sessionId = session.sessionId.orEmpty()
      // When setContent is true, the content fields are copied from the session built in
      // startMediaSession.
      if (setContent) {
        mediaContent =
          MediaContent(session.title, session.mediaContentId, session.duration, session.contentType, session.streamType)
      }
      // The playhead is only set when one is passed. Only updateAdPlayheadPosition passes one.
      playhead?.let { playheadPosition = it.toLong() }
    }
    MParticle.getInstance()?.logEvent(event)
  }

  private fun buildContext(chain: TelxContextChain): MutableMap<String, Any?> {
    val context = mutableMapOf<String, Any?>()

    // The order matters because later writers overwrite earlier keys. content_placement from the
    // placement source is replaced by the article viewer's value. media_video_start_source from
    // the article viewer is replaced by the media player context's origin.
    addMediaPlacementContext(context, chain)

    addMediaApplicationContext(context, chain)

    addArticleViewerContext(context, chain)

    addPageNameProvider(context, chain)

    // Runs after the article viewer step so it can see whether an editorial id was already set.
    addContentIdProvider(context, chain, context["editorial_content_id"])

    addMediaPlayerContext(context, chain)

    addApplicationSpecificContext(context, chain)

    addMediaStoryContext(context, chain)

    return context
  }

  private fun connectionType(): String {
    // Any state other than a Wi-Fi connection, including no connection, is reported as mobile.
    return if (connectivityService.isWifiConnected) {
      ConnectionType.WIFI
    } else {
      ConnectionType.MOBILE
    }.type
  }

  private fun deviceType(): String {
    return if (deviceInfo.isTablet()) {
      DeviceType.TABLET
    } else {
      DeviceType.MOBILE
    }.name
  }

  private fun logVideoResolutionChanged(width: Int, height: Int) {
    // For example, a width of 1920 and a height of 1080 give "1920x1080".
    val videoResolution = "${width}x${height}"

    val opts = Options(customAttrs = mapOf("video_resolution" to videoResolution))

    sendEvent("videoResolutionChanged", opts, true, null)
  }

  private fun logQos(e: QosEvent) {
    val playbackAvgBitrate = e.averageBitrate.toString()

    val opts = Options(customAttrs = mapOf("playback_avg_bitrate" to playbackAvgBitrate))

    // The count fields are narrowed with toInt before being handed to MediaQoS.
    val qos =
      MediaQoS(playbackTime = e.playbackTime, droppedFrames = e.droppedFrames.toInt(), rebufferCount = e.rebufferCount.toInt(), bitrateChanges = e.bitrateChanges.toInt())

    mediaSession?.logQos(qos, opts)
  }

  private fun addApplicationSpecificContext(context: MutableMap<String, Any?>, chain: TelxContextChain) {
    // Only the first matching element of the chain is used. The same holds for every add*Context
    // helper below.
    val applicationSpecificContext = chain.asSequence().filterIsInstance<ApplicationSpecificContext>().firstOrNull()
    applicationSpecificContext?.let {
      context["conviva_app_brand"] = it.convivaAppBrand
      context["comscore_app_brand"] = it.comscoreAppBrand
    }
  }

  private fun addArticleViewerContext(context: MutableMap<String, Any?>, chain: TelxContextChain) {
    val articleViewerContext = chain.asSequence().filterIsInstance<ArticleViewerContext>().firstOrNull()
    articleViewerContext?.let {
      context["editorial_content_id"] = it.editorialId
      context["editorial_content_title"] = it.editorialTitle
      context["content_placement"] = it.contentPlacement
      context["media_video_start_source"] = it.startSource
    }
  }

  // Overwrites the editorial content id set by the article viewer context, but only when one was set.
  private fun addContentIdProvider(context: MutableMap<String, Any?>, chain: TelxContextChain, editorialId: Any?) {
    val contentIdProvider = chain.asSequence().filterIsInstance<ContentIdProvider>().firstOrNull()
    // The id is replaced only when the provider's value is a ContentIdentityValue.
    contentIdProvider?.let { contentId ->
      val contentIdProviderValue = contentId.contentIdValue
      if (editorialId != null && contentIdProviderValue is ContentIdValue.ContentIdentityValue) {
        context["editorial_content_id"] = contentIdProviderValue.id
      }
    }
  }

  private fun addMediaApplicationContext(context: MutableMap<String, Any?>, chain: TelxContextChain) {
    val mediaApplicationContext = chain.asSequence().filterIsInstance<MediaApplicationContext>().firstOrNull()
    mediaApplicationContext?.let {
      context["app_name"] = it.appName
      context["app_build"] = it.appBuild.toString()
      context["language"] = it.language
      context["app_version"] = it.appVersion
      context["swid"] = it.swid
      // Opt-in maps to "1" and opt-out to "0". An uninitialised SDK or an error maps to an empty
      // string.
      context["ccpa_choice"] =
        when (it.ccpaConsent) {
          ConsentStatusPreference.OPT_IN -> "1"
          ConsentStatusPreference.OPT_OUT -> "0"
          ConsentStatusPreference.SDK_NOT_INITIALIZED,
          ConsentStatusPreference.ERROR -> ""
        }
      // With an empty platform the key is left out entirely rather than sent empty.
      if (it.platform.isNotEmpty()) {
        context["platform_type"] = it.platform
      }
      context["site"] = it.brandName
    }
  }

  private fun addMediaPlacementContext(context: MutableMap<String, Any?>, chain: TelxContextChain) {
    val placementSource = chain.asSequence().filterIsInstance<PlacementSource>().firstOrNull()
    // This key is always written. It is "NA" when there is no source, no placement, or a placement
    // that is not a NamedPlacement.
    context["content_placement"] =
      placementSource?.getPlacement()
        ?.let { placement -> if (placement is Placement.NamedPlacement) placement.name else "NA" } ?: "NA"
  }

  private fun addMediaPlayerContext(context: MutableMap<String, Any?>, chain: TelxContextChain) {
    val mediaPlayerContext = chain.asSequence().filterIsInstance<MediaPlayerContext>().firstOrNull()
    mediaPlayerContext?.let {
      context["media_binge_play_count"] = it.bingeCount
      context["media_orientation"] = it.orientation
      context["savedListContent"] = it.savedListContent
      context["media_video_is_mute"] = it.isMuted
      context["pathAuth"] = it.pathAuth
      context["mvpd"] = it.mvpd
      context["startType"] = it.startType.type
      context["player_name"] = it.playerName
      context["media_player_version"] = it.playerVersion
      context["media_video_start_source"] = it.origin
      context["playerName"] = it.adobePlayerName
      context["content_authorized"] = it.authorized
      context["player"] = it.player
      context["video_resolution"] = it.videoResolution
      context["media_page_view_type_value"] = it.mediaPageViewType
      it.disabledKits
    }
  }

  private fun addMediaStoryContext(context: MutableMap<String, Any?>, chain: TelxContextChain) {
    val mediaStoryContext = chain.asSequence().filterIsInstance<MediaStoryContext>().firstOrNull()
    mediaStoryContext?.let {
      context["media_story_byline"] = it.storyByline
      context["media_story_id"] = it.storyId
    }
  }

  private fun addPageNameProvider(context: MutableMap<String, Any?>, chain: TelxContextChain) {
    // Only a LabelText label contributes page_name. Other label kinds leave it unset.
    val pageNameProvider = chain.asSequence().filterIsInstance<LabelProvider>().firstOrNull()
    pageNameProvider?.let {
      val pageNameProviderLabel = it.label
      if (pageNameProviderLabel is Label.LabelText) {
        context["page_name"] = pageNameProviderLabel.name
      }
    }
  }

  // endregion

  private infix fun Map<String, Any?>.merge(attributes: Map<String, Any?>): MutableMap<String, Any?> {
    // Keys are inserted receiver first, then the argument, so the argument wins on clashes. For
    // example, {a=1} merge {a=2} gives a=2. The two device keys are written last and override both
    // maps.
    return LinkedHashMap<String, Any?>().apply {
      putAll(this@merge)
      putAll(attributes)
      put("connection_type", connectionType())
      put("device_type", deviceType())
    }
  }

  private fun startMediaSession(e: MediaSessionStartEvent, context: MutableMap<String, Any?>) {
    // The flag is stored before the check, so it also gates handleEvent for all later events.
    sessionStarted = e.isSessionStarted
    if (sessionStarted) return

    // A failed kill switch counts as false (not killed). Only a false value passes the filter and
    // leads to the builder running.
    subscription =
      telxKillSwitch
        .onErrorReturnItem(false)
        .filter { !it }
        .subscribe {
          mediaSession = MediaSession.builder {
            // A content_title attribute takes precedence over the event title.
            title = e.attributes["content_title"]?.toString() ?: e.title
            mediaContentId = e.contentId
            // content_duration is used only when it is a Double, truncated by toLong; for example,
            // 120.0 gives 120. Otherwise the event duration is used.
            duration = (e.attributes["content_duration"] as? Double)?.toLong() ?: e.duration?.toLong()
            streamType = toStreamType(e.streamType)
            contentType = toContentType(e.contentType)
            logMPEvents = true
          }
        }

    // Here event attributes are merged over the context, so they win on clashes. This is the
    // opposite order to logPlay.
    val attributes = context merge e.attributes

    // True only for a strictly positive persisted position.
    attributes["media_persisted_playback"] = e.persistedPosition > 0

    // The start is logged only if the session already exists when this line runs.
    mediaSession?.apply {
      logMediaSessionStart(Options(customAttrs = attributes.mapValues { it.value.toString() }))
    }
  }

  private fun updateAdPlayheadPosition(position: Int) {
    sendEvent("updateAdPlayheadPosition", null, false, position)
  }

  private fun handleAdStartEvent(e: AdStartEvent, context: MutableMap<String, Any?>) {
    // Null string fields become empty strings so that every key is present. For example, a size of
    // 640 by 360 gives "640x360", and a missing size gives "".
    val playerAdContext =
      mutableMapOf<String, String>(
          "ad_content_id" to (e.id.orEmpty()),
          "ad_content_creative_id" to (e.creative.orEmpty()),
          "ad_content_interactive" to (e.interactive.orEmpty()),
          "ad_content_stitcher" to (e.stitcher.orEmpty()),
          "ad_content_server" to (e.server.orEmpty()),
          "ad_content_distro_method" to (e.distroMethod.orEmpty()),
          "ad_content_slate" to e.slate.toString(),
          "ad_content_asset_name" to (e.assetName.orEmpty()),
          "ad_content_server_id" to (e.serverId.orEmpty()),
          "ad_content_platform" to (e.platform.orEmpty()),
          "ad_content_creative_server_id" to (e.creativeServerId.orEmpty()),
          "stream_url" to (e.streamUrl.orEmpty()),
          "ad_content_creative_url" to (e.creativeUrl.orEmpty()),
          "ad_content_bitrate" to e.bitrate.toString(),
          "ad_content_size" to (
            e.size
              ?.let { "${it.first.toInt()}x${it.second.toInt()}" }
              .orEmpty()
            )
        )
        .apply {
          // Extras and then the context are written after the fixed ad keys, so either can replace
          // them. Null context values become the text "null".
          putAll(e.extras.mapValues { it.value.toString() })
          putAll(context.mapValues { it.value.toString() })
        }

    mediaSession?.logAdStart(Options(customAttrs = playerAdContext)) {
      id = e.id
      this.creative = e.creative
      title = e.title
      duration = e.duration.toLong()
      position = e.position
      placement = e.placement
    }
  }

  private fun logBuffer(isEnd: Boolean, bufferCount: Int, playbackTime: Long, duration: Int) {
    if (isEnd) {
      // The SDK takes playback time, duration and then buffer count. handleEvent passes the event
      // position as the playback time.
      mediaSession?.logBufferEnd(playbackTime, duration, bufferCount)
    } else {
      mediaSession?.logBufferStart(playbackTime, duration, bufferCount)
    }
  }

  private fun handleAdBreakEnd(e: AdBreakEndEvent) {
    mediaSession?.logAdBreakEnd(
      Options(
        customAttrs = mapOf("ad_break_placement" to (e.placement ?: ""))
      )
    )
  }

  private fun handleContentBoundaryChanged(e: ContentBoundaryEvent, context: MutableMap<String, Any?>) {

    // The title and duration follow the same attribute-first rules as startMediaSession.
    val contentBoundary =
      MediaContent(
        title = e.attributes["content_title"]?.toString() ?: e.title,
        mediaContentId = e.contentId,
        duration = (e.attributes["content_duration"] as? Double)?.toLong() ?: e.duration?.toLong(),
        streamType = toStreamType(e.streamType),
        contentType = toContentType(e.contentType)
      )

    // Context keys override the event attributes here, and connection and device type are added.
    val contentBoundaryChangedContext = e.attributes merge context

    mediaSession?.let { session ->
      val opts = Options(
        customAttrs = contentBoundaryChangedContext.mapValues { it.value.toString() }
      )
      val event = MediaEvent(session, "contentBoundaryChanged", options = opts).apply {
        mediaContent = contentBoundary
        sessionId = session.sessionId.orEmpty()
      }
      // Goes through logMediaEvent rather than sendEvent, and passes the MParticle instance even
      // when it is null.
      logMediaEvent(MParticle.getInstance(), event)
    }
  }

  private fun logError(e: ErrorEvent) {
    // Uses the stack trace of the underlying cause when there is one, otherwise that of the
    // throwable itself.
    val cause = (e.throwable.cause ?: e.throwable).stackTraceToString()
    val errorMetadata =
      mapOf(
        "is_failure" to e.isFailure,
        "instrumentation_code" to e.instrumentationCode,
        "cause" to cause
      )
    // Falls back to the event's own message when the throwable has no localized message.
    mediaSession?.logError(e.throwable.localizedMessage ?: e.message, errorMetadata)
  }

  private fun logFocusChange(isInFocus: Boolean, context: MutableMap<String, Any?>) {
    val contextMap = mutableMapOf<String, Any?>()
    contextMap["is_in_focus"] = isInFocus
    // The context is copied after the flag, so a context key named is_in_focus would replace it.
    // Connection and device type are not added on this path.
    contextMap.putAll(context)

    val opts = Options(customAttrs = contextMap.mapValues { it.value.toString() })

    sendEvent("Update Focus", opts, true, null)
  }

  private fun logId3Tags(owner: String, data: ByteArray) {
    val opts =
      Options(
        customAttrs = mapOf("owner" to owner, "data" to data.contentToString())
      )
    sendEvent("Id3 Tags", opts, false, null)
  }

  private fun handleLifecycle(lifecycleEvent: LifecycleEvent) {
    // Only start and stop produce an event. Any other lifecycle event returns without logging.
    val eventName = when (lifecycleEvent) {
      is LifecycleStartEvent -> "lifecycleStart"
      is LifecycleStopEvent -> "lifecycleStop"
      else -> return
    }

    sendEvent(eventName, null, true, null)
  }

  private fun logPictureInPicture(
    pictureInPictureChangedEvent: PictureInPictureChangedEvent
  ) {
    val options = Options(
      customAttrs = mapOf("inPiP" to pictureInPictureChangedEvent.inPiP.toString())
    )
    sendEvent("pictureInPictureChanged", options, false, null)
  }

  fun toContentType(contentType: String?): String {
    // A null or unrecognised value falls through to "Video", because equals on a null receiver is
    // false.
    return when {
      contentType.equals("audio", ignoreCase = true) -> "Audio"
      else -> "Video"
    }
  }

  fun toStreamType(streamType: String?): String {
    return when {
      // A null or anything other than "live", in any letter case, yields "OnDemand".
      streamType.equals("live", ignoreCase = true) -> "LiveStream"
      else -> "OnDemand"
    }
  }

  override fun handleEvent(event: TelxEvent, chain: TelxContextChain) {
    // While sessionStarted is true, only a new MediaSessionStartEvent gets through.
    if (sessionStarted && event !is MediaSessionStartEvent) return
    // The context is rebuilt from the chain for each event that uses it. Event types not listed
    // here are ignored.
    when (event) {
      is MediaSessionStartEvent -> startMediaSession(event, buildContext(chain))
      is ContentBoundaryEvent -> handleContentBoundaryChanged(event, buildContext(chain))
      is PlayEvent -> logPlay(event, buildContext(chain))
      is PauseEvent -> mediaSession?.logPause()
      is MediaContentEndEvent -> mediaSession?.logMediaContentEnd()
      is DestroyEvent -> destroy()
      is SeekStartEvent -> mediaSession?.logSeekStart(event.position)
      is SeekEndEvent -> mediaSession?.logSeekEnd(event.position)
      is BufferStartEvent -> logBuffer(false, event.bufferCount, event.position, event.duration)
      is BufferEndEvent -> logBuffer(true, event.bufferCount, event.position, event.duration)
      is PlayheadEvent -> mediaSession?.logPlayheadPosition(event.position)
      is QosEvent -> logQos(event)
      is VideoResolutionEvent -> logVideoResolutionChanged(event.width, event.height)
      is ErrorEvent -> logError(event)
      is AdBreakStartEvent -> logAdBreakStart(event)
      is AdBreakEndEvent -> handleAdBreakEnd(event)
      is AdStartEvent -> handleAdStartEvent(event, buildContext(chain))
      is AdEndEvent -> mediaSession?.logAdEnd()
      is AdPlayheadEvent -> updateAdPlayheadPosition(event.position)
      is Id3Event -> logId3Tags(event.owner, event.data)
      is FocusEvent -> logFocusChange(event.isInFocus, buildContext(chain))
      is LifecycleEvent -> handleLifecycle(event)
      is PictureInPictureChangedEvent -> logPictureInPicture(event)
      is SessionPaused -> logMediaSessionPause(event.isInline, event.reason)
    }
  }

  override fun destroy() {
    // Disposing first stops a later kill switch result from building a session after teardown.
    // Clearing the field afterwards turns later events into no-ops. sessionStarted is left
    // unchanged.
    subscription?.dispose()
    mediaSession?.logMediaSessionEnd()
    mediaSession = null
  }

}
