/*
 * Builds the video-on-demand overlay's controls from the optional widgets of an
 * ActiveVideoControlComposite, then drives their visibility with a reactive state machine. Taps on
 * the touch target, events from each PlayerControlView and internal show requests are folded by
 * nextVisibilityEvent into a ControlVisibilityEvent. statesForEvent turns that event into timed
 * ControlVisibilityState values, which applyVisibilityState renders on the main thread. The
 * controlsPinned flag is shared between the event folding and subscribeVisibility, and it decides
 * whether reshown controls stay or hide after five seconds. Lifecycle calls such as
 * onPlaybackStarted, showError, showEndScreen and clear start or dispose the single visibility
 * subscription and reset the playbackStarted guard.
 */
package com.evtetec.media.controls.overlay.vod

import app.player2.MediaPlayer
import com.evtetec.extensions.setGone as gone
import com.evtetec.extensions.setInvisible as invisible
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone as showIf
import com.evtetec.log.Logs
import com.evtetec.media.controls.ActiveVideoControlComposite
import com.evtetec.media.controls.ControlVisibilityEvent
import com.evtetec.media.controls.ControlsEvent
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.media.controls.PlayerView
import com.evtetec.media.controls.overlay.BaseControlsOverlay
import com.evtetec.media.controls.player.PlayerBookmarkState
import player.control2.PlayerControlConfiguration
import com.evtetec.media.controls.player.PlayerDisplayState
import com.evtetec.media.controls.shared.BookmarkControl
import com.evtetec.media.controls.shared.ContentInfoControl
import com.evtetec.media.controls.shared.FullscreenControl
import com.evtetec.media.controls.shared.LoadingControl
import com.evtetec.media.controls.shared.NextEpisodeControl
import com.evtetec.media.controls.shared.ReplayControl
import com.evtetec.media.controls.shared.SettingsControl
import com.evtetec.media.controls.shared.TrackSelectionControl
import com.evtetec.media.controls.shared.video.VideoPlayPauseControl
import com.evtetec.media.controls.shared.video.VideoSeekBarControl
import com.evtetec.ui.widgets.unison.loadImage
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Views are chosen once, at construction: a control is added only when every widget it needs is
 * non-null in the composite, so a layout lacking, say, totalTime gets no seek bar control.
 */
