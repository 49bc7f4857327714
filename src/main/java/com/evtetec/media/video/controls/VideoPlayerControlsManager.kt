/*
 * Keeps one controls overlay for the video player, built from the configurer's output for a state.
 * Its control events, plus container clicks when the configuration is persistent, flow into one
 * subject that callers read through observeEvents. updateState either rebuilds the overlay or only
 * records a new bookmark state, which reaches the overlay when refreshPlaybackRate is called.
 * Every subscription sits in one composite that reset clears. Other methods forward to the current
 * overlay.
 */
package com.evtetec.media.video.controls

import com.evtetec.media.controls.overlay.ControlsOverlay
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.player2.MediaPlayer
import media.player.config.VideoPlayerCurrentState
import player.events2.ActiveVideoControlComposite
import player.events2.ControlsProvider
import player.events2.PlayerAction
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo

class VideoPlayerControlsManager(
    private val videoPlayerControlsConfigurer: VideoPlayerControlsConfigurer,
    private val extraControlsProvider: ControlsProvider
) {

    var currentState = VideoPlayerCurrentState()
        private set
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Outlives every overlay rebuild, so observers keep a single subscription while overlays are
     * replaced; as a PublishSubject it replays nothing to late subscribers.
     */
    private val events = PublishSubject.create<PlayerAction>()

    /**
     * Built during construction, so currentState, disposables and events must stay declared above
     * this line, or their initializers would not yet have run.
     */
    private var overlay: ControlsOverlay = generateOverlayFromConfig(currentState)

    private fun generateOverlayFromConfig(videoPlayerCurrentState: VideoPlayerCurrentState): ControlsOverlay {
        val controlsConfig = videoPlayerControlsConfigurer.buildConfig(videoPlayerCurrentState)

        val controlsOverlay = ControlsOverlay(
            controlsConfig,
            videoPlayerCurrentState.playerControlConfiguration,
            extraControlsProvider
        )
        // The click subscription and the overlay event subscription both go into disposables,
        // which lets reset cut them off.
        listenToContainerClicks(videoPlayerCurrentState.playerControlConfiguration.isPersistent, controlsConfig)
        (controlsOverlay.controlEvents
                .subscribe { events.onNext(it) }).addTo(disposables)
        return controlsOverlay
    }


    /**
     * Does nothing when the configuration is not persistent or the config has no parent view.
     */
    private fun listenToContainerClicks(persistent: Boolean, controlsConfig: ActiveVideoControlComposite) {
        if (persistent) {
            controlsConfig.controlsParentView?.let {
                (it.clicks()
                        .subscribe { events.onNext(PlayerAction.ContainerClick) }).addTo(disposables)
            }
        }
    }

    /**
     * hide() stops callers from casting back to the subject and pushing events.
     */
    fun observeEvents(): Observable<PlayerAction> = events.hide()

    fun setPlaying(isInAd: Boolean) = overlay.setInAd(isInAd)

    fun showLoading() = overlay.showLoading()

    fun hidePlayPause() = overlay.showEndScreen()

    fun showThumbnail(thumbnailUrl: String, showSpinner: Boolean) = overlay.toggleThumbnail(thumbnailUrl, showSpinner)

    fun setThumbnail(thumbnailUrl: String) = overlay.showThumbnail(thumbnailUrl)

    fun attachMediaPlayer(mediaPlayer: MediaPlayer, showTimeBookmarksButton: Boolean, showTwoPointZeroCELog: Boolean) {
        overlay.bindContent(mediaPlayer, showTimeBookmarksButton, currentState.playerControlConfiguration.accessibilityEnabled, showTwoPointZeroCELog)
    }

    fun showError(errorMessage: String, errorCode: String) = overlay.showError(errorMessage, errorCode)

    fun setMetadata(title: String, tags: String, logoUrl: String) = overlay.setMetadata(title, tags, logoUrl)

    fun reset() {
        overlay.release()
        // clear(), unlike dispose(), leaves the composite usable for the next overlay's
        // subscriptions; events is not completed, so observers stay attached.
        disposables.clear()
    }

    /**
     * The rebuild check runs first, so a state that needs a rebuild is stored whole, bookmark
     * included. Example: last bookmark A, new state identical but with bookmark B, stores the last
     * state carrying B and leaves the overlay untouched. If neither check matches, the new state
     * is dropped.
     */
    fun updateState(currentState: VideoPlayerCurrentState) {
        val lastState = this.currentState
        when {
            currentState.needsOverlayRebuild(lastState) -> {
                rebuildOverlay(currentState)
                this.currentState = currentState
            }

            // Only the bookmark state changed: keep the overlay and update the stored state.
            currentState.isPlayerStateChanged(lastState) -> this.currentState = lastState.copy(
                playerControlConfiguration = lastState.playerControlConfiguration.copy(
                    playerBookmarkState = currentState.playerControlConfiguration.playerBookmarkState
                )
            )
        }
    }

    private fun VideoPlayerCurrentState.isPlayerStateChanged(last: VideoPlayerCurrentState) =
        playerControlConfiguration.playerBookmarkState != last.playerControlConfiguration.playerBookmarkState

    private fun rebuildOverlay(videoPlayerCurrentState: VideoPlayerCurrentState) {
        overlay.hideAllControls()
        // Must run before the new overlay is generated, since clearing afterwards would dispose
        // the new overlay's subscriptions.
        reset()
        overlay = generateOverlayFromConfig(videoPlayerCurrentState)
    }

    /**
     * Bookmark state is not compared, so a change to it alone never forces a rebuild.
     */
    private fun VideoPlayerCurrentState.needsOverlayRebuild(last: VideoPlayerCurrentState): Boolean {
        val differentParams =
            mediaId != last.mediaId ||
                    streamType != last.streamType ||
                    origin != last.origin ||
                    immersiveType != last.immersiveType ||
                    playerControlConfiguration.displayState != last.playerControlConfiguration.displayState ||
                    playerActive != last.playerActive ||
                    playerStatus != last.playerStatus ||
                    playerControlConfiguration.isInPipMode != last.playerControlConfiguration.isInPipMode ||
                    playerControlConfiguration.isOverlayVisible != last.playerControlConfiguration.isOverlayVisible ||
                    playerControlConfiguration.skipNextEnabled != last.playerControlConfiguration.skipNextEnabled ||
                    playerControlConfiguration.skipPreviousEnabled != last.playerControlConfiguration.skipPreviousEnabled ||
                    playerControlConfiguration.accessibilityEnabled != last.playerControlConfiguration.accessibilityEnabled ||
                    playerControlConfiguration.isPersistent != last.playerControlConfiguration.isPersistent

        return differentParams
    }

    /**
     * Pushes the stored bookmark state into the overlay, which the bookmark-only path of
     * updateState does not do.
     */
    fun refreshPlaybackRate() = overlay.setBookmarkState(currentState.playerControlConfiguration.playerBookmarkState)
}
