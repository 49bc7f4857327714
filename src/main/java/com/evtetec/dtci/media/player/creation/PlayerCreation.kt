/*
 * Builds a media player by chaining RxJava Singles in a fixed order: fetch media items, select
 * one, authorize it, fetch advertising info, open a playback session, then assemble the player
 * parts around one shared walkman. Each network stage makes its own random signpost id, which ties
 * together the analytics events the tracker records for that stage. Upstream failures pass through
 * withErrorHandling, which turns them into a MediaException and reports them once before they are
 * re-emitted. Advertising info is the one stage whose failure never stops creation, because a
 * default AdvertisingInfo is used instead.
 */
package com.evtetec.dtci.media.player.creation

import com.evtetec.datg.walkman.Walkman
import com.evtetec.media.authentication.AuthenticationManager
import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizableContent
import payload.AuthorizationPayload
import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationStatus
import com.evtetec.dtci.authentication.manager.error.AuthManagerException
import com.evtetec.dtci.media.datasource.DataSourceManager
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.media.datasource.model.MediaItemStreamType
import app.player2.MediaPlayer
import com.evtetec.dtci.media.player.audio.AudioFocusMode
import com.evtetec.dtci.media.player.base.BaseMediaPlayer
import com.evtetec.dtci.media.player.base.ProgramChangeMonitor
import com.evtetec.dtci.media.player.base.model.PlayerConfigInfo
import com.evtetec.dtci.media.player.configuration.ConfigurationManager
import com.evtetec.dtci.media.player.creation.advertisinginfo.AdvertisingInfoService
import com.evtetec.dtci.media.player.creation.analytics.CreationAnalyticsTracker
import media.error.toMediaException
import com.evtetec.dtci.media.player.creation.extensions.createPlayerConfigInfo
import com.evtetec.dtci.media.player.creation.extensions.toAdsConfiguration
import com.evtetec.dtci.media.player.creation.extensions.toAuthorizationContent
import com.evtetec.dtci.media.player.creation.extensions.toPlaybackMediaItem
import player.mapping.toAuthToken
import com.evtetec.dtci.media.player.creation.extensions.toMediaData
import com.evtetec.dtci.media.player.creation.extensions.toSessionAsset
import com.evtetec.dtci.media.player.creation.model.MediaDataSourceData
import app.player.creation.PlayerCreationData
import app.player.creation.PlayerCreationDependencies
import com.evtetec.media.player.creation.programchangemonitor.AssetInfoProgramChangeMonitor
import com.evtetec.dtci.media.player.creation.programchangemonitor.PlayerCreationProgramChangeHelper
import com.evtetec.dtci.media.player.creation.programchangemonitor.ProgramChangeMonitorType
import com.evtetec.dtci.media.player.creation.programchangemonitor.ScheduleProgramChangeMonitor
import com.evtetec.dtci.media.player.model.VideoPlayerConfig
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.dtci.media.player.tracks.TrackManager
import com.evtetec.media.playbacksession.SessionManager
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import app.playback.PlaybackSession
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.plugin.MediaPlugin
import com.evtetec.media.plugin.helper.PluginHelper
import io.reactivex.Single
import java.util.UUID

/**
 * Returns null for any item that is not LIVE, and for the NONE type. Otherwise it builds a
 * PlayerCreationProgramChangeHelper from the item, the signpost id, the original data source
 * request and the creation managers, then wraps that helper in the chosen monitor.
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

    val programChangeMonitorHelper = PlayerCreationProgramChangeHelper(
        mediaItem,
        signpostId,
        mediaDataSourceData,
        dependencies.dataSourceManager,
        dependencies.authenticationManager,
        dependencies.advertisingInfoService,
        dependencies.sessionManager,
        dependencies.creationAnalyticsTracker
    )

    // Of the monitor types, only ASSET_INFO is given the walkman.
    return when (programChangeMonitorType) {
        ProgramChangeMonitorType.ASSET_INFO -> AssetInfoProgramChangeMonitor(
            walkman,
            programChangeMonitorHelper
        )
        ProgramChangeMonitorType.SCHEDULE -> ScheduleProgramChangeMonitor(programChangeMonitorHelper)
        ProgramChangeMonitorType.NONE -> null
    }
}

/**
 * Packs both inputs together with the result into a Triple, so the next flatMap in
 * requestPlayerCreationData has all three. Any error, from any cause, becomes an empty default
 * AdvertisingInfo(), so ad lookup can never fail the creation chain.
 */