class VODControlsOverlay(private val activeVideoControlComposite: ActiveVideoControlComposite,
                         playerControlConfiguration: PlayerControlConfiguration) : BaseControlsOverlay() {
    /**
     * Set by a PlaybackStarted event, or when subscribeVisibility finds no playing player, and
     * cleared by any ControlsTapped event; while it is set, controls reshown by SeekStopped, by
     * ShowTemporaryRequest or by a toggle from hidden persist instead of timing out.
     */
    private var controlsPinned = false
    private var playbackStarted = false

    /**
     * Holds at most one visibility subscription, since subscribeVisibility clears it before adding
     * a new one.
     */
    private val disposables = CompositeDisposable()

    private val playerViews: MutableList<PlayerView>

    private val loadingControls: List<LoadingControl>

    init {
        playerViews = ArrayList()

        val playPauseButton = activeVideoControlComposite.playPauseButton
        if (playPauseButton != null) {
            playerViews.add(VideoPlayPauseControl(playPauseButton))
        }

        val fullscreenButton = activeVideoControlComposite.fullscreenButton
        if (fullscreenButton != null) {
            playerViews.add(FullscreenControl(fullscreenButton, playerControlConfiguration
                    .displayState === PlayerDisplayState.PRESENTATION))
        }

        val contentInfoButton = activeVideoControlComposite.contentInfoButton
        if (contentInfoButton != null) {
            playerViews.add(ContentInfoControl(contentInfoButton, playerControlConfiguration.contentInfoSettings))
        }

        val loadSpinner = activeVideoControlComposite.loadingSpinner
        if (loadSpinner != null) {
            playerViews.add(LoadingControl(loadSpinner))
        }

        val settingsButton = activeVideoControlComposite.settingsButton
        if (settingsButton != null) {
            playerViews.add(SettingsControl(settingsButton))
        }

        val replayButton = activeVideoControlComposite.replayButton
        if (replayButton != null) {
            playerViews.add(ReplayControl(replayButton))
        }

        val nextEpisodeButton = activeVideoControlComposite.nextEpisodeButton
        if (nextEpisodeButton != null) {
            playerViews.add(NextEpisodeControl(nextEpisodeButton))
        }

        val trackSelectionButton = activeVideoControlComposite.trackSelectionButton
        val trackSelectionOptionsList = activeVideoControlComposite.trackSelectionOptions

        if (trackSelectionButton != null && trackSelectionOptionsList != null) {
            playerViews.add(TrackSelectionControl(trackSelectionButton, trackSelectionOptionsList,
                    playerControlConfiguration.trackSelectionSettings))
        }

        val seekBar = activeVideoControlComposite.seekBar
        val elapsedTime = activeVideoControlComposite.elapsedTime
        val totalTime = activeVideoControlComposite.totalTime

        if (seekBar != null && elapsedTime != null && totalTime != null) {
            playerViews.add(VideoSeekBarControl(seekBar, elapsedTime, totalTime))
        }

        val bookmark = activeVideoControlComposite.bookmarkButton
        val skipForward = activeVideoControlComposite.skipForwardButton
        val skipBackward = activeVideoControlComposite.skipBackwardButton

        if (bookmark != null && skipForward != null && skipBackward != null) {
            playerViews.add(BookmarkControl(bookmark, skipForward, skipBackward,
                    playerControlConfiguration.bookmarkSettings))
        }

        // Sorting relies on PlayerView's own ordering, so the sorted order, not the order of the
        // checks above, is what getPlayerViews and the event merge see.
        playerViews.sort()

        // Computed once, after the list is final; setLoadingControlsActive acts only on these, and
        // the list is empty when the composite has no loading spinner.
        loadingControls = getPlayerViews().filterIsInstance(LoadingControl::class.java)
    }

    /**
     * Called from scan for each incoming event together with the last result, and it also updates
     * controlsPinned as a side effect. For example, a previous SHOW_PERSIST and a tap without
     * showRequested give SHOW_TEMPORARY, so pinned controls start their five-second timeout.
     */
    private fun nextVisibilityEvent(previousEvent: ControlVisibilityEvent, controlsEvent: ControlsEvent): ControlVisibilityEvent {
        return if (controlsEvent == ControlsEvent.ShowRequest) {
            toggledEvent(previousEvent)
        } else if (controlsEvent is ControlsEvent.PlaybackStarted) {
            controlsPinned = true
            ControlVisibilityEvent.SHOW_PERSIST
        } else if (controlsEvent is ControlsEvent.ControlsTapped) {
            // A tap always clears the pinned status
            controlsPinned = false
            // A tap that does not request showing keeps the previous event, except that a
            // persistent show becomes temporary; returning SHOW_TEMPORARY again still restarts its
            // five-second timer, because switchMap resubscribes.
            if (controlsEvent.showRequested || previousEvent == ControlVisibilityEvent.SHOW_PERSIST) {
                ControlVisibilityEvent.SHOW_TEMPORARY
            } else {
                previousEvent
            }
        } else if (controlsEvent == ControlsEvent.BufferingStarted) {
            ControlVisibilityEvent.HIDE_BUFFERING
        } else if (controlsEvent == ControlsEvent.SeekStarted) {
            // Seek start gives HIDE_SEEKING, which a ShowRequest cannot leave; seek stop, a
            // requesting tap, buffering or ShowTemporaryRequest can.
            ControlVisibilityEvent.HIDE_SEEKING
        } else if (controlsEvent == ControlsEvent.SeekStopped) {
            if (controlsPinned) ControlVisibilityEvent.SHOW_PERSIST else ControlVisibilityEvent.SHOW_TEMPORARY
        } else if (controlsEvent == ControlsEvent.ShowTemporaryRequest) {
            if (controlsPinned) ControlVisibilityEvent.SHOW_PERSIST else ControlVisibilityEvent.SHOW_TEMPORARY
        } else {
            previousEvent
        }
    }

    /**
     * Scan emits initialEvent before any input, so the first state is rendered immediately.
     * switchMap drops the pending timer of the previous event whenever a new event arrives, and
     * distinctUntilChanged suppresses repeats such as HIDING after HIDING.
     */
    private fun controlVisibilityEvents(initialEvent: ControlVisibilityEvent): Observable<ControlVisibilityState> {
        // Fed only by the SHOW_TEMPORARY timeout; it is created for each subscription, so an old
        // chain cannot push into a new one.
        val showRequests = PublishSubject
                .create<ControlsEvent.ShowRequest>()

        // Without a touch target, video taps contribute nothing; each click counts as a
        // ShowRequest and so toggles visibility.
        val videoTaps = activeVideoControlComposite.touchTarget?.let { it.clicks() }?.map { ControlsEvent.ShowRequest }

        val viewEvents = getPlayerViews().filterIsInstance<PlayerControlView>()
                .map { it.controlsEvents() }

        return Observable.merge<ControlsEvent>(showRequests, videoTaps ?: Observable.empty(), Observable.merge(viewEvents))
                .scan(initialEvent) { previous: ControlVisibilityEvent, event: ControlsEvent -> nextVisibilityEvent(previous, event) }
                .switchMap { statesForEvent(it, showRequests) }
                .distinctUntilChanged()
    }

    /**
     * Maps one folded event to the states it produces over time. For example, SHOW_TEMPORARY emits
     * SHOWING at once and HIDING after five seconds; its completion then pushes a ShowRequest,
     * which scan toggles to HIDE. That keeps the folded state in step with the hidden controls, so
     * the next tap shows them again.
     */
    private fun statesForEvent(controlVisibilityEvent: ControlVisibilityEvent, showRequests: PublishSubject<ControlsEvent.ShowRequest>):
            Observable<ControlVisibilityState> {
        return when (controlVisibilityEvent) {
            ControlVisibilityEvent.SHOW_PERSIST -> Observable.just(ControlVisibilityState.SHOWING)

            ControlVisibilityEvent.SHOW_TEMPORARY -> Observable
                    .timer(5, TimeUnit.SECONDS)
                    .map { ControlVisibilityState.HIDING }
                    .doOnComplete { showRequests.onNext(ControlsEvent.ShowRequest) }
                    .startWith(ControlVisibilityState.SHOWING)

            ControlVisibilityEvent.HIDE -> Observable.just(ControlVisibilityState.HIDING)

            // Hiding is delayed by 500 ms, and any event inside that window cancels it through
            // switchMap, so short buffering does not make the controls flicker.
            ControlVisibilityEvent.HIDE_BUFFERING -> Observable
                    .timer(500, TimeUnit.MILLISECONDS)
                    .map { ControlVisibilityState.HIDING }

            ControlVisibilityEvent.HIDE_SEEKING -> Observable.just(ControlVisibilityState.SEEKING)
        }
    }

    /**
     * beginDelayedTransition must come before the visibility changes below so that they are
     * animated within the controls container.
     */
    private fun applyVisibilityState(controlVisibilityState: ControlVisibilityState) {
        val playerControls = activeVideoControlComposite.controlsContainer
        if (playerControls != null) {
            TransitionManager.beginDelayedTransition(playerControls, AutoTransition())
        }

        // Header and footer show only for SHOWING, so they are hidden during SEEKING as well as
        // HIDING.
        val controlsVisible = controlVisibilityState === ControlVisibilityState.SHOWING

        val titleText = activeVideoControlComposite.headerView
        if (titleText != null) {
            titleText.showIf(controlsVisible)
        }
        val channelView = activeVideoControlComposite.footerView
        if (channelView != null) {
            channelView.showIf(controlsVisible)
        }

        when (controlVisibilityState) {
            ControlVisibilityState.SHOWING -> showControls()
            ControlVisibilityState.HIDING -> hideControls()
            ControlVisibilityState.SEEKING -> showSeekingControls()
        }
    }

    private fun setLoadingControlsActive(active: Boolean) {
        loadingControls.forEach {
            if (active) {
                it.show()
            } else {
                it.hide()
            }
        }
    }

    /**
     * Used for ShowRequest. For example, HIDE_BUFFERING with controlsPinned false gives
     * SHOW_TEMPORARY, while SHOW_PERSIST or SHOW_TEMPORARY gives HIDE.
     */
    private fun toggledEvent(currentEvent: ControlVisibilityEvent): ControlVisibilityEvent {
        return when (currentEvent) {
            ControlVisibilityEvent.HIDE, ControlVisibilityEvent.HIDE_BUFFERING ->
                // Controls are hidden, so show them again, persistently if they are pinned
                if (controlsPinned) {
                    ControlVisibilityEvent.SHOW_PERSIST
                } else {
                    ControlVisibilityEvent.SHOW_TEMPORARY
                }
            ControlVisibilityEvent.HIDE_SEEKING -> ControlVisibilityEvent.HIDE_SEEKING
            else ->
                // Controls are showing, so hide them
                ControlVisibilityEvent.HIDE
        }
    }

    /**
     * Each call replaces the previous subscription in disposables.
     */
    private fun subscribeVisibility(player: MediaPlayer?, requestControlsVisible: Boolean) {
        // Disposing the old chain first stops its timers and click listening, so two subscriptions
        // never drive the views at once.
        disposables.clear()
        val initialEvent: ControlVisibilityEvent

        // A null player, or one that is not playing, pins the controls and shows them
        // persistently; a playing one shows them for five seconds or starts hidden, depending on
        // requestControlsVisible.
        if (player?.isPlaying() == true) {
            if (requestControlsVisible) {
                initialEvent = ControlVisibilityEvent.SHOW_TEMPORARY
            } else {
                initialEvent = ControlVisibilityEvent.HIDE
            }
        } else {
            controlsPinned = true
            initialEvent = ControlVisibilityEvent.SHOW_PERSIST
        }

        // observeOn moves timer emissions to the main thread before any view is touched; an error
        // is logged and ends this subscription until the next call.
        controlVisibilityEvents(initialEvent)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ visibilityState ->
                    applyVisibilityState(visibilityState)
                }, { Logs.logger().error(it) })
                .addTo(disposables)
    }

    override fun onPlaybackStarted(player: MediaPlayer?, showControlsTemporarily: Boolean) {
        // Repeat calls are ignored until showError or clear resets playbackStarted.
        if (playbackStarted) {
            return
        }
        super.onPlaybackStarted(player, showControlsTemporarily)

        activeVideoControlComposite.playbackControls?.show()

        activeVideoControlComposite.navigationControls?.show()

        setLoadingControlsActive(false)

        subscribeVisibility(player, showControlsTemporarily)

        playbackStarted = true
    }

    override fun onBookmarkChanged(playerBookmarkState: PlayerBookmarkState) {
        // init adds at most one BookmarkControl, and none unless the bookmark button and both skip
        // buttons exist; without one, the change is dropped.
        val bookmarkControl = getPlayerViews()
            .filterIsInstance<BookmarkControl>()
            .firstOrNull()
        bookmarkControl?.onBookmarkChanged(playerBookmarkState)
    }

    override fun showThumbnail(thumbnailUrl: String) {
        activeVideoControlComposite.loadingSpinner?.gone()
        activeVideoControlComposite.thumbnailContainer?.show()
        // An empty URL shows the placeholder directly; otherwise the image is loaded, and the
        // callback given to loadImage shows the placeholder.
        if (thumbnailUrl.isEmpty()) {
            activeVideoControlComposite.thumbnailPlaceholder?.show()
        } else {
            activeVideoControlComposite.thumbnailImage?.let {
                it.loadImage(thumbnailUrl) { activeVideoControlComposite.thumbnailPlaceholder?.show() }
            }
        }
    }

    override fun showError(errorMessage: String, errorCode: String) {
        activeVideoControlComposite.errorView?.show()
        setLoadingControlsActive(false)
        activeVideoControlComposite.playbackControls?.gone()
        // Cleared so that the next onPlaybackStarted runs its setup again after recovery.
        playbackStarted = false

        if (errorCode.isNotEmpty()) {
            activeVideoControlComposite.errorCodeText?.text = errorCode
            activeVideoControlComposite.errorCodeText?.show()
        } else {
            activeVideoControlComposite.errorCodeText?.gone()
        }

        if (errorMessage.isNotEmpty()) {
            activeVideoControlComposite.errorMessageText?.text = errorMessage
            activeVideoControlComposite.errorMessageText?.show()
        } else {
            activeVideoControlComposite.errorMessageText?.gone()
        }

        // A null player pins the controls and keeps them shown until the user taps.
        subscribeVisibility(null, true)
    }

    override fun clear() {
        activeVideoControlComposite.errorView?.gone()
        activeVideoControlComposite.endScreen?.gone()
        activeVideoControlComposite.footerView?.gone()
        activeVideoControlComposite.headerView?.gone()
        setLoadingControlsActive(false)
        activeVideoControlComposite.nextEpisodeButton?.invisible()
        // Disposes the visibility subscription, so no timer can reshow or hide views after
        // clearing.
        disposables.clear()
        playbackStarted = false
        super.clear()
    }

    override fun setTitleAndTags(title: String, tags: String) {
        activeVideoControlComposite.titleText?.setTextOrGone(title)
        activeVideoControlComposite.tagsText?.setTextOrGone(tags)
    }

    override fun getPlayerViews(): List<PlayerView> {
        return playerViews
    }

    override fun showLoading() {
        activeVideoControlComposite.errorView?.gone()
        activeVideoControlComposite.thumbnailContainer?.gone()
        setLoadingControlsActive(true)
    }

    override fun showEndScreen() {
        activeVideoControlComposite.endScreen?.show()
        activeVideoControlComposite.playbackControls?.gone()
        activeVideoControlComposite.navigationControls?.invisible()
        // Like showError, this restarts visibility with the controls pinned and shown, since a
        // null player counts as not playing.
        subscribeVisibility(null, true)
    }
}
