/*
 * Builds a media player from a data-source description as one reactive chain. The steps are: fetch
 * the media items, pick one, authorize it, get advertising info, start a playback session, and
 * then assemble the walkman, ad session, thumbnails, tracks, plugins and program-change monitor
 * around it. The steps must run in this order because each one needs the output of the one before
 * it. Results move down the chain as pairs, triples or PlayerCreationData rather than through
 * shared state. Live items also get a program-change monitor, which is wired to the same managers
 * that creation used.
 */
package com.evtetec.media.player.creation

import app.advertising.AdvertisingInfo
import app.player.callbacks.MediaSessionCallback
import com.evtetec.media.authentication.AuthenticationManager
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.datasource.DataSourceManager
import com.evtetec.media.datasource.model.MediaItemStreamType
import com.evtetec.media.playbacksession.SessionManager
import com.evtetec.dtci.media.player.audio.AudioFocusMode
import com.evtetec.media.player.base.BaseMediaPlayer
import com.evtetec.media.player.base.ProgramChangeMonitor
import com.evtetec.media.player.creation.programchangemonitor.AssetInfoProgramChangeMonitor
import com.evtetec.media.player.creation.programchangemonitor.PlayerCreationProgramChangeHelper
import com.evtetec.media.player.creation.programchangemonitor.ProgramChangeMonitorType
import com.evtetec.media.player.creation.programchangemonitor.ScheduleProgramChangeMonitor
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.media.player.tracks.DefaultTrackManager
import com.evtetec.media.walkman.Walkman
import configuration.ConfigurationManager
import player.control.PlayerControlsCallback
import io.reactivex.Single
import media.listener.MediaSessionListener
import player.mapping.adGracePeriodInterval
import player.mapping.toAnalyticsInfo
import player.mapping.toAuthToken
import player.mapping.toPlaybackEvent
import player.mapping.toPlayerConfig
import player.mapping.toPlayerSetup
import player.mapping.toSessionRequest
import app.media.model.MediaItem
import app.player2.MediaPlayer
import payload.AuthorizationPayload
import app.playback.PlaybackSession
import app.player.creation.MediaDataSourceData
import app.player.creation.PlayerCreationData
import app.player.creation.PlayerCreationDependencies
import app.player3.PlayerConfigurationInfo
import app.plugins.PlayerPlugin
import media.request.MediaItemRequester
import app.api2.AppServices
import stream.StreamInfo
import itemview.ItemView

/**
 * The auth token is passed only when a payload exists; with a null payload the session starts with
 * a null token. The item's source type picks the playback event.
 */
fun startSession(
    mediaItem: MediaItem,
    advertisingInfo: AdvertisingInfo,
    sessionManager: SessionManager,
    sessionTracker: MediaSessionCallback,
    authorizationPayload: AuthorizationPayload?
): Single<PlaybackSession> {
    return sessionManager.initPlaybackSession(
        mediaItem.source.type.toPlaybackEvent(),
        mediaItem.toSessionRequest(),
        advertisingInfo,
        authorizationPayload?.toAuthToken(),
        sessionTracker
    )
}

/**
 * Converts the item into a player config and hands it to the authentication manager, which reports
 * progress to the given tracker.
 */
fun authorize(
    mediaItem: MediaItem,
    authenticationManager: AuthenticationManager,
    authorizationTracker: PlayerControlsCallback
): Single<AuthorizationPayload> {
    return authenticationManager.authorize(
        mediaItem.toPlayerConfig(),
        authorizationTracker
    )
}

/**
 * Each step starts only after the previous one succeeds, and the first error ends the whole
 * Single. The one exception is advertising info, whose failure is replaced by an empty
 * AdvertisingInfo. The same analytics tracker object is passed to every step that takes a tracker.
 */
fun createPlayerData(
    mediaDataSourceData: MediaDataSourceData,
    dataSourceManager: DataSourceManager,
    authenticationManager: AuthenticationManager,
    advertisingInfoService: MediaItemRequester,
    sessionManager: SessionManager,
    creationAnalyticsTracker: AppServices,
    mediaItemSelector: (List<MediaItem>) -> MediaItem
): Single<Pair<PlayerCreationData, PlayerConfigurationInfo>> =
    fetchMediaItems(
        mediaDataSourceData,
        dataSourceManager,
        creationAnalyticsTracker
    ).flatMap {
        // An LBS-only item makes selectMediaItem throw inside this flatMap lambda, and RxJava
        // turns that exception into an error on the returned Single.
        val mediaItem = selectMediaItem(
            mediaItems = it,
            mediaItemSelector = mediaItemSelector
        )
        authorize(
            mediaItem,
            authenticationManager,
            creationAnalyticsTracker
        ).map {
            // Pairs the chosen item with its payload so the next step can destructure both.
            mediaItem to it
        }
    }.flatMap { (mediaItem, authorizationPayload) ->
        advertisingInfoService.withAdvertisingInfo(
            mediaItem,
            authorizationPayload!!
        )
    }.flatMap { (mediaItem, authorizationPayload, advertisingInfo) ->
        startSession(
            mediaItem,
            advertisingInfo,
            sessionManager,
            creationAnalyticsTracker,
            authorizationPayload
        ).map {
            // Bundles the four results; the session stays linked to the exact item, payload and ad
            // info that created it.
            PlayerCreationData(mediaItem, authorizationPayload, advertisingInfo, it)
        }
    }.map {
        // The player setup comes from the item plus the started session and travels next to the
        // data so createPlayer gets both.
        it to it.mediaItem.toPlayerSetup(it.playbackSession)
    }