fun AdvertisingInfoService.fetchAdvertisingInfo(
    mediaItem: MediaItem,
    authorizationPayload: AuthorizationPayload
): Single<Triple<MediaItem, AuthorizationPayload, AdvertisingInfo>> {
    return createAdvertisingInfo(mediaItem, authorizationPayload)
        .map { Triple(mediaItem, authorizationPayload, it) }
        .onErrorReturn { Triple(mediaItem, authorizationPayload, AdvertisingInfo()) }
}

/**
 * Selects a single [MediaItem] from [mediaItems], using [mediaItemSelector] when there is more than one.
 * @throws MediaException If the selected item requires location-based services.
 */
@Throws(MediaException::class)
fun selectMediaItem(
    mediaItems: List<MediaItem>,
    mediaItemSelector: (List<MediaItem>) -> MediaItem
): MediaItem {
    // A single item skips the selector. An empty list reaches the selector, and the default
    // selector in createPlayer (it.first()) throws NoSuchElementException on it. In the normal
    // chain, requestMediaItem has already rejected empty lists.
    val mediaItem = if (mediaItems.size == 1) mediaItems.first() else mediaItemSelector.invoke(mediaItems)

    // The LBS check runs only on the item that was selected. This exception is thrown with no
    // tracker call, so it reaches the caller without an analytics error event.
    if (mediaItem.isLbsRequired) {
        val reason = Reason.REQUIRES_LBS
        throw MediaException(
            reason,
            "",
            "",
            "000",
            reason.message
        )
    }
    return mediaItem
}

/**
 * Create media plugins for the given input.
 */
internal fun createPlugins(
    mediaItem: MediaItem,
    authorizationPayload: AuthorizationPayload,
    playbackSession: PlaybackSession?,
    pluginHelpers: List<PluginHelper>,
    signpostId: String,
    configurationManager: ConfigurationManager,
    isCasting: Boolean
): List<MediaPlugin> {

    // Helpers whose createPlugin returns null are dropped. Each helper receives the configuration
    // feature stored under its own featureKey. The apply block runs only for plugins that were
    // created, and mapValues hands each plugin a new map built from the item's tracking data.
    return pluginHelpers.mapNotNull { pluginFactory ->
        pluginFactory.createPlugin(
            mediaItem,
            authorizationPayload,
            playbackSession,
            configurationManager.features[pluginFactory.featureKey]
        )?.apply {
            attachMediaItem(
                mediaItem.toPlaybackMediaItem(signpostId, isCasting),
                mediaItem.trackingData.mapValues { it.value }
            )
        }
    }
}

/**
 * Requests a list of [MediaItem]s from the DataSourceManager and records events.
 */
fun requestMediaItem(
    mediaDataSourceData: MediaDataSourceData,
    dataSourceManager: DataSourceManager,
    creationAnalyticsTracker: CreationAnalyticsTracker
): Single<List<MediaItem>> {
    // One id per request. It links the media-request event, any error, and the item-selected event
    // recorded by validateMediaItems.
    val signpostId = UUID.randomUUID().toString()
    creationAnalyticsTracker.trackMediaRequest(
        mediaDataSourceData.request.contentKey,
        signpostId
    )
    // Fetch errors default to INVALID_MEDIA. Validation runs in map below withErrorHandling, so
    // its own exception is not wrapped or tracked a second time; validateMediaItems tracks it
    // itself.
    return dataSourceManager.fetchMediaItems(
        mediaDataSourceData.dataSource,
        mediaDataSourceData.request,
        mediaDataSourceData.config
    ).withErrorHandling(
        Reason.INVALID_MEDIA,
        creationAnalyticsTracker,
        signpostId
    ).map { mediaItems ->
        validateMediaItems(
            creationAnalyticsTracker,
            signpostId,
            mediaItems
        )
    }
}

