/*
 * Builds a video controls overlay from whichever views the composite supplies, then decides which
 * of those controls are visible at any moment. Player actions, taps on the parent view and control
 * interactions are merged into one stream. That stream is folded by scan into a
 * ControlVisibilityEvent, and each event is switch-mapped to a ControlVisibilityState stream, some
 * of them timed. The resulting states are applied on the main thread. The mutable flags inAd,
 * showPersistent, hideRequested, canShowControls and active are shared between the event reducer,
 * the state appliers and the public entry points. bindContent must run before visibility is
 * driven, and showError and showThumbnail reset and resubscribe with no player.
 */
package com.evtetec.media.controls.overlay

import android.content.Context
import app.player2.MediaPlayer
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.showOrInvisible
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.log.Logger2
import com.evtetec.media.controls.ControlVisibilityEvent
import com.evtetec.media.controls.ControlVisibilityEvent.HIDE
import com.evtetec.media.controls.ControlVisibilityEvent.HIDE_BUFFERING
import com.evtetec.media.controls.ControlVisibilityEvent.HIDE_SEEKING
import com.evtetec.media.controls.ControlVisibilityEvent.SHOW_PERSIST
import com.evtetec.media.controls.ControlVisibilityEvent.SHOW_PERSIST_AD
import com.evtetec.media.controls.ControlVisibilityEvent.SHOW_TEMPORARY
import com.evtetec.media.controls.ControlVisibilityEvent.SHOW_TEMPORARY_AD
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.media.controls.PlayerView
import com.evtetec.media.controls.overlay.ControlVisibilityState.AD_PLAYING
import com.evtetec.media.controls.overlay.ControlVisibilityState.HIDING
import com.evtetec.media.controls.overlay.ControlVisibilityState.SEEKING
import com.evtetec.media.controls.overlay.ControlVisibilityState.SHOWING
import com.evtetec.media.controls.player.PlayerBookmarkState
import com.evtetec.media.controls.player.PlayerDisplayState
import com.evtetec.media.controls.shared.AdMarkerControl
import com.evtetec.media.controls.shared.BookmarkControl
import com.evtetec.media.controls.shared.CaptionControl
import com.evtetec.media.controls.shared.ErrorControl
import com.evtetec.media.controls.shared.ExitControl
import com.evtetec.media.controls.shared.FastForwardRewindControl
import com.evtetec.media.controls.shared.LearnMoreControl
import com.evtetec.media.controls.shared.LoadingControl
import com.evtetec.media.controls.shared.MuteControl
import com.evtetec.media.controls.shared.OverflowMenuControl
import com.evtetec.media.controls.shared.PresentationControl
import com.evtetec.media.controls.shared.ReplayControl
import com.evtetec.media.controls.shared.SettingsControl
import com.evtetec.media.controls.shared.ShareControl
import com.evtetec.media.controls.shared.SkipControl
import com.evtetec.media.controls.shared.video.VideoPlayPauseControl
import com.evtetec.media.controls.shared.video.VideoSeekBarControl
import com.evtetec.media.controls.shared.video.VideoSurfaceViewControl
import com.evtetec.ui.widgets.unison.loadImage
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import player.control2.PlayerControlConfiguration
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import player.events2.ActiveVideoControlComposite
import player.events2.ControlsProvider
import player.events2.PlayerAction
import player.events2.SeekBarStrings
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo

/**
 * Owns no views itself; every view comes from controlComposite and may be null, so each control is
 * created only when the views it needs exist.
 */
