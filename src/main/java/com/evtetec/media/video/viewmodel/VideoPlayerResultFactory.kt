/*
 * Maps each incoming VideoIntent to an Observable of PlayerEvent results. Most intents become one
 * immediate event, while StartPlayback builds longer streams that load the video and drive the
 * media player. Mutable fields carry player state from call to call, so intent order matters:
 * Initialize stores the video identity that StartPlayback, bookmarking, metering and error
 * handling later read. StartPlayback merges one cached video load with media player acquisition.
 * Its subscription is registered in the shared CompositeDisposable, so lifecycle, cast,
 * content-change and unbound handling can clear it. Player lookup and release go through
 * MediaPlayerRepository.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.courier.SendingCourier
import com.evtetec.dtci.cuento.telx.media.StartTypes
import com.evtetec.extension.rx.justObservable
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.log.Logger
import com.evtetec.media.common.player.toPlayerErrorData
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.media.player.creation.repository.MediaPlayerRepository
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.media.video.view.VideoIntent
import com.evtetec.model.core.Access
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.MviProcessor
import app.player.config2.VideoPlayerConfiguration
import media.player.config.VideoPlayerControlsConfig
import video.SaveVideoEvent as BookmarkVideoEvent
import events.FullscreenVideoEvent
import video.UnsaveVideoEvent as UnbookmarkVideoEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observable.concat
import io.reactivex.Observable.empty
import io.reactivex.Observable.just
import io.reactivex.Observable.merge
import io.reactivex.Observable.mergeArray
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.content.UrlProvider as ContentMetering
import app.player2.MediaPlayer
import app.player2.PlayerAttachable as PlayerViewsProvider
import app.player2.pauseIfPlaying
import media.resolve.MediaIdResolver
import player.fragments.VideoPlayerStrings
import retrofit2.HttpException
import app.android.StringResources
import app.media.Video as Video2
import app.media.VideoSource
import java.lang.ref.WeakReference

/**
 * Converts a [VideoIntent] into a [Observable] of [PlayerEvent]
 */