private fun validateMediaItems(
    creationAnalyticsTracker: CreationAnalyticsTracker,
    signpostId: String,
    mediaItems: List<MediaItem>
): List<MediaItem> {
    // A successful but empty response is treated as an error. When thrown inside map, the
    // exception becomes the Single's error signal.
    if (mediaItems.isEmpty()) {
        val e = MediaException(
            Reason.INVALID_MEDIA,
            "",
            "",
            "000",
            "No MediaItems were found"
        )
        creationAnalyticsTracker.trackError(
            e,
            signpostId
        )
        throw e
    }

    // Records the list's first item before any selector runs. The item chosen later by
    // selectMediaItem may be a different one.
    creationAnalyticsTracker.trackMediaItemSelected(
        mediaItems.first(),
        signpostId
    )
    return mediaItems
}

/**
 * Authorizes the given [AuthorizableContent], and records events.
 */
fun authorizeContent(
    content: AuthorizableContent,
    authenticationManager: AuthenticationManager,
    creationAnalyticsTracker: CreationAnalyticsTracker,
    signpostId: String,
): Single<AuthorizationPayload> {
    // Transport or manager errors default to NOT_ENTITLED. A Failed status is turned into an
    // exception inside map, after the error handler, so checkAuthorizationStatus records it
    // exactly once.
    return authenticationManager.authorize(content)
        .withErrorHandling(
            Reason.NOT_ENTITLED,
            creationAnalyticsTracker,
            signpostId
        )
        .map {
            checkAuthorizationStatus(creationAnalyticsTracker, signpostId, it)
        }
}

/**
 * Authorizes the given [MediaItem], and records events.
 */
fun authorizeMediaItem(
    mediaItem: MediaItem,
    authenticationManager: AuthenticationManager,
    creationAnalyticsTracker: CreationAnalyticsTracker
): Single<AuthorizationPayload> {
    // The same signpost id covers the authorization-started event and every event authorizeContent
    // records.
    val authContent = toAuthorizationContent(mediaItem)
    val signpostId = UUID.randomUUID().toString()
    creationAnalyticsTracker.trackAuthorizationStarted(
        mediaItem,
        signpostId
    )
    return authorizeContent(authContent,
        authenticationManager,
        creationAnalyticsTracker,
        signpostId,
    )
}

private fun checkAuthorizationStatus(
    creationAnalyticsTracker: CreationAnalyticsTracker,
    signpostId: String,
    authorizationStatus: AuthorizationStatus
): AuthorizationPayload {

    // Authorized yields its payload after tracking it. Failed becomes a NOT_ENTITLED exception
    // with code "PA", whose message is the reason and the details joined by a newline.
    return when (authorizationStatus) {
        is AuthorizationStatus.Authorized -> {
            creationAnalyticsTracker.trackAuthorized(
                authorizationStatus.payload,
                signpostId
            )
            authorizationStatus.payload
        }
        is AuthorizationStatus.Failed -> {
            val e = MediaException(
                Reason.NOT_ENTITLED,
                "PA",
                "",
                "000",
                authorizationStatus.reason + "\n" + authorizationStatus.details
            )
            creationAnalyticsTracker.trackError(
                e,
                signpostId
            )
            throw e
        }
    }
}

/**
 * A MediaException passes through unchanged. An AuthManagerException is converted with
 * toMediaException. Anything else is wrapped with the caller's errorReason, keeping the original
 * as the cause. The result is tracked under the signpost id and re-emitted as an error. Only
 * failures from operators placed before this call are handled.
 */