/**
 * By default the selector takes the first item (for example, the first of three), audio focus is
 * always requested, and live items get an asset-info monitor. An empty list reaches the selector,
 * and the default selector then fails. Because assembly runs inside map, an exception from any
 * factory here also becomes an error on the Single.
 */
fun createPlayer(
    dependencies: PlayerCreationDependencies,
    mediaDataSourceData: MediaDataSourceData,
    audioFocusMode: AudioFocusMode = AudioFocusMode.AUDIO_FOCUS_ALWAYS,
    mediaItemSelector: (List<MediaItem>) -> MediaItem = { it.first() },
    programChangeMonitorType: ProgramChangeMonitorType = ProgramChangeMonitorType.ASSET_INFO
): Single<MediaPlayer> = createPlayerData(
    mediaDataSourceData = mediaDataSourceData,
    dataSourceManager = dependencies.dataSourceManager,
    authenticationManager = dependencies.authenticationManager,
    advertisingInfoService = dependencies.advertisingInfoService,
    sessionManager = dependencies.sessionManager,
    creationAnalyticsTracker = dependencies.creationAnalyticsTracker,
    mediaItemSelector = mediaItemSelector
).map { (playerData, playerSetup) ->
    val walkman = dependencies.walkmanFactory.createWalkman(
        playerData.playbackSession.playbackConfig.contentType
    )
    // The ad session uses the session's ad config, the shared walkman and a grace period from
    // configuration; the result may be null, hence the safe call below.
    val adPlayer = dependencies.adsManagerFactory.createAdSession(
        playerData.playbackSession.adConfig,
        walkman,
        dependencies.configurationManager.adGracePeriodInterval()
    )
    // Ads are disabled only when noAd is exactly true; a null or false noAd leaves the ad session
    // enabled.
    adPlayer?.isEnabled = playerData.advertisingInfo.noAd != true
    // The thumbnail session is bound to the same walkman, so it follows what that player renders.
    val thumbnailManager = dependencies.thumbnailManagerFactory.createSession(
        walkman,
        dependencies.configurationManager
    )
    // Track selection gets both the item's own language and the region language from dependencies.
    val trackManager = DefaultTrackManager(
        dependencies.playerTracksData.context,
        walkman,
        playerData.mediaItem.language,
        dependencies.playerTracksData.regionLanguage
    )
    // Plugins are built with isCasting false, and the tracker's session id serves as the signpost
    // id.
    val plugins = buildPlugins(
        mediaItem = playerData.mediaItem,
        authorizationPayload = playerData.authorizationPayload,
        playbackSession = playerData.playbackSession,
        pluginHelpers = dependencies.pluginHelpers,
        signpostId = dependencies.creationAnalyticsTracker.sessionId,
        configurationManager = dependencies.configurationManager,
        isCasting = false
    )
    // This is null for non-live items or for type NONE, so BaseMediaPlayer must accept having no
    // monitor.
    val programChangeMonitor = createProgramChangeMonitor(
        mediaItem = playerData.mediaItem,
        signpostId = dependencies.creationAnalyticsTracker.sessionId,
        dependencies = dependencies,
        mediaDataSourceData = mediaDataSourceData,
        walkman = walkman,
        programChangeMonitorType = programChangeMonitorType
    )
    // Only LIVE maps to LIVE; every other item stream type is treated as on-demand.
    val streamType = if (playerData.mediaItem.streamType == MediaItemStreamType.LIVE) {
        VideoPlayerStreamType.LIVE
    } else {
        VideoPlayerStreamType.ON_DEMAND
    }
    // Reports false for the Chromecast load, which matches the isCasting false given to the
    // plugins.
    dependencies.creationAnalyticsTracker.sendChromecastLoad(false)
    // The stream info combines the derived stream type with the control configuration taken from
    // the player setup.
    BaseMediaPlayer(
        playerSetup = playerSetup,
        playerWalkman = walkman,
        plugins = plugins,
        adPlayer = adPlayer,
        trackManager = trackManager,
        programChangeMonitor = programChangeMonitor,
        streamInfo = StreamInfo(streamType, playerSetup.controlConfiguration),
        audioFocusMode = audioFocusMode,
        audioFocusManager = dependencies.audioFocusManager,
        mediaItemId = playerData.mediaItem.id,
        thumbnailManager = thumbnailManager
    )
}