class VideoPlayerResultFactory(
    private val oneIdRepository: OneIdRepository,
    private val mediaPlayerRepository: MediaPlayerRepository,
    private val videoRepository: VideoSource,
    private val meteringRepository: ContentMetering,
    private val stringHelper: StringResources,
    private val courier: SendingCourier,
    private val featureContext: FeatureContext.FeatureContextBuilder,
    private val videoPlayerControlsConfig: VideoPlayerControlsConfig,
    private val videoPlayerConfiguration: VideoPlayerConfiguration,
    private val mediaProgressService: MediaIdResolver?,
    private val authenticationPredicate: () -> Single<Boolean>,
    private val dismissBannerAction: (expanded: Boolean) -> Completable
) : MviProcessor<VideoIntent, PlayerEvent> {

    // Internal player state
    private var inPictureInPicture = false
    /**
     * Last flag from ToggleMuteAudio. resumePlayback and handleMediaPlayerResults pass it to
     * applyMute, so a player reached through those paths gets the stored mute state.
     */
    private var muted = false
    /**
     * True unless the Initialize intent's immersiveType is NONE; handleMediaPlayer passes it to
     * setLooping on the obtained player.
     */
    private var immersive = false
    /**
     * Player id from the last loaded Initialize; it is attached to mute, skip, content-change and
     * program-change events.
     */
    private var programId = ""
    /**
     * Together with videoType, isSameVideo compares it to decide whether an Initialize is a
     * reload. It also keys video loading, bookmarking, metering and error logging.
     */
    private var videoId = ""
    private var videoType = ""
    /**
     * Handed to the repository when a player is obtained, and reused unchanged when a title change
     * builds a new Initialize.
     */
    private var videoParams = emptyMap<String, Any>()
    /**
     * Set by UpdateDisplayState; handleVideoDetails sends the fullscreen event only while it is
     * FULLSCREEN.
     */
    private var origin = VideoPlayerOrigin.EMBED
    /**
     * Initialize, cast changes and same-video loads set it from playWhenReady. resumePlayback sets
     * it true and only user pauses clear it. When it is false, a freshly prepared player is paused
     * and updateMediaProgress skips the resume.
     */
    private var playRequested = true
    /**
     * handleLifecyclePause clears it and handleLifecycleResume sets it; with playRequested it
     * decides whether a prepared player may keep playing.
     */
    private var inForeground = true

    /**
     * A [CompositeDisposable] holding the subscriptions that belong to the current player.
     */
    private val disposables = CompositeDisposable()

    /**
     * Branches that touch the player, such as Seek, ToggleMuteAudio or the skip intents, act when
     * process is called, not when the returned Observable is subscribed; only work placed inside
     * Rx operators is deferred.
     */
    override fun process(intent: VideoIntent): Observable<PlayerEvent> {

        return when (intent) {

            // Play only yields NoOp; the player is not started here.
            VideoIntent.Play ->
                just(PlayerEvent.NoOp)

            is VideoIntent.Initialize ->
                just(handleLoadIntent(intent))

            is VideoIntent.ClosedCaptionChanged ->
                just(PlayerEvent.ClosedCaptionChanged(intent.activated))

            // Rewind does not seek; it just emits Restart.
            VideoIntent.Rewind ->
                just(PlayerEvent.Restart)

            is VideoIntent.Replay ->
                handlePlaybackToggle(intent.fromUser)

            is VideoIntent.LifecycleStart ->
                just(PlayerEvent.LifecycleStart(intent.isVisible))

            // Pause goes through lifecycle-stop handling, which is a system pause, so
            // playRequested is kept.
            VideoIntent.Pause ->
                handleLifecycleStop()

            // NextVideo clears every registered subscription and releases the player before
            // reporting LifecycleStop.
            VideoIntent.NextVideo ->
                stopPlayback()

            // PreviousVideo is handled as a lifecycle resume, which may seek to a stored position
            // and restart playback.
            VideoIntent.PreviousVideo ->
                handleLifecycleResume()

            is VideoIntent.LifecyclePause ->
                handleLifecyclePause(
                    intent.isInPictureInPictureMode
                )

            // Initialise the MediaPlayer and create the player results
            is VideoIntent.StartPlayback -> startMediaPlayback(intent.mediaPlayerViewsProvider)

            is VideoIntent.Minimize ->
                getCurrentPlayerResult()

            // An exception has occurred, so check if we can handle it
            is VideoIntent.PlayerException ->
                just(
                    createErrorState(
                        videoId, intent.mediaException
                    )
                )

            // Resume only asks for a screen-lock toggle; the player is untouched.
            VideoIntent.Resume ->
                just(PlayerEvent.ToggleScreenLock)

            // Retry pauses as a user action, so playRequested becomes false and later lifecycle
            // resumes will not restart playback.
            VideoIntent.Retry ->
                pauseVideo(true)

            // Expand reports PlaybackEnded with whatever player the repository holds, which may be
            // null.
            VideoIntent.Expand ->
                just(PlayerEvent.PlaybackEnded(getPlayer()))

            VideoIntent.Seek -> {
                // The player is started immediately, before the Minimize event is even subscribed.
                getPlayer()?.start()

                just(PlayerEvent.Minimize)
            }

            // Dismissed retries directly, while HideCast first checks the login state.
            VideoIntent.Dismissed -> retryFromPaywall()

            VideoIntent.HideCast -> returnFromPaywall()

            is VideoIntent.ToggleMuteAudio -> {
                // Both channels at 0 mute and both at 1 restore, the same values applyMute uses
                // later. Storing the flag lets players resumed or prepared afterwards pick it up.
                getPlayer()?.setStereoBalance(if (intent.muted) 0f else 1f, if (intent.muted) 0f else 1f)
                muted = intent.muted

                just(PlayerEvent.ToggleMuteAudio(programId, muted))
            }

            is VideoIntent.TriggerGenericPaywall -> loadContent(intent.videoId)

            is VideoIntent.DismissBanner -> handleBannerState(intent.bannerState)

            // PlaybackStopped neither stops nor releases anything; it only emits Dismiss.
            VideoIntent.PlaybackStopped ->
                just(
                    PlayerEvent.Dismiss
                )

            is VideoIntent.Bookmark -> bookmarkVideo(videoId, intent.showToast)

            is VideoIntent.DeleteBookmark -> unbookmarkVideo(videoId, intent.showToast)

            // ShowCast is answered with a Seek event.
            VideoIntent.ShowCast -> just(PlayerEvent.Seek)

            is VideoIntent.ToggleSettings -> handlePlaybackStateResult(intent.visible, intent.wasPresentation)

            is VideoIntent.AdPlayback ->
                just(PlayerEvent.AdPlayback(intent.isPlaying))

            is VideoIntent.FastForward -> {
                // The player is released at call time; the skip event then carries the ids still
                // stored for the current video.
                mediaPlayerRepository.releaseMediaPlayer()

                just(PlayerEvent.SkipNext(programId, videoId))
            }

            is VideoIntent.Stop -> {
                // Same order as FastForward: release first, then the event with the stored ids.
                mediaPlayerRepository.releaseMediaPlayer()

                just(PlayerEvent.SkipPrevious(programId, videoId))
            }

            is VideoIntent.ToggleOverflowMenu ->
                just(PlayerEvent.OverflowMenu(intent.visible))

            is VideoIntent.TogglePictureInPictureMode ->
                handlePictureInPicture(intent.enterInPictureInPictureMode)

            is VideoIntent.InitialIntent -> concat(
                intent.intents.map { process(it) }
            )

            is VideoIntent.ToggleControls ->
                just(PlayerEvent.ToggleControls(intent.isEnabled))

            is VideoIntent.ExitFullscreen ->
                just(PlayerEvent.EnableAutoplay)

            is VideoIntent.LearnMore ->
                just(PlayerEvent.LearnMore(intent.url))

            is VideoIntent.EnableSkipControls -> just(
                PlayerEvent.EnableSkipControls(
                    intent.skipNextEnabled, intent.skipPreviousEnabled
                )
            )

            is VideoIntent.UpdateDisplayState -> {
                // Stored before emitting so that a later handleVideoDetails sees the new origin.
                origin = intent.origin

                just(
                    PlayerEvent.UpdateDisplayState(
                        intent.origin,
                        intent.mediaPageViewType,
                        videoPlayerConfiguration.enableSkipStep,
                        videoPlayerConfiguration.enableSaving
                    )
                )
            }

            is VideoIntent.CastConnectionState -> {
                // Only a change in the connection flag has an effect; repeating the current state
                // returns an empty Observable. The flag lives in inPictureInPicture, so while it
                // is true lifecycle pauses and stops leave the player alone and a newly prepared
                // player is not auto-paused.
                if (inPictureInPicture != intent.isConnected) {
                    inPictureInPicture = intent.isConnected
                    playRequested = intent.playWhenReady

                    // Each switch, either way, clears registered subscriptions and releases the
                    // local player.
                    disposeAll()

                    just(PlayerEvent.CastConnectionState(intent.isConnected, intent.displayName))
                } else {
                    empty()
                }
            }

            is VideoIntent.AspectRatioChange -> PlayerEvent.AspectRatioChange(intent.aspectRatio).justObservable()

            is VideoIntent.ToggleAccessibilityMode ->
                PlayerEvent.ToggleAccessibilityMode(intent.isEnabled).justObservable()

            // Close maps straight to CloseRequested without touching the player.
            VideoIntent.Close -> PlayerEvent.CloseRequested.justObservable()
        }
    }

    /*
     * *** Paywall / Authentication ***
     */

    private fun returnFromPaywall(): Observable<PlayerEvent> =
        oneIdRepository.state.firstOrError()
            .map { it.profile.isLoggedIn }
            .flatMapObservable { loggedIn ->
                if (loggedIn) {
                    // Logged in: same path as the Dismissed intent.
                    retryFromPaywall()
                } else {
                    // Not logged in: the player is minimized instead of retried.
                    PlayerEvent.Minimize.justObservable<PlayerEvent>()
                }
            }

    /**
     * The player is started synchronously. The merged stream then carries a bookmark-state refresh
     * for the stored videoId and a RetryFromPaywall event. That event's first flag is true when no
     * player exists at emission time, and its second flag is the authentication predicate's
     * result. merge fixes no order between the two.
     */
    private fun retryFromPaywall(): Observable<PlayerEvent> {
        getPlayer()?.start()

        return merge(
            videoRepository.loadVideo(videoId)
                .flatMapObservable {
                    // Errors from either the load or the bookmark chain fall back to
                    // NOT_AVAILABLE.
                    createBookmarkStateResult(it)
                }
                .onErrorReturnItem(PlayerEvent.BookmarkUpdate(BookmarkState.NOT_AVAILABLE)),
            authenticationPredicate().flatMapObservable {
                just(
                    PlayerEvent.RetryFromPaywall(
                        getPlayer() == null,
                        it
                    )
                )
            }
        )
    }

    private fun handleBannerState(bannerState: MeteringState): Observable<PlayerEvent> {
        // The action receives true only for the ContentMetering state. BackPressed follows only
        // after the Completable completes, and an error from the action reaches the subscriber
        // instead.
        return dismissBannerAction.invoke(bannerState is MeteringState.Metering.ContentMetering).andThen(
            Observable.just<PlayerEvent>(PlayerEvent.BackPressed)
        )

    }

    /*
     * *** Authentication ***
     */

    private fun handleVideoDetails(video: Video2) {
        // A null title leaves the page name unchanged; otherwise it becomes the title followed by
        // ":video".
        video.title?.run {
            featureContext.setPageName("$this:video")
        }
        // This overwrites the content id that updateVideoParams set to the videoId, using the
        // subtitle or an empty string.
        featureContext.setContentId(
            video.subtitle ?: ""
        )

        // The fullscreen event is sent only when the origin stored by UpdateDisplayState is
        // FULLSCREEN.
        if (origin == VideoPlayerOrigin.FULLSCREEN) {
            courier.send(
                FullscreenVideoEvent
            )
        }
    }

    /**
     * For the loaded video, page details are applied, then the content state built with the
     * authentication flag is emitted, followed by the bookmark result. Any failure in the load,
     * the predicate or the bookmark chain is replaced by empty metadata and NOT_AVAILABLE, so this
     * branch ends normally inside startMediaPlayback's merge.
     */
    private fun handleVideoAuthentication(videoSingle: Single<Video2>): Observable<PlayerEvent> =
        videoSingle.flatMapObservable { video: Video2 ->
            authenticationPredicate().flatMapObservable { authenticate ->
                handleVideoDetails(video)

                // startWith guarantees the content state precedes the bookmark update.
                createBookmarkStateResult(video)
                    .startWith(video.toContentState(authenticate))
            }
        }
            .onErrorResumeNext { _: Throwable ->
                createEmptyMetadataResults()
            }

    /**
     * Fallback pair: blank metadata followed by NOT_AVAILABLE bookmarking.
     */
    private fun createEmptyMetadataResults(): Observable<PlayerEvent> =
        just(
            PlayerEvent.MetadataUpdate(),
            PlayerEvent.BookmarkUpdate(BookmarkState.NOT_AVAILABLE)
        )

    /**
     * A 403, direct or as the cause, is handed to the repository's handleError and turned back
     * into a Single with toSingle; other errors propagate. cache() lets the authentication branch,
     * the metering check and the error branch share one load instead of each triggering its own.
     */
    private fun obtainVideoSingle(): Single<Video2> =
        videoRepository.loadVideo(videoId)
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable.isForbiddenError()) {
                    videoRepository.handleError(throwable)
                        .toSingle()
                } else {
                    Single.error(throwable)
                }
            }
            .cache()

    /**
     * A player is requested for the stored id, type and params, and looping follows the immersive
     * flag. Player events are merged with the metered-access check, whose errors are dropped.
     * Errors from obtaining the player, or from the merged streams, go to handleMediaPlayerError.
     */
    private fun handleMediaPlayer(videoSingle: Single<Video2>, mediaPlayerViewsProvider: WeakReference<PlayerViewsProvider>): Observable<PlayerEvent> =
        retrieveMediaPlayer(videoId, videoType, videoParams, mediaPlayerViewsProvider)
            .flatMapObservable { mediaPlayer ->
                mediaPlayer.setLooping(immersive)
                merge(
                    handleMediaPlayerResults(mediaPlayer),
                    videoSingle
                        .flatMapCompletable { video -> checkMeteredAccess(video) }
                        .onErrorComplete()
                        .toObservable<PlayerEvent>()
                )
            }
            .onErrorResumeNext { throwable: Throwable ->
                handleMediaPlayerError(videoSingle, throwable)
            }


    private fun handleMediaPlayerError(
        videoSingle: Single<Video2>, throwable: Throwable
    ): Observable<PlayerEvent> {
        // createErrorState in the concatWith argument runs as soon as this method is called, so
        // the player is released and the error logged before the predicate is subscribed. If
        // authentication applies and the error is a 403, the cached video first yields a content
        // state with authenticate set to true, and its failures are dropped. The PlayerException
        // always comes last.
        return authenticationPredicate()
            .flatMapObservable { authenticate ->
                if (authenticate && throwable.isForbiddenError()) {
                    videoSingle
                        .map { it.toContentState(true) }
                        .toObservable()
                        .onErrorComplete()
                } else {
                    empty<PlayerEvent>()
                }
            }
            .concatWith(createErrorState(videoId, throwable).justObservable())
    }

    /**
     * Example: an HttpException with code 403 gives true. A wrapper whose direct cause is a 403
     * HttpException also gives true. A 404, or a 403 nested two causes deep, gives false.
     */
    private fun Throwable.isForbiddenError(): Boolean = when {
        this is HttpException && this.code() == 403 -> true
        this.cause is HttpException && (this.cause as HttpException).code() == 403 ->
            true
        else -> false
    }

    /**
     * Also used for the PlayerException intent with the stored videoId; either way the player is
     * released before the error is mapped.
     */
    private fun createErrorState(videoId: String, throwable: Throwable): PlayerEvent.PlayerException {
        // Release the player
        mediaPlayerRepository.releaseMediaPlayer()

        Logger.error().log(throwable, "Player error for id = $videoId, ${throwable.message}")

        // Error mappings to internal Media Errors
        return throwable.toPlayerErrorData()
            .run {
                // Only the error type and code from toPlayerErrorData are kept in the event.
                PlayerEvent.PlayerException(
                    this.playerErrorType,
                    this.code
                )
            }
    }

    private fun retrieveMediaPlayer(videoId: String, videoType: String, videoParams: Map<String, Any>, mediaPlayerViewsProvider: WeakReference<PlayerViewsProvider>): Single<MediaPlayer> =
        mediaPlayerRepository.obtainMediaPlayerResults(videoId, videoType, videoParams, mediaPlayerViewsProvider)

    private fun releasePlayer() {
        mediaPlayerRepository.releaseMediaPlayer()
    }

    /**
     * Null when the repository holds no player; many branches then fall back to Restart or skip
     * the player call.
     */
    private fun getPlayer(): MediaPlayer? =
        mediaPlayerRepository.getPlayer()

    /**
     * Restart the Media Player
     */
    private fun getCurrentPlayerResult(): Observable<PlayerEvent> =
        just(
            resumePlayback()
        )

    /**
     * playRequested is set even without a player, so a player prepared later is not paused for
     * that reason. start is called only when not already playing, mute is reapplied, and the
     * result is PlayContent, or Restart when no player exists.
     */
    private fun resumePlayback(): PlayerEvent {
        val mediaPlayer = getPlayer()
        playRequested = true

        return mediaPlayer?.let {
            if (!it.isPlaying()) {
                it.start()
            }

            applyMute(it, muted)

            PlayerEvent.PlayContent(it)
        } ?: PlayerEvent.Restart
    }

    /**
     * The balance follows the flag (the player acts only on a change): 0 on both channels mutes, 1
     * restores full volume.
     */
    private fun applyMute(mediaPlayer: MediaPlayer, muted: Boolean) {
        if (muted) {
            mediaPlayer.setStereoBalance(left = 0f, right = 0f)
        } else {
            mediaPlayer.setStereoBalance(left = 1f, right = 1f)
        }
    }

    /**
     * Pause the Media Player
     *
     * @param [fromUser] true if triggered by User Action, false if caused by System Action
     */
    private fun pauseVideo(fromUser: Boolean): Observable<PlayerEvent> {
        // Only user pauses clear the flag; after a system pause updateMediaProgress still resumes
        // playback.
        if (fromUser) {
            playRequested = false
        }

        getPlayer()?.pauseIfPlaying()

        return Observable.just(
            PlayerEvent.PausePlayback(fromUser)
        )
    }

    /**
     * Resume the currently loaded Media Player when it is paused or ready.
     */
    private fun handleLifecycleResume(): Observable<PlayerEvent> {
        // The foreground flag is set before the player check, so the next prepared player counts
        // as foreground even when nothing resumes now.
        inForeground = true

        getPlayer()?.let { mediaPlayer ->
            if (mediaPlayer.isPausedOrReady()) {
                // Only a paused or ready player is repositioned and possibly resumed; this return
                // leaves the method from inside let. A playing or missing player gets
                // LifecycleResume alone.
                return merge(
                    Observable.just(PlayerEvent.LifecycleResume),
                    updateMediaProgress(mediaPlayer)
                )
            }
        }

        return Observable.just(PlayerEvent.LifecycleResume)
    }

    private fun MediaPlayer.isPausedOrReady() =
        this.getPlaybackStatus() == PlaybackStatus.PAUSED || this.getPlaybackStatus() == PlaybackStatus.READY

    /**
     * With a progress service, the resolved position is seeked to before continuing. Without a
     * service, or if resolving fails, the player continues at its current position. Resumption
     * then happens only while playRequested is true; otherwise nothing is added beyond
     * LifecycleResume.
     */
    private fun updateMediaProgress(mediaPlayer: MediaPlayer): Observable<PlayerEvent> {
        val mediaPlayerObservable: Observable<MediaPlayer> =
            mediaProgressService?.resolveMediaId(videoId)
                ?.flatMapObservable { startPosition ->
                    mediaPlayer.seekTo(startPosition) // Resume the current position
                    just(mediaPlayer)
                }
                ?: just(mediaPlayer)

        return mediaPlayerObservable
            .onErrorReturnItem(mediaPlayer)
            .flatMap {
                if (playRequested) {
                    getCurrentPlayerResult()
                } else {
                    empty()
                }
            }
    }

    private fun handleLifecycleStop(): Observable<PlayerEvent> {
        // While the cast flag is set, nothing is paused. pauseVideo's returned event is discarded,
        // so only LifecycleStop is emitted.
        if (!inPictureInPicture) {
            pauseVideo(false)
        }

        return just(PlayerEvent.LifecycleStop)
    }

    /**
     * Applicable to Replay only.
     */
    private fun handlePlaybackToggle(fromUser: Boolean): Observable<PlayerEvent> {
        // replay is called only for user requests, but a Replay event goes out for any existing
        // player; with no player the result is Restart.
        return getPlayer()?.let {
            if (fromUser) {
                it.replay()
            }

            PlayerEvent.Replay(
                it
            )
                .run {
                    just<PlayerEvent>(
                        this
                    )
                }
        } ?: run {
            just(PlayerEvent.Restart)
        }
    }

    private fun handlePictureInPicture(isInPictureInPictureMode: Boolean): Observable<PlayerEvent> =
        (when {
            // If picture-in-picture is disabled in the configuration, the request is answered with
            // NoOp.
            videoPlayerConfiguration.enablePictureInPicture -> PlayerEvent.TogglePictureInPictureMode(isInPictureInPictureMode)
            else -> PlayerEvent.NoOp
        }).justObservable()

    private fun stopPlayback(): Observable<PlayerEvent> {
        disposeAll()

        return just(PlayerEvent.LifecycleStop)
    }

    /**
     * clear, unlike dispose, leaves the CompositeDisposable usable, so later playback streams can
     * still register through addToPlayerLifecycle.
     */
    private fun disposeAll() {
        disposables.clear()
        releasePlayer()
    }

    /**
     * Nothing happens when entering picture-in-picture or while the cast flag is set. Otherwise,
     * with enableSettings, subscriptions are cleared, the player is released and LifecyclePause is
     * emitted. Without it, the player is only system-paused and kept.
     */
    private fun handleLifecyclePause(isInPictureInPictureMode: Boolean): Observable<PlayerEvent> = when {
        isInPictureInPictureMode || inPictureInPicture -> empty()
        else -> {
            if (videoPlayerConfiguration.enableSettings) {
                inForeground = false

                disposeAll()

                just(PlayerEvent.LifecyclePause)
            } else {
                inForeground = false

                pauseVideo(false)
            }
        }
    }

    private fun handlePlaybackStateResult(visible: Boolean, wasPresentation: Boolean): Observable<PlayerEvent> {
        // With no player, both track selections in the event are null.
        val trackManager = getPlayer()?.getTrackManager()

        return just(
            PlayerEvent.ToggleSettings(
                visible,
                wasPresentation,
                trackManager?.getSelectedAudioTrack(),
                trackManager?.getSelectedTextTrack()
            )
        )
    }

    /**
     * Any existing player is released before the new ids and flags are stored. Registered
     * subscriptions are not cleared here; handleLoadIntent and the content-change stream do that.
     */
    private fun loadVideo(intent: VideoIntent.Initialize): PlayerEvent {
        if (getPlayer() != null) {
            releasePlayer()
        }
        programId = intent.playerId
        playRequested = intent.playWhenReady
        immersive = intent.immersiveType != ImmersiveType.NONE

        updateVideoParams(
            intent.videoId, intent.videoType, intent.videoParams
        )

        // Sharing and muting come from videoPlayerControlsConfig, and the other flags from
        // videoPlayerConfiguration. The arguments are positional, so their order decides which
        // flag lands where.
        return PlayerEvent.Initialize(
            intent.playerId, intent.videoId, intent.videoType, intent.videoParams, intent.startType, intent.bingeCount, ControlConfiguration(
                videoPlayerConfiguration.enableCasting,
                videoPlayerControlsConfig.enableSharing,

                videoPlayerControlsConfig.enableMuting,
                videoPlayerConfiguration.enablePictureInPicture,
                videoPlayerConfiguration.enableResize,
                videoPlayerConfiguration.enableSkipStep,

                videoPlayerConfiguration.enableContainerTapForward,
                videoPlayerConfiguration.enableSeekBar,
                videoPlayerConfiguration.enableOverflowMenu,
                videoPlayerConfiguration.enablePlayPause,
                intent.immersiveType
            )
        )
    }

    /**
     * Example: an Initialize for the stored id and type with playWhenReady true, and a player
     * whose status is not UNKNOWN, resumes and yields PlayContent. The same video with no player,
     * or with playWhenReady false, yields NoOp and only updates playRequested. A different id or
     * type clears subscriptions and runs loadVideo.
     */
    private fun handleLoadIntent(intent: VideoIntent.Initialize): PlayerEvent =
        if (isSameVideo(intent.videoId, intent.videoType)) {
            val mediaPlayer = getPlayer()
            if (mediaPlayer != null && mediaPlayer.getPlaybackStatus() != PlaybackStatus.UNKNOWN && intent.playWhenReady) {
                resumePlayback()
            } else {
                playRequested = intent.playWhenReady
                PlayerEvent.NoOp
            }
        } else {
            disposables.clear()
            loadVideo(intent)
        }

    /**
     * Both fields must match; the same id with another type counts as a new video.
     */
    private fun isSameVideo(videoId: String, videoType: String): Boolean =
        videoId == this.videoId && videoType == this.videoType

    private fun updateVideoParams(videoId: String, videoType: String, videoParams: Map<String, Any>) {
        this.videoId = videoId
        this.videoType = videoType
        this.videoParams = videoParams

        // handleVideoDetails later replaces this id with the loaded video's subtitle.
        featureContext.setContentId(videoId)
    }

    private fun loadContent(videoId: String?): Observable<PlayerEvent> {
        // The player is paused before the paywall event, and playRequested is not cleared; the id
        // may be null.
        getPlayer()?.pauseIfPlaying()

        return just(PlayerEvent.TriggerGenericPaywall(videoId))
    }

    private fun bookmarkVideo(videoId: String, showToast: Boolean): Observable<PlayerEvent> {
        val toastText = when (showToast) {
            true -> stringHelper.getString(VideoPlayerStrings.BOOKMARK_SAVED)
            else -> null
        }

        // The analytics event is sent only when this stream is subscribed, not when bookmarkVideo
        // is called. Once markVideoWatched completes, Buffering is emitted.
        val changeBookmarkObservable: Observable<PlayerEvent> =
            videoRepository.markVideoWatched(videoId)
                .doOnSubscribe {
                    courier.send(BookmarkVideoEvent)
                }
                .andThen(PlayerEvent.Buffering.justObservable<PlayerEvent>())

        // Example: on success with a toast, LiveSeek, Buffering and the saved-toast text follow in
        // order. If markVideoWatched fails after LiveSeek, LiveSeek is followed by Next and a
        // SAVED toast.
        return checkMeteredAccessFor(changeBookmarkObservable, PlayerEvent.Next, toastText, true)
    }

    private fun unbookmarkVideo(videoId: String, showToast: Boolean): Observable<PlayerEvent> {
        val toastText = when (showToast) {
            true -> stringHelper.getString(VideoPlayerStrings.UNBOOKMARK_REMOVED)
            else -> null
        }

        // The analytics event is sent only on subscription; once clearVideo completes, Next is
        // emitted.
        val changeBookmarkObservable: Observable<PlayerEvent> =
            videoRepository.clearVideo(videoId)
                .doOnSubscribe {
                    courier.send(UnbookmarkVideoEvent)
                }
                .andThen(PlayerEvent.Next.justObservable<PlayerEvent>())

        // Example: on success, LiveSeek, Next and the optional toast follow in order. If
        // clearVideo fails, Buffering and a REMOVED toast follow LiveSeek.
        return checkMeteredAccessFor(changeBookmarkObservable, PlayerEvent.Buffering, toastText, false)
    }

    /**
     * LiveSeek always comes first, and a toast is appended only when a message exists. Any error
     * is replaced by defaultErrorState and a toast chosen by willSaveVideo; that toast appears
     * even when showToast was false. Its string is fetched when this method runs.
     */
    private fun checkMeteredAccessFor(changeBookmarkObservable: Observable<PlayerEvent>, defaultErrorState: PlayerEvent, message: String?, willSaveVideo: Boolean): Observable<PlayerEvent> =
        Observable.just<PlayerEvent>(PlayerEvent.LiveSeek)
            .concatWith(changeBookmarkObservable)
            .run {
                message?.let {
                    this.concatWith(
                        Observable.just(PlayerEvent.ShowToast(it))
                    )
                } ?: this
            }
            .onErrorResumeNext(
                Observable.just(
                    defaultErrorState,
                    PlayerEvent.ShowToast(
                        stringHelper.getString(when (willSaveVideo) {
                            true -> VideoPlayerStrings.SAVED
                            else -> VideoPlayerStrings.REMOVED
                        })
                    )
                )
            )

    /**
     * Check if we can access the [videoId] when the given video is metered.
     *
     * @param [video] The video to check
     */
    private fun checkMeteredAccess(video: Video2): Completable =
        when {
            // Both METERED access and shouldMeter == true are required; null metadata or metering
            // completes at once. The lookup uses the stored videoId, not video.id.
            video.metadata?.access == Access.METERED && video.metering?.shouldMeter == true -> {
                meteringRepository.getUrl(videoId)
            }
            else -> Completable.complete()
        }

    /**
     * When current episode is switched, emit the change and load the new content
     */
    private fun createContentChangeResults(
        mediaPlayer: MediaPlayer
    ): Observable<PlayerEvent> =
        mediaPlayer.observeTitle()
            .filter { it != videoId }
            .flatMap {
                // Titles equal to the current videoId are filtered out. loadVideo runs while this
                // pair is built, so the player is already released and the ids updated before
                // ContentChange and Initialize are emitted. Because of that, repeats of the new
                // title are filtered too.
                just(
                    PlayerEvent.ContentChange(programId, it),
                    loadVideo(
                        VideoIntent.Initialize(
                            playerId = programId,
                            videoId = it,
                            videoType = videoType,
                            videoParams = videoParams,
                            startType = StartTypes.MANUAL,
                            bingeCount = 1,
                            playWhenReady = true
                        )
                    )
                )
            }
            .doOnNext {
                // Clearing at Initialize disposes every subscription registered through
                // addToPlayerLifecycle.
                if (it is PlayerEvent.Initialize) {
                    disposables.clear()
                }
            }

    /**
     * Unlike content changes, every title emission is reported, including the current video's.
     */
    private fun createProgramChangeResults(
        mediaPlayer: MediaPlayer
    ): Observable<PlayerEvent> =
        mediaPlayer.observeTitle()
            .map { PlayerEvent.ProgramChange(programId, it) as PlayerEvent }

    private fun createOwnerUnboundResults(): Observable<PlayerEvent.Unlock> =
        mediaPlayerRepository.unbound()
            .map { PlayerEvent.Unlock }
            .doOnNext {
                // When the repository reports the player unbound, Unlock is emitted and registered
                // subscriptions are cleared.
                disposables.clear()
            }

    /**
     * Example: with playRequested true and inForeground false, and the cast flag unset, the player
     * is paused and PausePlayback(false) is emitted. While the cast flag is set, nothing is paused
     * whatever the other flags say.
     */
    private fun createPlaybackStateResults(
        mediaPlayer: MediaPlayer
    ): List<PlayerEvent> =
        when {
            (playRequested && inForeground) || inPictureInPicture -> emptyList()
            else -> {
                mediaPlayer.pause()
                listOf(PlayerEvent.PausePlayback(false))
            }
        }

    private fun createBookmarkStateResult(video: Video2): Observable<PlayerEvent> =

        if (videoPlayerControlsConfig.enableSaving) {
            // setLiveMode receives true when streamType equals LIVE's name, ignoring case. Its
            // Boolean reply, or false on error, decides whether bookmarking is offered.
            // checkAvailable then uses video.id and treats errors as not bookmarked.
            videoRepository.setLiveMode(video.streamType.equals(VideoPlayerStreamType.LIVE.name, ignoreCase = true))
                .onErrorReturnItem(false)
                .flatMapObservable { bookmarkingEnabled ->
                    when {
                        bookmarkingEnabled ->
                            videoRepository.checkAvailable(video.id)
                                .onErrorReturn { false }
                                .flatMapObservable { bookmarked ->
                                    just<PlayerEvent>(
                                        PlayerEvent.BookmarkUpdate(
                                            if (bookmarked) BookmarkState.BOOKMARKED else BookmarkState.NOT_BOOKMARKED
                                        )
                                    )
                                }
                        else -> just<PlayerEvent>(
                            PlayerEvent.BookmarkUpdate(BookmarkState.NOT_AVAILABLE)
                        )
                    }
                }
        } else {
            // With saving disabled, bookmarking is reported NOT_AVAILABLE without any repository
            // call.
            just(
                PlayerEvent.BookmarkUpdate(BookmarkState.NOT_AVAILABLE)
            )
        }

    private fun handleMediaPlayerResults(mediaPlayer: MediaPlayer): Observable<PlayerEvent> {
        // The pause event, if any, precedes PreparedMediaPlayer. The ready flag mirrors the pause
        // condition, and the ad flag is false when the player has no ad session.
        val playerResults = createPlaybackStateResults(mediaPlayer) +
            PlayerEvent.PreparedMediaPlayer(
                mediaPlayer,
                playRequested && inForeground,
                mediaPlayer.mediaSession?.isPlayingAd == true
            )

        // Mute is applied when this method is called, before the returned stream is subscribed.
        applyMute(mediaPlayer, muted)

        // startWith emits the prepared-player events before any title or unbound event from the
        // merged streams.
        return mergeArray<PlayerEvent>(
            createProgramChangeResults(mediaPlayer),
            createContentChangeResults(mediaPlayer),
            createOwnerUnboundResults()
        )
            .startWith(playerResults)
    }

    /**
     * An existing player is resumed without reloading anything. Otherwise earlier subscriptions
     * are cleared, and one cached video load is shared by the authentication and player branches.
     * Preparing is emitted first, and the whole stream is registered for later clearing.
     */
    private fun startMediaPlayback(mediaPlayerViewsProvider: WeakReference<PlayerViewsProvider>): Observable<PlayerEvent> =
        if (getPlayer() != null) {
            getCurrentPlayerResult()
        } else {
            disposables.clear()

            obtainVideoSingle().let { videoSingle ->
                merge(
                    handleVideoAuthentication(videoSingle),
                    handleMediaPlayer(videoSingle, mediaPlayerViewsProvider)
                )
                    .startWith(PlayerEvent.Preparing)
                    .addToPlayerLifecycle()
            }
        }

    /**
     * Registers the subscription so it is disposed together with the current player.
     */
    private fun <T> Observable<T>.addToPlayerLifecycle(): Observable<T> =
        doOnSubscribe {
            // The subscription is added when it starts, so clearing the container disposes the
            // whole playback stream.
            disposables.add(it)
        }
}