private fun <T> Single<T>.withErrorHandling(
    errorReason: Reason,
    creationAnalyticsTracker: CreationAnalyticsTracker,
    signpostId: String
) = onErrorResumeNext {
    val error = when (it) {
        is MediaException -> it
        is AuthManagerException -> it.toMediaException()
        else -> MediaException(errorReason, "", "", "000", it.message, it)
    }
    creationAnalyticsTracker.trackError(
        error,
        signpostId
    )
    Single.error(error)
}

fun initPlaybackSession(
    mediaItem: MediaItem,
    advertisingInfo: AdvertisingInfo,
    sessionManager: SessionManager,
    creationAnalyticsTracker: CreationAnalyticsTracker,
    authorizationPayload: AuthorizationPayload?
): Single<PlaybackSession> {
    val mediaData = mediaItem.toMediaData()
    val sessionAsset = mediaItem.playbackInfo.assetId.toSessionAsset()
    // The token is null when no authorization payload is given, and the session is then requested
    // without one.
    val authToken = authorizationPayload?.toAuthToken()
    // This signpost id links the session-requested event, the session-started event and any
    // session error.
    val signpostId = UUID.randomUUID().toString()
    creationAnalyticsTracker.trackSessionRequested(
        mediaItem,
        authorizationPayload,
        signpostId
    )
    // doOnSuccess sits before withErrorHandling. So a failure from the session call, or one raised
    // while recording the start, is converted and tracked with the NOT_ENTITLED default.
    return sessionManager.initPlaybackSession(
        sessionAsset,
        mediaData,
        advertisingInfo,
        authToken
    ).doOnSuccess {
        trackSessionStarted(
            creationAnalyticsTracker,
            signpostId,
            it
        )
    }.withErrorHandling(
        Reason.NOT_ENTITLED,
        creationAnalyticsTracker,
        signpostId
    )
}

private fun trackSessionStarted(
    creationAnalyticsTracker: CreationAnalyticsTracker,
    signpostId: String,
    it: PlaybackSession
) {
    creationAnalyticsTracker.trackPlaybackSessionStarted(it, signpostId)
}

/**
 * Creates a [BaseMediaPlayer] using the given [PlayerCreationDependencies] and
 *  [MediaDataSourceData].
 */