class ControlsOverlay(
    private val controlComposite: ActiveVideoControlComposite,
    private val controlConfiguration: PlayerControlConfiguration,
    extraControlsProvider: ControlsProvider
) {

    /**
     * Holds the current visibility subscription; release() clears it, which disposes everything it
     * contains.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Set true at the end of bindContent and false in reset; while true, bindContent returns
     * early, so controls are bound once per reset.
     */
    private var active = false
    /**
     * Chooses persistent over temporary showing. It is set by a paused player or a Show action and
     * cleared by a Hide action.
     */
    private var showPersistent = false
    /**
     * Every emitted visibility state passes through a filter on this flag. showError and
     * showThumbnail clear it, and bindContent restores it unless the configuration is persistent.
     */
    private var canShowControls = true
    /**
     * Copied from trackVisibility in bindContent; it turns the start event into HIDE and makes a
     * toggle from hidden show persistently.
     */
    private var hideRequested: Boolean = false
    /**
     * Starts true until bindContent or setInAd sets it; read at each emission, not at subscribe
     * time.
     */
    private var inAd = true
    /**
     * Last applied state; updateAdControls reads it to decide whether the exit control must also
     * be hidden.
     */
    private var visibilityState: ControlVisibilityState = HIDING
    private var visibilityDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Built once in declaration order, so the type filters below see exactly these controls. A
     * control needing several views is added only when all of them are non-null.
     */
    private val controls: List<PlayerView> = mutableListOf<PlayerView>().apply {

        controlComposite.presentationImageView?.apply {
            add(
                PresentationControl(
                    this,
                    controlConfiguration.displayState == PlayerDisplayState.PRESENTATION
                )
            )
        }

        if (controlComposite.settingsView != null && controlComposite.settingsCloseView != null) {
            add(SettingsControl(controlComposite.settingsView!!, controlComposite.settingsCloseView!!))
        }

        controlComposite.muteImageView?.apply {
            add(MuteControl(this, controlConfiguration.isMuted))
        }

        controlComposite.overflowMenuImageView?.apply {
            add(OverflowMenuControl(this))
        }

        controlComposite.captionView?.apply {
            add(CaptionControl(this, controlConfiguration.closedCaptionsActivated))
        }

        controlComposite.loadingView?.apply {
            add(LoadingControl(this))
        }

        controlComposite.errorReplayView?.apply {
            add(ErrorControl(this))
        }

        controlComposite.exitControlView?.apply {
            add(ExitControl(this))
        }

        // All three bookmark views must be present, otherwise no BookmarkControl exists and
        // setBookmarkState does nothing.
        if (controlComposite.bookmarkContainer != null && controlComposite.bookmarkImageView != null && controlComposite.bookmarkLoading != null) {
            add(
                BookmarkControl(
                    controlComposite.bookmarkContainer!!,
                    controlComposite.bookmarkImageView!!,
                    controlComposite.bookmarkLoading!!,
                    controlConfiguration.playerBookmarkState
                )
            )
        }

        controlComposite.playPauseImageView?.apply {
            add(VideoPlayPauseControl(this))
        }

        controlComposite.adIndicatorView?.apply {
            add(
                AdMarkerControl(
                    this,
                    controlComposite.adCountdownTimerView,
                    controlComposite.adControlsBackground
                )
            )
        }

        controlComposite.replayIcon?.apply {
            add(ReplayControl(this))
        }

        if (controlComposite.fastForwardView != null && controlComposite.rewindView != null) {
            add(
                FastForwardRewindControl(
                    controlComposite.fastForwardView!!,
                    controlComposite.rewindView!!,
                    controlConfiguration.skipAmountSeconds
                )
            )
        }

        // The seek bar control needs all five views; if any is missing there is no
        // VideoSeekBarControl, and hideControlsExceptSeekBar hides everything.
        if (controlComposite.expandableTravelSeekBar != null && controlComposite.currentTimeTextView != null && controlComposite.remainingTimeTextView != null && controlComposite.liveIndicator != null && controlComposite.liveTextView != null) {
            add(
                VideoSeekBarControl(
                    controlComposite.expandableTravelSeekBar!!,
                    controlComposite.currentTimeTextView!!,
                    controlComposite.remainingTimeTextView!!,
                    controlComposite.liveIndicator!!,
                    controlComposite.liveTextView!!
                )
            )
        }

        controlComposite.surfaceView?.apply {
            add(VideoSurfaceViewControl(this))
        }

        controlComposite.shareVideoView?.apply {
            add(ShareControl(controlComposite.shareVideoView!!, controlConfiguration.shareControlState))
        }

        controlComposite.skipNextView?.apply {
            // Needs both the view and the configuration flag; skipPrevious below follows the same
            // rule.
            if (controlConfiguration.skipNextEnabled)
                add(
                    SkipControl(
                        controlComposite.skipNextView!!,
                        PlayerAction.Next
                    )
                )
        }

        controlComposite.skipPreviousView?.apply {
            if (controlConfiguration.skipPreviousEnabled)
                add(
                    SkipControl(
                        controlComposite.skipPreviousView!!,
                        PlayerAction.Previous
                    )
                )
        }

        controlComposite.learnMoreView?.apply {
            // Decided from the configuration at construction, so entering PiP later does not
            // remove an already added LearnMoreControl.
            if (!controlConfiguration.isInPipMode && controlConfiguration.isOverlayVisible) {
                add(LearnMoreControl(this))
            }
        }

        // Extra controls come last and are classified by type like the built-in ones; one that
        // matches none of the ad types falls into nonAdControls.
        addAll(extraControlsProvider.controlsFor(controlComposite))

    }

    /**
     * An empty URL shows the fallback without a load attempt; otherwise the fallback appears only
     * if loading fails.
     */
    private fun loadThumbnail(thumbnailUrl: String) {
        if (thumbnailUrl.isEmpty()) {
            controlComposite.thumbnailFallBack?.show()
        } else {
            controlComposite.thumbnailImage?.loadImage(url = thumbnailUrl, onFailure = {
                controlComposite.thumbnailFallBack?.show()
            })
        }
    }

    /**
     * Everything except the two ad-only types, including extra controls; used for normal show and
     * hide.
     */
    private val nonAdControls: List<PlayerView> = controls.filter { it !is AdMarkerControl && it !is LearnMoreControl }

    /**
     * The only controls left visible while AD_PLAYING is applied.
     */
    private val adPlaybackControls: List<PlayerView> = controls.filter { control ->
        control is AdMarkerControl ||
                control is CaptionControl ||
                control is ExitControl ||
                control is VideoPlayPauseControl ||
                control is PresentationControl ||
                control is MuteControl ||
                control is LearnMoreControl
    }

    /**
     * Includes ExitControl, so updateLoadingControls(false) hides the exit control along with the
     * spinner.
     */
    private val loadingControls: List<PlayerView> = controls.filter {
        it is LoadingControl || it is ExitControl
    }

    private val adControls: List<PlayerView> = controls.filter {
        it is AdMarkerControl || it is LearnMoreControl
    }

    /**
     * Returns a stream rather than a single state because some events are timed. switchMap
     * upstream disposes the previous stream, which cancels any pending timer.
     */
    private fun mapControlVisibilityState(
        event: ControlVisibilityEvent,
        toggleControlsSubject: PublishSubject<PlayerAction.ToggleControls>
    ): Observable<ControlVisibilityState> {
        return when (event) {
            HIDE -> Observable.just(HIDING)
            SHOW_TEMPORARY -> showTemporary(
                toggleControlsSubject,
                SHOWING
            )
            SHOW_TEMPORARY_AD -> showTemporary(
                toggleControlsSubject,
                AD_PLAYING
            )
            SHOW_PERSIST -> Observable.just(
                SHOWING
            )
            SHOW_PERSIST_AD -> Observable.just(
                AD_PLAYING
            )
            // Hiding for buffering waits 500 ms; a Tap within that time yields SHOW_TEMPORARY,
            // switchMap drops this timer, and the controls never hide.
            HIDE_BUFFERING -> Observable.timer(
                500,
                TimeUnit.MILLISECONDS
            ).map { HIDING }
            // Seeking maps to its own state so that only the seek bar stays visible.
            HIDE_SEEKING -> Observable.just(SEEKING)
        }
    }

    /**
     * Sets the accessibility description of the top container; SEEKING and AD_PLAYING give an
     * empty string.
     */
    private fun updateContentDescription(visibilityState: ControlVisibilityState) {
        controlComposite.topControlViewsContainer?.apply {
            contentDescription = getStateDescription(visibilityState, context)
        }
    }

    /**
     * Records the state first so updateAdControls sees it. The delayed transition is begun before
     * any visibility change so AutoTransition animates all of them together.
     */
    private fun applyVisibilityState(state: ControlVisibilityState, inAd: Boolean) {
        visibilityState = state
        val isShowing = state == SHOWING
        controlComposite.parentContainer?.apply {
            TransitionManager.beginDelayedTransition(this, AutoTransition())
        }
        // Background and metadata become invisible and keep their space, while the cast name is
        // gone and releases its space.
        controlComposite.controlsBackground?.apply {
            showOrInvisible(isShowing)
        }
        controlComposite.metadataContainerView?.apply {
            showOrInvisible(isShowing)
        }
        controlComposite.castDisplayNameTextView?.apply {
            showOrGone(isShowing)
        }
        when (state) {
            // inAd is passed on, so during an ad hiding keeps ExitControl visible.
            HIDING -> hideNonAdControls(inAd)
            SHOWING -> showNonAdControls()
            SEEKING -> hideControlsExceptSeekBar()
            AD_PLAYING -> showAdPlayingControls()
        }
    }

    // Emits the given state first, then hides after five seconds and signals a toggle.
    private fun showTemporary(
        subject: PublishSubject<PlayerAction.ToggleControls>,
        stateToShow: ControlVisibilityState
    ): Observable<ControlVisibilityState> {
        // The timer runs on RxJava's computation scheduler. The toggle pushed into the subject
        // reaches scan, where SHOW_TEMPORARY becomes HIDE, so the reduced event agrees with the
        // hidden controls and the next tap shows them again.
        return Observable.timer(5, TimeUnit.SECONDS).map {
            HIDING
        }.doOnNext {
            subject.onNext(PlayerAction.ToggleControls)
        }.startWith(stateToShow)
    }

    /**
     * Picks the start event. bindContent passes isPlaying as inAdLoad, and reset passes null and
     * false, which always yields HIDE.
     */
    private fun subscribeVisibilityEvents(mediaPlayer: MediaPlayer?, inAdLoad: Boolean) {
        val event = when {
            // Example: a paused player outside an ad with hideRequested false gives SHOW_PERSIST.
            // A playing player with isPlaying true outside an ad gives SHOW_TEMPORARY.
            mediaPlayer != null && !mediaPlayer.isPlaying() -> {
                // Set as a side effect so later toggles and Resumed keep persistent showing.
                showPersistent = true
                when {
                    inAd -> SHOW_PERSIST_AD
                    hideRequested -> HIDE
                    else -> SHOW_PERSIST
                }
            }
            inAdLoad && inAd -> SHOW_TEMPORARY_AD
            hideRequested -> HIDE
            inAdLoad -> SHOW_TEMPORARY
            else -> HIDE
        }
        // Removing from the CompositeDisposable also disposes the old stream, so only one
        // visibility stream runs at a time.
        visibilityDisposable?.let { disposables.remove(it) }
        // The filter checks canShowControls at emission time, so states from a stream that is
        // already running are dropped after showError or showThumbnail.
        val visibilityStream = createVisibilityStream(event)
            .filter { canShowControls }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // Reads the inAd field as it stands when the state arrives.
                applyVisibilityState(it, inAd)
                updateContentDescription(it)
            }, { e ->
                Logger2.error().log(e)
            })

        // Each call replaces the previous subscription; release() disposes the current one.
        visibilityDisposable = visibilityStream
        // Also added to disposables so release() ends it together with anything else in the
        // composite.
        visibilityStream.addTo(disposables)
    }

    /**
     * Builds a new merged stream on each read, from PlayerControlView controls only.
     * mergeDelayError lets the other controls keep emitting when one of them fails.
     */
    val controlEvents: Observable<PlayerAction>
        get() = Observable.mergeDelayError(
            controls
                .filterIsInstance<PlayerControlView>()
                .map { it.observeControlEvents() }
        )

    /**
     * Resets canShowControls even when it returns early. A null player or an already active
     * overlay ends the call there.
     */
    fun bindContent(
        mediaPlayer: MediaPlayer?,
        isPlaying: Boolean,
        trackVisibility: Boolean,
        isInAd: Boolean
    ) {
        canShowControls = !controlConfiguration.isPersistent
        if (mediaPlayer == null || active) return
        inAd = isInAd
        // Hides the spinner and, through loadingControls, the exit control before binding.
        updateLoadingControls(false)
        controls.forEach {
            it.bind(mediaPlayer)
        }
        controlComposite.playbackControlViewsContainer?.show()
        controlComposite.transportControlViewsContainer?.show()
        when {
            // With a persistent configuration the controls are shown directly with no stream, so
            // taps and timers never change visibility.
            controlConfiguration.isPersistent -> applyVisibilityState(SHOWING, false)
            else -> {
                hideRequested = trackVisibility
                subscribeVisibilityEvents(mediaPlayer, isPlaying)
            }
        }
        // Set last, after binding, so a repeated call is ignored until reset.
        active = true
    }

    /**
     * Hides the overlay views, disposes each control and clears subscriptions.
     * updateAdControls(false) then hides the ad controls and, unless the last state was SHOWING,
     * the exit control.
     */
    fun release() {
        controlComposite.errorContainerView?.setInvisible()
        controlComposite.controlsBackground?.setInvisible()
        controlComposite.castDisplayNameTextView?.setGone()
        updateLoadingControls(false)
        controlComposite.exitControlView?.setGone()
        controlComposite.metadataContainerView?.setInvisible()
        controls.forEach { it.dispose() }
        disposables.clear()
        updateAdControls(false)
    }

    /**
     * Toggle logic. Example: after SHOW_TEMPORARY the result is HIDE. After HIDE with no ad,
     * showPersistent false and hideRequested true, the result is SHOW_PERSIST.
     */
    fun resolveEventWhenHidden(isAd: Boolean, currentEvent: ControlVisibilityEvent): ControlVisibilityEvent {
        return when (currentEvent) {
            HIDE,
            HIDE_BUFFERING -> when {
                isAd && showPersistent -> SHOW_PERSIST_AD
                isAd -> SHOW_TEMPORARY_AD
                showPersistent -> SHOW_PERSIST
                hideRequested -> SHOW_PERSIST
                else -> SHOW_TEMPORARY
            }
            // Seeking and persistent ad display are kept as they are, so a tap does not hide them.
            HIDE_SEEKING -> HIDE_SEEKING
            SHOW_PERSIST_AD -> SHOW_PERSIST_AD
            else -> HIDE
        }
    }

    /**
     * Reducer for scan; the first matching branch wins, and the Show and Hide branches change
     * showPersistent.
     */
    fun nextVisibilityEvent(previous: ControlVisibilityEvent, event: PlayerAction): ControlVisibilityEvent {
        return when {
            event == PlayerAction.ToggleControls -> resolveEventWhenHidden(inAd, previous)
            // After resuming, controls stay shown only if showPersistent was set.
            event == PlayerAction.Resumed -> {
                if (showPersistent) SHOW_PERSIST else SHOW_TEMPORARY
            }
            event is PlayerAction.Show -> {
                showPersistent = true
                if (inAd) SHOW_PERSIST_AD else SHOW_PERSIST
            }
            event is PlayerAction.Hide -> {
                showPersistent = false
                resolveInteractionEvent(inAd, previous, event)
            }
            // Tap and Focus always give SHOW_TEMPORARY, even during an ad.
            event == PlayerAction.Tap -> SHOW_TEMPORARY
            event == PlayerAction.Focus -> SHOW_TEMPORARY
            event == PlayerAction.Loading -> HIDE_BUFFERING
            event is PlayerAction.SeekStart -> HIDE_SEEKING
            event is PlayerAction.Seek -> HIDE_SEEKING
            // Ad controls show only when the event reports an ad playing and the overlay's inAd
            // flag agrees; otherwise the event is HIDE.
            event is PlayerAction.AdPlayback -> if (event.adPlaying && inAd) SHOW_TEMPORARY_AD else HIDE
            else -> previous
        }
    }

    /**
     * Example: with previous SHOW_PERSIST, fromUser false and no ad, the result is SHOW_TEMPORARY,
     * so the controls hide after five seconds instead of at once.
     */
    fun resolveInteractionEvent(
        isInAd: Boolean,
        previous: ControlVisibilityEvent,
        event: PlayerAction.Hide
    ): ControlVisibilityEvent {
        val isHidePersistentAction = previous == SHOW_PERSIST || previous == SHOW_PERSIST_AD
        return when {
            // Any other system Hide keeps the previous event. switchMap still resubscribes to it,
            // which restarts a temporary timer.
            event.fromUser || isHidePersistentAction -> if (isInAd) SHOW_TEMPORARY_AD else SHOW_TEMPORARY
            else -> previous
        }
    }

    /**
     * Hides the error container and shows the loading controls, ExitControl included.
     */
    fun showLoading() {
        controlComposite.errorContainerView?.setInvisible()
        updateLoadingControls(true)
    }

    /**
     * Hides every control view, then shows those unrelated to playback or ads. The replay control
     * is shown as a PlayerView, so it appears even if it is not a PlayerControlView.
     */
    fun showEndScreen() {
        controls.filterIsInstance<PlayerControlView>().forEach { it.hide() }
        controls.filterIsInstance<PlayerControlView>().filter { control ->
            control !is VideoSeekBarControl &&
                    control !is VideoPlayPauseControl &&
                    control !is FastForwardRewindControl &&
                    control !is SkipControl &&
                    control !is AdMarkerControl &&
                    control !is LearnMoreControl
        }.forEach { it.show() }
        val replay = controls.firstOrNull { it is ReplayControl }
        replay?.show()
    }

    /**
     * canShowControls is cleared before reset, so the HIDE from the new stream is filtered out and
     * the error layout is left as set here.
     */
    fun showError(errorMessage: String, errorCode: String) {
        canShowControls = false
        controlComposite.errorContainerView?.show()
        reset()
        // An empty message or code leaves its view invisible rather than gone, keeping the layout
        // stable.
        if (errorMessage.isNotEmpty())
            controlComposite.errorMessageTextView?.apply { text = errorMessage; show() }
        else
            controlComposite.errorMessageTextView?.setInvisible()
        if (errorCode.isNotEmpty())
            controlComposite.errorCodeTextView?.apply { text = errorCode; show() }
        else
            controlComposite.errorCodeTextView?.setInvisible()
    }

    fun showNonAdControls() {
        // Only PlayerControlView instances are shown; other PlayerViews keep their visibility.
        nonAdControls.filterIsInstance<PlayerControlView>().forEach { it.show() }
    }

    fun showAdPlayingControls() {
        controls.filterIsInstance<PlayerControlView>().forEach { it.hide() }
        adPlaybackControls.filterIsInstance<PlayerControlView>().forEach { it.show() }
    }

    // Left out seek bar
    fun hideControlsExceptSeekBar() {
        controls.filterIsInstance<PlayerControlView>().filter { control ->
            control !is VideoSeekBarControl
        }.forEach { it.hide() }
    }

    /**
     * During an ad load ExitControl is skipped, so the user can still leave.
     */
    fun hideNonAdControls(inAdLoad: Boolean) {
        nonAdControls.filterIsInstance<PlayerControlView>().filter { control ->
            if (inAdLoad) control !is ExitControl else true
        }.forEach { it.hide() }
    }

    /**
     * Unlike the other helpers, this calls hide on every PlayerView, not only PlayerControlView
     * instances.
     */
    fun hideAllControls() = controls.forEach { it.hide() }

    /**
     * Ad controls are hidden first, which may hide the exit control, and then the exit controls
     * are shown again. Clearing active lets bindContent run again, and resubscribing with no
     * player yields HIDE.
     */
    private fun reset() {
        updateLoadingControls(false)
        controlComposite.playbackControlViewsContainer?.setInvisible()
        updateAdControls(false)
        exitControls.forEach { it.show() }
        active = false
        subscribeVisibilityEvents(null, false)
    }

    /**
     * Updates only the flag and ad controls; a running stream picks up the new flag on its next
     * emission.
     */
    fun setInAd(isAd: Boolean) {
        inAd = isAd
        updateAdControls(isAd)
    }

    private fun updateLoadingControls(isLoading: Boolean) {
        loadingControls.forEach {
            if (isLoading) it.show() else it.hide()
        }
    }

    /**
     * When leaving an ad while the controls are not SHOWING, the exit control is hidden too.
     */
    private fun updateAdControls(isAd: Boolean) {
        adControls.forEach {
            if (isAd) it.show() else it.hide()
        }
        if (!isAd && visibilityState != SHOWING) {
            controls.filterIsInstance<ExitControl>().forEach {
                it.hide()
            }
        }
    }

    /**
     * canShowControls is cleared before reset, so the resubscribed stream applies no state over
     * the thumbnail.
     */
    fun showThumbnail(thumbnailUrl: String) {
        canShowControls = false
        controlComposite.loadingView?.setInvisible()
        reset()
        toggleThumbnail(thumbnailUrl, true)
    }

    fun toggleThumbnail(thumbnailUrl: String, show: Boolean) {
        if (show) {
            controlComposite.thumbnailContainer?.show()
            // The fallback is hidden first; loadThumbnail shows it again for an empty URL or a
            // failed load.
            controlComposite.thumbnailFallBack?.setInvisible()
            exitControls.forEach { it.show() }
            loadThumbnail(thumbnailUrl)
        } else {
            controlComposite.thumbnailContainer?.setInvisible()
        }
    }

    /**
     * Initialised after controls by declaration order; only methods read it, so it is ready before
     * any call.
     */
    private val exitControls = controls.filterIsInstance<ExitControl>()

    fun setBookmarkState(playerBookmarkState: PlayerBookmarkState) {
        // Only the first BookmarkControl is updated; if there is none, nothing happens.
        controls.filterIsInstance<BookmarkControl>().firstOrNull()?.setBookmarkState(playerBookmarkState)
    }

    fun setMetadata(title: String, tags: String, logoUrl: String) {
        controlComposite.metadataTitleTextView?.updateTextOrGone(title)
        controlComposite.metadataTagsTextView?.updateTextOrGone(tags)
        // An empty logo URL removes the logo view from layout instead of loading it.
        if (logoUrl.isEmpty()) {
            controlComposite.metadataLogoImageView?.setGone()
        } else {
            controlComposite.metadataLogoImageView?.loadImage(logoUrl)
            controlComposite.metadataLogoImageView?.show()
        }
    }

    private fun getStateDescription(state: ControlVisibilityState, context: Context): String {
        return when (state) {
            SHOWING -> context.getString(SeekBarStrings.controlsShownDescription)
            HIDING -> context.getString(SeekBarStrings.controlsHiddenDescription)
            SEEKING ->  ""
            AD_PLAYING ->  ""
        }
    }

    /**
     * Each call creates its own subject, which only its showTemporary streams feed. Taps on the
     * parent view count as ToggleControls.
     */
    private fun createVisibilityStream(initialVisibilityEvent: ControlVisibilityEvent): Observable<ControlVisibilityState> {
        val toggleControlsSubject = PublishSubject.create<PlayerAction.ToggleControls>()
        val requestShowControlsObservable =
            controlComposite.controlsParentView?.let { it.clicks().map { PlayerAction.ToggleControls } }
                ?: Observable.empty<PlayerAction.ToggleControls>()
        val controlInteractionObservable = Observable.mergeDelayError(
            controls
                .filterIsInstance<PlayerControlView>()
                .map { it.observeControlEvents() }
        )
        val allEventObservables: Observable<PlayerAction> = Observable.merge(
            toggleControlsSubject,
            requestShowControlsObservable,
            controlInteractionObservable
        )
        // scan emits the seed first, so the initial event is applied at once. switchMap cancels
        // the previous event's timers, and distinctUntilChanged suppresses a repeated state such
        // as the HIDING that follows a timed toggle.
        return allEventObservables
            .scan(initialVisibilityEvent) { state, action -> nextVisibilityEvent(state, action) }
            .switchMap { mapControlVisibilityState(it, toggleControlsSubject) }.distinctUntilChanged()
    }
}