/**
 * The non-live check comes first, so a non-live item gets null whatever type was requested. The
 * helper receives the current item, the original data-source data and the same managers that
 * createPlayerData uses.
 */
fun createProgramChangeMonitor(
    mediaItem: MediaItem,
    signpostId: String,
    dependencies: PlayerCreationDependencies,
    mediaDataSourceData: MediaDataSourceData,
    walkman: Walkman,
    programChangeMonitorType: ProgramChangeMonitorType
): ProgramChangeMonitor? {
    if (mediaItem.streamType != MediaItemStreamType.LIVE) {
        return null
    }
    val callbacks = PlayerCreationProgramChangeHelper(
        currentMediaItem = mediaItem,
        signpostId = signpostId,
        mediaDataSourceData = mediaDataSourceData,
        dataSourceManager = dependencies.dataSourceManager,
        authenticationManager = dependencies.authenticationManager,
        advertisingInfoService = dependencies.advertisingInfoService,
        sessionManager = dependencies.sessionManager,
        creationAnalyticsTracker = dependencies.creationAnalyticsTracker
    )
    // The when is exhaustive, so any new monitor type needs a branch here. ASSET_INFO watches the
    // walkman, while SCHEDULE works from the helper alone.
    return when (programChangeMonitorType) {
        ProgramChangeMonitorType.ASSET_INFO -> AssetInfoProgramChangeMonitor(
            walkman = walkman,
            programChangeHelper = callbacks
        )
        ProgramChangeMonitorType.SCHEDULE -> ScheduleProgramChangeMonitor(callbacks)
        ProgramChangeMonitorType.NONE -> null
    }
}

/**
 * Carries the item and payload along with the result so the caller can destructure all three at
 * once.
 */
fun MediaItemRequester.withAdvertisingInfo(
    mediaItem: MediaItem,
    authorizationPayload: AuthorizationPayload
): Single<Triple<MediaItem, AuthorizationPayload, AdvertisingInfo>> {
    return createLiveRequest(mediaItem, authorizationPayload)
        .map { Triple(mediaItem, authorizationPayload, it) }
        // A failed request falls back to empty advertising info
        .onErrorReturn { Triple(mediaItem, authorizationPayload, AdvertisingInfo()) }
}

/**
 * A list of exactly one item skips the selector, so a custom selector only runs for zero or
 * several items. The LBS check runs after selection, whichever path picked the item.
 */
fun selectMediaItem(
    mediaItems: List<MediaItem>,
    mediaItemSelector: (List<MediaItem>) -> MediaItem
): MediaItem {
    val mediaItem = if (mediaItems.size == 1) mediaItems.first() else mediaItemSelector(mediaItems)

    if (mediaItem.requiresLbs) {
        throw MediaException(
            Reason.REQUIRES_LBS,
            "",
            "",
            "000",
            Reason.REQUIRES_LBS.message
        )
    }

    return mediaItem
}

/**
 * Forwards the type, params and url from the data-source data unchanged, along with the tracker.
 */
fun fetchMediaItems(
    mediaDataSourceData: MediaDataSourceData,
    dataSourceManager: DataSourceManager,
    mediaItemTracker: ItemView
): Single<List<MediaItem>> {
    return dataSourceManager.fetchMediaItem(
        dataSourceType = mediaDataSourceData.dataSourceType,
        params = mediaDataSourceData.mediaItemParams,
        url = mediaDataSourceData.url,
        mediaItemTracker = mediaItemTracker
    )
}

/**
 * Keeps helper order. Helpers whose createPlayerPlugin returns null are dropped, and each plugin's
 * configuration is looked up in the features by that helper's name.
 */
internal fun buildPlugins(
    mediaItem: MediaItem,
    authorizationPayload: AuthorizationPayload,
    playbackSession: PlaybackSession?,
    pluginHelpers: List<PlayerPlugin>,
    signpostId: String,
    configurationManager: ConfigurationManager,
    isCasting: Boolean
): List<MediaSessionListener> = pluginHelpers.mapNotNull {
    val plugin = it.createPlayerPlugin(
        mediaItem = mediaItem,
        authorizationPayload = authorizationPayload,
        playbackSession = playbackSession,
        configuration = configurationManager.features[it.name]
    )

    // Metadata is pushed only to plugins that were created. `mapKeys` hands them a new map
    // holding the same values.
    plugin?.onMetadataUpdate(
        mediaSession = mediaItem.toAnalyticsInfo(signpostId, isCasting),
        metadata = mediaItem.tracking.mapKeys { keyValue -> keyValue.key as Any }
    )

    // Returns the possibly null plugin, so that mapNotNull filters it out.
    plugin
}