fun createPlayer(
    dependencies: PlayerCreationDependencies,
    mediaDataSourceData: MediaDataSourceData,
    audioFocusMode: AudioFocusMode = AudioFocusMode.AUDIO_FOCUS_ALWAYS,
    mediaItemSelector: (List<MediaItem>) -> MediaItem = { it.first() },
    programChangeMonitorType: ProgramChangeMonitorType = ProgramChangeMonitorType.ASSET_INFO
): Single<MediaPlayer> {
    // The defaults pick the first item and use the ASSET_INFO monitor. Everything in the map below
    // runs once the creation data arrives. An exception thrown there becomes the returned Single's
    // error without going through withErrorHandling.
    return requestPlayerCreationData(
        mediaDataSourceData,
        dependencies.dataSourceManager,
        dependencies.authenticationManager,
        dependencies.advertisingInfoService,
        dependencies.sessionManager,
        dependencies.creationAnalyticsTracker,
        mediaItemSelector
    ).map { pair ->
        val playerCreationData = pair.first
        val playerConfigInfo = pair.second
        // A fresh id shared by the plugins, the program change monitor and the player-created
        // event.
        val signpostId = UUID.randomUUID().toString()

        // The walkman comes from the walkmanId in the session's media data. That one instance is
        // then shared by the ads controller, the track manager, the program change monitor and the
        // player.
        val walkman =
            dependencies.walkmanFactory.getWalkman(playerCreationData.playbackSession.mediaData.walkmanId)

        val adsController = dependencies.adsControllerFactory.createAdsController(
            playerCreationData.playbackSession.sessionId,
            walkman,
            dependencies.configurationManager.toAdsConfiguration()
        )

        val trackManager = TrackManager(
            dependencies.trackManagerFactory.tracksProvider,
            walkman,
            playerCreationData.mediaItem.streamId,
            dependencies.trackManagerFactory.bitrateProvider
        )
        // isCasting is false here, which also shapes the playback media item handed to each
        // plugin.
        val mediaPlugins = createPlugins(
            playerCreationData.mediaItem,
            playerCreationData.authorizationPayload,
            playerCreationData.playbackSession,
            dependencies.pluginHelpers,
            signpostId,
            dependencies.configurationManager,
            false
        )
        val programChangeMonitor = createProgramChangeMonitor(
            playerCreationData.mediaItem,
            signpostId,
            dependencies,
            mediaDataSourceData,
            walkman,
            programChangeMonitorType
        )
        // Only a LIVE item maps to the LIVE player stream type. Every other stream type becomes
        // ON_DEMAND.
        val videoPlayerConfig = VideoPlayerConfig(
            if (playerCreationData.mediaItem.streamType == MediaItemStreamType.LIVE) {
                VideoPlayerStreamType.LIVE
            } else {
                VideoPlayerStreamType.ON_DEMAND
            },
            playerConfigInfo.videoConfig
        )

        // The creation event is recorded before BaseMediaPlayer is constructed, with the casting
        // flag set to false.
        dependencies.creationAnalyticsTracker.trackPlayerCreated(
            playerCreationData.mediaItem,
            playerCreationData.authorizationPayload,
            playerCreationData.playbackSession,
            false,
            signpostId
        )

        BaseMediaPlayer(
            playerConfigInfo,
            walkman,
            mediaPlugins,
            adsController,
            trackManager,
            programChangeMonitor,
            videoPlayerConfig,
            audioFocusMode,
            dependencies.playbackSettings,
            playerCreationData.mediaItem.duration
        )
    }
}

/**
 * Requests the given [MediaDataSourceData], selects a single [MediaItem],
 *  authorizes it, and initialized a [PlaybackSession], while recording events. The results are
 *  passed back as [PlayerCreationData].
 */
fun requestPlayerCreationData(
    mediaDataSourceData: MediaDataSourceData,
    dataSourceManager: DataSourceManager,
    authenticationManager: AuthenticationManager,
    advertisingInfoService: AdvertisingInfoService,
    sessionManager: SessionManager,
    creationAnalyticsTracker: CreationAnalyticsTracker,
    mediaItemSelector: (List<MediaItem>) -> MediaItem
): Single<Pair<PlayerCreationData, PlayerConfigInfo>> {
    // Each flatMap starts only after the previous stage succeeds, so the steps run strictly in
    // sequence. The first error skips every later stage and ends the Single.
    return requestMediaItem(
        mediaDataSourceData,
        dataSourceManager,
        creationAnalyticsTracker
    ).flatMap { mediaItems ->
        val mediaItem = selectMediaItem(
            mediaItems,
            mediaItemSelector
        )
        // Pairs the selected item with its payload, because fetchAdvertisingInfo needs both.
        authorizeMediaItem(
            mediaItem,
            authenticationManager,
            creationAnalyticsTracker
        ).map { mediaItem to it }
    }.flatMap { pair ->
        advertisingInfoService.fetchAdvertisingInfo(
            pair.first,
            pair.second
        )
    }.flatMap { triple ->
        initPlaybackSession(
            triple.first,
            triple.third,
            sessionManager,
            creationAnalyticsTracker,
            triple.second
        ).map {
            // The triple supplies the selected item and payload, and the session comes from
            // initPlaybackSession. createPlayerConfigInfo then reads the item and the session from
            // this object.
            PlayerCreationData(
                triple.first,
                triple.second,
                it
            )
        }
    }.map { playerCreationData ->
        playerCreationData to createPlayerConfigInfo(
            playerCreationData.mediaItem,
            playerCreationData.playbackSession
        )
    }
}
