/*
 * Renders a video player screen from VideoPlayerViewState and turns user actions into VideoIntent
 * values for an MVI view model. Clicks from VideoPlayerControlsManager, the picture-in-picture
 * broadcast receiver and the metering banner are pushed onto eventSubject, the single intent
 * source. The overflow bottom sheet's streams are bound separately through bindIntents against the
 * sheet's own lifecycle. Most user actions also send a PlayerInteractionEvent through the courier.
 * Each render pushes a rebuilt VideoPlayerCurrentState into the controls manager, acts on the
 * player status, then updates picture-in-picture, metadata layout, casting, overflow menu and
 * overlay visibility. Fields keep the last applied state so repeated renders only touch views when
 * something changed.
 */
package com.evtetec.media.video.view

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.savedstate.SavedStateRegistry
import com.evtetec.ConnectivityService
import com.evtetec.courier.SendingCourier as Courier
import com.evtetec.dtci.cuento.telx.media.events.PlayerInteractionType
import com.evtetec.extensions.setGone as gone
import com.evtetec.extensions.hasPictureInPictureFeature
import com.evtetec.extensions.setInvisible as invisible
import com.evtetec.extensions.isVisible
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone as showIf
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.log.Logger
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.common.player.PictureInPictureVideoPlayerActivity
import com.evtetec.media.common.player.PlayerErrorType
import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.controls.player.ShareControlState
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.media.video.controls.VideoPlayerControlsManager
import com.evtetec.media.video.injection.VideoPlayerViewHelpers
import com.evtetec.media.video.model.VideoPlayerDisplayState
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.media.video.model.VideoPlayerOverflowComponent
import com.evtetec.media.video.viewmodel.BookmarkState
import com.evtetec.media.video.viewmodel.CastingState
import com.evtetec.media.video.viewmodel.ContentMetadata
import com.evtetec.media.video.viewmodel.MeteringState
import com.evtetec.media.video.viewmodel.OverflowMenu as OverflowMenuState
import com.evtetec.media.video.viewmodel.PictureInPictureState
import com.evtetec.media.video.viewmodel.VideoPlayerViewState
import com.evtetec.media.video.viewmodel.toPlayerBookmarkState
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.ui.widgets.unison.loadImage
import player.control2.PlayerControlConfiguration
import ui.binding.ControlsBinding
import databinding.FragmentVideoPlayerBinding
import ui.binding.ImageTextBinding
import ui.binding.SettingsItemBinding
import player.events.PlayerInteractionEvent
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import app.player2.MediaPlayer
import app.player2.PlayerAttachable
import app.events.SealedMarker
import media.player.config.VideoPlayerCurrentState
import media.player.config.VideoPlayerDeviceConfig
import media.player.config.VideoPlayerPrismConfig
import media.player.config.toPlayerDisplayState
import player.events2.ControlsProvider
import player.events2.PlayerAction as PlayerControlEvent
import video.VideoUpsellEvent
import tracking.PlayerTrackingEvent
import app.android.appendColoredBold
import app.android.appendSpace
import app.card2.addBookmarkUri
import app.card2.enterPipUri
import app.card2.removeBookmarkUri
import app.card2.shareUri
import player.fragments.OverflowBottomSheetFragment
import player.fragments.newInstance
import player.fragments.VideoPlayerColors
import player.fragments.VideoPlayerDrawables
import player.fragments.VideoPlayerIds
import player.fragments.VideoPlayerPlurals
import player.fragments.VideoPlayerStrings

/**
 * MVI view for the player fragment binding; it is also the PlayerAttachable handed to the view
 * model inside StartPlayback, so a media player can later be attached to its surface and subtitle
 * view. onBound must run before the first render, because renderWithSavedState reads the lateinit
 * controls manager and metadata binding that onBound creates.
 */
@Suppress("TooManyFunctions", "TooGenericExceptionCaught", "LargeClass", "LongParameterList")
public class VideoPlayerView(
    private val viewHelpers: VideoPlayerViewHelpers,
    private val videoPlayerDeviceConfig: VideoPlayerDeviceConfig,
    private val videoPlayerPrismConfig: VideoPlayerPrismConfig,
    private val connectivityService: ConnectivityService,
    private val courier: Courier,
    private val enableSettings: Boolean,
    private val fragmentManager: FragmentManager,
    private val extraControlsProvider: ControlsProvider,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<FragmentVideoPlayerBinding, VideoIntent, VideoPlayerViewState>(
    savedStateRegistry,
    SavedStateKeys.getSavedStateKey(),
    exceptionHandler
),
    PlayerAttachable {
    /**
     * The bindings below are created in onBound from the same binding.root, so each one views a
     * part of the fragment layout.
     */
    private lateinit var playerControlsContentMetadataBelowBinding: ImageTextBinding
    private lateinit var controlsBinding: ControlsBinding
    private lateinit var videoPlayerControlsManager: VideoPlayerControlsManager

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoPlayerBinding =
        FragmentVideoPlayerBinding::inflate

    /**
     * Every intent this view emits goes through this subject, whether it comes from the controls,
     * the picture-in-picture receiver or the banner; the overflow sheet's intents are bound on
     * their own.
     */
    private val eventSubject: PublishSubject<VideoIntent> = PublishSubject.create()
    /**
     * Recomputed on each render by comparing the controls manager's display state before and after
     * updateState. Idle and Stopped overwrite it with showControlsInitially. It is then passed to
     * attachMediaPlayer and gates the surface re-attach in showPlaybackEnded.
     */
    private var displayStateChanged: Boolean = false
    /**
     * True when the last rendered display state was PRESENTATION; read when a ToggleSettings
     * control event is turned into an intent.
     */
    private var presentation: Boolean = false
    /**
     * Starts true, so the first render outside the phone-landscape fullscreen case still moves the
     * surface constraint back to the parent top. After that it only flips when the layout case
     * changes.
     */
    private var constraintsApplied: Boolean = true
    /**
     * Compared by identity in updateOverflowMenu. The fresh instance here can never be the view
     * state's instance, so the first enabled overflow state is always applied.
     */
    private var overflowState: OverflowMenuState = OverflowMenuState()
    private var overflowLifecycleObserver: LifecycleObserver? = null
    private var eventsLifecycleObserver: LifecycleObserver? = null
    private var listenerAttached: Boolean = false
    /**
     * Last picture-in-picture state seen while picture-in-picture was allowed; it stays null until
     * then. Render compares it with the incoming state to detect enter and exit.
     */
    private var pipState: PictureInPictureState? = null
    private var pipReceiver: PictureInPictureActionReceiver? = null
    /**
     * Last casting state applied; null before the first render, so the first updateCastingState
     * call always updates the views.
     */
    private var castingState: CastingState? = null
    /**
     * Caches the closed-caption button's activated flag so the view is written only when the value
     * changes.
     */
    private var activated: Boolean = false
    /**
     * Error strings are resolved once, when the view is constructed, and reused by
     * showPlayerError.
     */
    private val genericErrorTitle =
        viewHelpers.stringHelper.getString(VideoPlayerStrings.GENERIC_ERROR_TITLE)
    private val genericErrorMessage =
        viewHelpers.stringHelper.getString(VideoPlayerStrings.GENERIC_ERROR_MESSAGE)
    private val connectionErrorMessage =
        viewHelpers.stringHelper.getString(VideoPlayerStrings.CONNECTION_ERROR_MESSAGE)

    private val stringProvider
        get() = viewHelpers.stringHelper

    /**
     * Builds the extra bindings and the controls manager before subscribing to its events.
     * subscribePlayerControlEvents dereferences videoPlayerControlsManager, so the two steps
     * cannot be swapped.
     */
    override fun onBound() {
        playerControlsContentMetadataBelowBinding = ImageTextBinding.bind(binding.root)

        controlsBinding = ControlsBinding.bind(binding.root)
        videoPlayerControlsManager =
            VideoPlayerControlsManager(
                VideoPlayerControlsViews(binding, videoPlayerDeviceConfig, viewHelpers.resources),
                extraControlsProvider
            )
        subscribePlayerControlEvents()
    }

    /**
     * Translates each control event into at most one intent, then passes the same event to
     * handleControlEvent for analytics. The intent is therefore emitted before the interaction is
     * sent. Per RxJava, an onError ends the subscription, so after a logged error no more control
     * events arrive.
     */
    private fun subscribePlayerControlEvents() {
        (
            videoPlayerControlsManager.observeEvents().subscribeBy(
                onError = { Logger.error().log(it, "Error From ControlEvents") },
                onNext = { event ->
                    when (event) {
                        is PlayerControlEvent.TogglePresentationMode ->
                            eventSubject.onNext(VideoIntent.Resume)
                        is PlayerControlEvent.ClosedCaptionChanged ->
                            eventSubject.onNext(VideoIntent.ClosedCaptionChanged(event.activated))
                        is PlayerControlEvent.PlayerException ->
                            eventSubject.onNext(createPlayerErrorIntent(event))
                        PlayerControlEvent.Cancel -> eventSubject.onNext(VideoIntent.PlaybackStopped)
                        PlayerControlEvent.Retry -> eventSubject.onNext(VideoIntent.Rewind)
                        is PlayerControlEvent.Replay ->
                            eventSubject.onNext(VideoIntent.Replay(event.fromUser))
                        is PlayerControlEvent.AdPlayback -> eventSubject.onNext(VideoIntent.AdPlayback(event.adPlaying))
                        // Exit finishes the activity here. The exit interaction and tracking event
                        // are sent afterwards by handleControlEvent, inside the same callback.
                        PlayerControlEvent.Exit -> viewHelpers.activityHelper.finish()
                        is PlayerControlEvent.Play -> {
                            // Playback resumes (Minimize) only for user clicks. Play, a no-op for the
                            // view model, is always sent. The picture-in-picture action flips to PAUSE
                            // because playback is now starting.
                            if (event.fromUser) {
                                eventSubject.onNext(VideoIntent.Minimize)
                            }
                            eventSubject.onNext(VideoIntent.Play)
                            updatePictureInPictureActions(PictureInPictureAction.PAUSE, pipState)
                        }
                        is PlayerControlEvent.Bookmark ->
                            eventSubject.onNext(toBookmarkAction(event.bookmarked))
                        PlayerControlEvent.Share -> eventSubject.onNext(VideoIntent.ShowCast)
                        is PlayerControlEvent.ToggleSettings ->
                            eventSubject.onNext(VideoIntent.ToggleSettings(event.visible, presentation))
                        is PlayerControlEvent.Pause -> {
                            if (event.fromUser) {
                                eventSubject.onNext(VideoIntent.Retry)
                            }
                            // After a pause, the picture-in-picture window offers PLAY. The field
                            // pipState is used, so nothing changes until picture-in-picture has
                            // been allowed in some render.
                            updatePictureInPictureActions(PictureInPictureAction.PLAY, pipState)
                        }
                        PlayerControlEvent.Next -> eventSubject.onNext(VideoIntent.FastForward)
                        PlayerControlEvent.Previous -> eventSubject.onNext(VideoIntent.Stop)
                        is PlayerControlEvent.Overflow ->
                            eventSubject.onNext(VideoIntent.ToggleOverflowMenu(true))
                        is PlayerControlEvent.ToggleMute ->
                            eventSubject.onNext(VideoIntent.ToggleMuteAudio(event.muted))
                        is PlayerControlEvent.LearnMore ->
                            eventSubject.onNext(VideoIntent.LearnMore(event.url))
                        is PlayerControlEvent.AspectRatioChanged ->
                            eventSubject.onNext(VideoIntent.AspectRatioChange(event.ratio))
                        else -> Unit
                    }
                    handleControlEvent(event)
                }
            )
        ).track()
    }

    /**
     * hide() exposes the subject only as an Observable, so consumers cannot cast it back and push
     * intents into it.
     */
    override val intentSources: List<Observable<out VideoIntent>>
        get() = listOf(eventSubject.hide())

    /**
     * The order matters. The orientation check must read this.pipState before
     * updatePictureInPictureState replaces it. displayStateChanged must be computed before the
     * status branch uses it. The steps after the branch run whether or not the lifecycle is
     * active.
     */
    override fun renderWithSavedState(viewState: VideoPlayerViewState, savedState: Bundle?) {
        Logger.debug().log("Render [viewState=$viewState]")

        // Show the surface view as soon as the state asks for it.
        if (viewState.showSurfaceView &&
            !binding.videoPlayerSurface.isVisible()
        ) {
            binding.videoPlayerSurface.show()
            binding.playerBackground.setBackgroundColor(
                ContextCompat.getColor(
                    viewHelpers.activityHelper.context,
                    VideoPlayerColors.PLAYER_BACKGROUND
                )
            )
        }
        // Restore the orientation once picture-in-picture is no longer displayed
        if (pipState?.isDisplayed != viewState.pictureInPictureState.isDisplayed &&
            !viewState.pictureInPictureState.isDisplayed
        ) {
            videoPlayerDeviceConfig.orientation = if (viewHelpers.activityHelper.isLandscape) 2 else 1
        }
        // Read before updateState so the old and new display states can be compared; for example,
        // a switch between presentation and non-presentation makes displayStateChanged true.
        val displayState = videoPlayerControlsManager.currentState.playerControlConfiguration.displayState
        videoPlayerControlsManager.updateState(buildControlsState(viewState))
        displayStateChanged =
            displayState != videoPlayerControlsManager.currentState.playerControlConfiguration.displayState
        presentation = viewState.displayState.state == VideoPlayerDisplayState.PRESENTATION
        // Player status is acted on only while the lifecycle is active. When it is inactive, the
        // only change is the idle branch below, which hides the surface when the state no longer
        // asks for it.
        if (viewState.lifecycleActive) {
            bindContentMetadata(
                viewState.contentMetadata.title,
                viewState.contentMetadata.tags,
                viewState.contentMetadata.logoUrl
            )
            videoPlayerControlsManager.setPlaying(viewState.adPlaying)
            when (val playerStatus = viewState.playerStatus) {
                PlayerState.Idle -> {
                    resetPlayback()
                }
                is PlayerState.Prepared -> {
                    onPrepared(playerStatus.playWhenReady, playerStatus.mediaPlayer, isOnDemandPlayback(viewState))
                }
                is PlayerState.Active -> {
                    attachPlayer(playerStatus.mediaPlayer, viewState)
                }
                is PlayerState.Error -> {
                    showPlayerError(
                        playerStatus,
                        viewState.contentMetadata.thumbnailUrl,
                        viewState.pictureInPictureState.isDisplayed
                    )
                }
                is PlayerState.PlaybackEnded -> {
                    showPlaybackEnded(playerStatus.mediaPlayer, isOnDemandPlayback(viewState))
                }
                // Stopped shows the loading indicator like Idle but does not request StartPlayback
                // again.
                PlayerState.Stopped -> {
                    videoPlayerControlsManager.showLoading()
                    displayStateChanged = videoPlayerPrismConfig.showControlsInitially
                }
                else -> Unit
            }
        } else if (viewState.playerStatus == PlayerState.Idle && !viewState.showSurfaceView) {
            binding.videoPlayerSurface.gone()
            binding.playerBackground.setBackgroundColor(
                ContextCompat.getColor(
                    viewHelpers.activityHelper.context,
                    VideoPlayerColors.IDLE_BACKGROUND
                )
            )
        }
        // Returns whether picture-in-picture is effectively shown. It is false if entering it
        // failed, which keeps the controls visible.
        val isDisplayed =
            viewState.pictureInPictureState.let { state ->
                updatePictureInPictureState(
                    state,
                    aspectRatio = viewState.aspectRatio
                )
            }

        updateMetadataLayout(viewState)
        updateCastingState(viewState.castingState, viewState.contentMetadata.thumbnailUrl)
        updateOverflowMenu(viewState)
        viewState.toastMessage?.let { showToast(it) }
        // Controls are hidden while in picture-in-picture or when the overlay is off; they are
        // made invisible, not gone, so they keep their layout space.
        setControlsHidden(isDisplayed || !viewState.isOverlayVisible)
        setActivated(viewState.closedCaptionsActivated)
    }

    /**
     * Constructor arguments are positional. The flag after isOverlayVisible is true when casting,
     * when playback has ended, when captions are on, or when the immersive type is not NONE. The
     * flag after the configuration is true only for Active, Prepared and PlaybackEnded statuses.
     */
    private fun buildControlsState(viewState: VideoPlayerViewState): VideoPlayerCurrentState =
        VideoPlayerCurrentState(
            viewState.videoId,
            viewState.streamType,
            viewState.origin,
            viewState.immersiveType,
            PlayerControlConfiguration(
                viewState.displayState.state.toPlayerDisplayState(),
                viewState.adPlaying,
                videoPlayerPrismConfig.skipAmountSeconds,
                viewState.bookmarkState.toPlayerBookmarkState(),
                resolveShareControlState(viewState.contentMetadata, viewState.sharingEnabled),
                viewState.transportControls.skipNext,
                viewState.transportControls.skipPrevious,
                viewState.muteViewState.isMuted,
                viewState.pictureInPictureState.isDisplayed,
                viewState.isOverlayVisible,
                viewState.castingState.isCasting ||
                    viewState.playerStatus is PlayerState.PlaybackEnded ||
                    viewState.closedCaptionsActivated ||
                    hasImmersiveContent(viewState),
                viewState.isOverlayVisible,
                viewState.closedCaptionsActivated
            ),
            viewState.playerStatus is PlayerState.Active ||
                viewState.playerStatus is PlayerState.Prepared ||
                viewState.playerStatus is PlayerState.PlaybackEnded,
            viewState.playerStatus,
            enableSettings,
            isOverflowMenuEnabled(viewState),
            viewState.muteViewState.isVisible,
            viewState.castingState.isEnabled,
            viewState.displayState.isResizeEnabled,
            viewState.transportControls.skipStep,
            viewState.transportControls.seekBar,
            viewState.transportControls.playPause
        )

    /**
     * Handles a tap on the whole banner card. Any metering state triggers the generic paywall for
     * the current video; only Unmetered also sends the paywall interaction upsell event.
     */
    private fun onBannerActionClick(bannerState: MeteringState, view: VideoPlayerView, viewState: VideoPlayerViewState, it: View?) {
        if (bannerState is MeteringState.Metering.Unmetered) {
            view.courier.send(VideoUpsellEvent.VideoUpsellPaywallInteraction)
        }
        view.eventSubject.onNext(VideoIntent.TriggerGenericPaywall(viewState.videoId))
    }

    /**
     * Handles the banner's own button: it asks the view model to dismiss the given banner state
     * and, for Unmetered, also sends the banner-close upsell event.
     */
    private fun onBannerClick(bannerState: MeteringState, view: VideoPlayerView, it: View?) {
        if (bannerState is MeteringState.Metering.Unmetered) {
            view.courier.send(VideoUpsellEvent.VideoUpsellBannerClose)
        }
        view.eventSubject.onNext(VideoIntent.DismissBanner(bannerState))
    }

    /**
     * activated true maps to MINIMIZE and false to MAXIMIZE.
     */
    private fun handleMinimizeChange(toggleMinimize: PlayerControlEvent.TogglePresentationMode) {
        sendInteraction(
            if (toggleMinimize.activated)
                PlayerInteractionType.MINIMIZE
            else PlayerInteractionType.MAXIMIZE
        )
    }

    private fun handleMuteChange(toggleMuteAudio: PlayerControlEvent.ToggleMute) {
        sendInteraction(
            if (toggleMuteAudio.muted)
                PlayerInteractionType.MUTE
            else PlayerInteractionType.UNMUTE
        )
    }

    /**
     * On demand only when a seek bar is configured, picture-in-picture is not displayed and the
     * stream type is ON_DEMAND; any one failing makes playback non on demand for the controls.
     */
    private fun isOnDemandPlayback(viewState: VideoPlayerViewState): Boolean =
        viewState.transportControls.seekBar && !viewState.pictureInPictureState.isDisplayed &&
            viewState.streamType == VideoPlayerStreamType.ON_DEMAND

    /**
     * Called only from attachPlayer, so the banner is refreshed on Active renders. Both click
     * listeners are replaced on every call and capture this call's bannerState and viewState, so a
     * tap always acts on the latest rendered state.
     */
    private fun bindBanner(viewState: VideoPlayerViewState) {
        val bannerState = viewState.bannerState
        if (bannerState is MeteringState.Metering) {
            val content =
                when (bannerState) {
                    is MeteringState.Metering.ContentMetering -> buildMeteredText(bannerState.remaining)
                    is MeteringState.Metering.Unmetered -> buildDefaultBannerText()
                }
            binding.banner.text.text = content
            // The delayed transition starts before the card may be shown, so its appearance and
            // the text change animate on the next layout.
            androidx.transition.TransitionManager.beginDelayedTransition(binding.root, androidx.transition.AutoTransition())
            // isShown is false while the card or any ancestor is not visible; this guard makes
            // showBanner, and with it the impression event, run once per appearance rather than on
            // every render.
            if (!binding.bannerCard.isShown) {
                showBanner(bannerState)
            }
        } else {
            binding.bannerCard.gone()
        }

        binding.banner.button.setOnClickListener {
            onBannerClick(bannerState = bannerState, view = this, it = it)
        }

        binding.bannerCard.setOnClickListener {
            onBannerActionClick(bannerState = bannerState, view = this, viewState = viewState, it = it)
        }
    }

    /**
     * Builds "prefix, space, bold count, space, suffix, space, accent-colored bold action". For
     * remaining = 3, the plural resource is chosen by quantity 3 and also formatted with 3, and
     * only that phrase gets the bold span.
     */
    private fun buildMeteredText(remaining: Int): SpannableStringBuilder {
        val content =
            SpannableStringBuilder(stringProvider.getString(VideoPlayerStrings.BANNER_PREFIX)).appendSpace()

        // The remaining count is shown in bold
        val span = StyleSpan(Typeface.BOLD)
        val start = content.length
        content.append(stringProvider.getPluralString(VideoPlayerPlurals.REMAINING, remaining, remaining))
        // SPAN_INCLUSIVE_EXCLUSIVE leaves the span's end exclusive, so the space and suffix
        // appended next are not bold.
        content.setSpan(span, start, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val withSuffix = content.appendSpace().append(stringProvider.getString(VideoPlayerStrings.BANNER_SUFFIX))
        return withSuffix.appendSpace().appendColoredBold(
            viewHelpers.colorHelper.getColor(VideoPlayerColors.BANNER_ACCENT),
            stringProvider.getString(VideoPlayerStrings.BANNER_ACTION)
        )
    }

    /**
     * The default banner text has two spaces between the message and the accent-colored bold
     * action.
     */
    private fun buildDefaultBannerText(): SpannableStringBuilder =
        SpannableStringBuilder(stringProvider.getString(VideoPlayerStrings.DEFAULT_BANNER))
            .appendSpace()
            .appendSpace()
            .appendColoredBold(
                viewHelpers.colorHelper.getColor(VideoPlayerColors.BANNER_ACCENT),
                stringProvider.getString(VideoPlayerStrings.DEFAULT_BANNER_ACTION)
            )

    /**
     * The impression event is sent only for Unmetered, matching the click events in onBannerClick
     * and onBannerActionClick.
     */
    private fun showBanner(bannerState: MeteringState) {
        binding.bannerCard.show()
        if (bannerState is MeteringState.Metering.Unmetered) {
            courier.send(VideoUpsellEvent.VideoUpsellPaywallImpression)
        }
    }

    private fun sendInteraction(interactionType: PlayerInteractionType) {
        courier.send(PlayerInteractionEvent(interactionType))
    }

    /**
     * In fullscreen, phone landscape, non-presentation and outside picture-in-picture, the action
     * row is shown and the surface is pinned below frameContainer. Otherwise the row is gone and
     * the surface is pinned to the parent top. constraintsApplied makes each branch a no-op when
     * already in place.
     */
    private fun updateMetadataLayout(viewState: VideoPlayerViewState) {
        if (viewState.origin == VideoPlayerOrigin.FULLSCREEN &&
            videoPlayerDeviceConfig.isPhoneLandscape() &&
            viewState.displayState.state == VideoPlayerDisplayState.NON_PRESENTATION &&
            !viewState.pictureInPictureState.isDisplayed
        ) {
            playerControlsContentMetadataBelowBinding.actionRow.show()
            if (constraintsApplied) {
                return
            }

            with(binding.videoPlayerSurface) {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topToBottom = binding.frameContainer.id
                // In ConstraintLayout, -1 is UNSET, so the top-to-top constraint is cleared and
                // only top-to-bottom of the frame container stays.
                params.topToTop = -1
                layoutParams = params
                constraintsApplied = true
            }
        } else {
            playerControlsContentMetadataBelowBinding.actionRow.gone()
            if (!constraintsApplied) {
                return
            }

            with(binding.videoPlayerSurface) {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topToBottom = -1
                // 0 is ConstraintLayout's PARENT_ID, so the surface's top is tied to the parent
                // top while top-to-bottom is cleared.
                params.topToTop = 0
                layoutParams = params
                constraintsApplied = false
            }
        }
    }

    /**
     * Added once, on the first picture-in-picture transition. A second call returns early, so the
     * surface never holds duplicate listeners.
     */
    private fun attachLayoutChangeListener() {
        if (listenerAttached) {
            return
        }
        // Keeps the picture-in-picture source rect in sync with the surface bounds
        binding.videoPlayerSurface.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                // The second argument is true unless the last applied casting state says casting;
                // it is also true before any casting state is applied.
                viewHelpers.activityHelper.setPictureInPictureSourceRectHint(rect, castingState?.isCasting != true)
            }
        }
        listenerAttached = true
    }

    /**
     * Created lazily and kept in pipReceiver so repeated entries into picture-in-picture do not
     * register a second receiver. Each remote action sends the matching interaction and then the
     * Play or Pause intent.
     */
    private fun registerPictureInPictureActionsReceiver() {
        if (pipReceiver == null) {
            val receiver =
                PictureInPictureActionReceiver { action ->
                    when (action) {
                        PictureInPictureAction.PLAY -> {
                            sendInteraction(PlayerInteractionType.PLAY)
                            eventSubject.onNext(VideoIntent.Play)
                        }
                        PictureInPictureAction.PAUSE -> {
                            sendInteraction(PlayerInteractionType.PAUSE)
                            eventSubject.onNext(VideoIntent.Pause)
                        }
                        else -> Unit
                    }
                }
            receiver.registerReceiver(viewHelpers.activityHelper.context)
            pipReceiver = receiver
        }
    }

    /**
     * Clears pipReceiver after unregistering, so a later call does nothing and a later entry
     * registers a fresh receiver.
     */
    private fun unregisterPipReceiver() {
        if (pipReceiver != null) {
            viewHelpers.activityHelper.context.unregisterReceiver(pipReceiver)
            pipReceiver = null
        }
    }

    /**
     * The aspect ratio is pushed on every render while picture-in-picture is allowed. Only a
     * change in isDisplayed versus the stored state stores the new state and enters or leaves
     * picture-in-picture; otherwise the incoming isDisplayed is returned unchanged. If
     * pictureInPicture is not allowed, the stored state is left untouched.
     */
    private fun updatePictureInPictureState(
        pipState: PictureInPictureState,
        aspectRatio: Rational?
    ): Boolean {
        if (pipState.isPictureInPictureAllowed && aspectRatio != null) {
            viewHelpers.activityHelper.setPictureInPictureAspectRatio(aspectRatio)
        }
        return if (pipState.isPictureInPictureAllowed &&
                this.pipState?.isDisplayed != pipState.isDisplayed
        ) {
            this.pipState = pipState
            attachLayoutChangeListener()
            // Entering can fail, for example when the host is not a
            // PictureInPictureVideoPlayerActivity. The receiver is then unregistered and false is
            // returned, so render keeps the controls visible.
            if (pipState.isDisplayed && enterPictureInPicture()) {
                registerPictureInPictureActionsReceiver()
                true
            } else {
                unregisterPipReceiver()
                false
            }
        } else {
            pipState.isDisplayed
        }
    }

    private fun showToast(message: String) {
        viewHelpers.snackBarHelper.showMessage(
            binding.root,
            message
        )

        // While toastMessage stays non-null, every render shows the snackbar again.
    }

    /**
     * Looks the row up by viewId inside the settings container and inflates it only when absent,
     * so each id yields one row across renders. The title is set only at inflation; later calls
     * just rebind the existing row.
     */
    private fun getOrInflateSettingsItem(
        settingsControls: LinearLayout,
        @StringRes title: Int,
        @IdRes viewId: Int
    ): SettingsItemBinding {
        return if (settingsControls.findViewById<View>(viewId) == null) {
            // Inflated with attachToRoot false and then added by hand, so the returned binding
            // refers to the new row root.
            val binding = SettingsItemBinding.inflate(
                LayoutInflater.from(settingsControls.context),
                settingsControls,
                false
            )
            binding.root.id = viewId
            binding.label.text = viewHelpers.stringHelper.getString(title)
            settingsControls.addView(binding.root)
            binding
        } else {
            SettingsItemBinding.bind(settingsControls.findViewById(viewId))
        }
    }

    /**
     * Sends analytics for control events after the intent for the same event has been emitted.
     * Play, Pause and Replay are counted only when fromUser is true; events not listed send
     * nothing.
     */
    private fun handleControlEvent(event: PlayerControlEvent) {
        when (event) {
            is PlayerControlEvent.Play ->
                if (event.fromUser) {
                    sendInteraction(PlayerInteractionType.PLAY)
                }

            is PlayerControlEvent.Pause ->
                if (event.fromUser) {
                    sendInteraction(PlayerInteractionType.PAUSE)
                }

            PlayerControlEvent.FastForward ->
                sendInteraction(
                    PlayerInteractionType.FAST_FORWARD
                )

            PlayerControlEvent.Rewind ->
                sendInteraction(
                    PlayerInteractionType.REWIND
                )

            PlayerControlEvent.Seek ->
                sendInteraction(
                    PlayerInteractionType.SEEK
                )

            is PlayerControlEvent.ClosedCaptionChanged -> sendClosedCaptionInteraction(event)
            PlayerControlEvent.Retry -> sendInteraction(PlayerInteractionType.RETRY)

            is PlayerControlEvent.Replay ->
                if (event.fromUser) {
                    sendInteraction(PlayerInteractionType.REPLAY)
                }
            is PlayerControlEvent.TogglePresentationMode -> handleMinimizeChange(event)
            // Exit also finishes the activity in subscribePlayerControlEvents; here only the exit
            // interaction and tracking event are sent.
            PlayerControlEvent.Exit -> exitVideoPlayer()
            PlayerControlEvent.Next -> sendInteraction(PlayerInteractionType.NEXT)
            PlayerControlEvent.Previous -> sendInteraction(PlayerInteractionType.PREVIOUS)
            is PlayerControlEvent.LearnMore ->
                sendInteraction(
                    PlayerInteractionType.LEARN_MORE
                )
            is PlayerControlEvent.ToggleMute -> handleMuteChange(event)
            PlayerControlEvent.Overflow -> sendInteraction(PlayerInteractionType.OVERFLOW)

            else -> Unit
        }
    }

    private fun sendClosedCaptionInteraction(event: PlayerControlEvent.ClosedCaptionChanged) {
        sendInteraction(
            if (event.activated) {
                PlayerInteractionType.CLOSED_CAPTION_ON
            } else {
                PlayerInteractionType.CLOSED_CAPTION_OFF
            }
        )
    }

    /**
     * Any immersive type other than NONE counts as immersive content and feeds the combined flag
     * in buildControlsState.
     */
    private fun hasImmersiveContent(viewState: VideoPlayerViewState): Boolean =
        viewState.immersiveType != ImmersiveType.NONE

    /**
     * Only one of the settings panel and the overlay panel is shown at a time. Setting rows are
     * filled only when the track manager reports selectable text tracks.
     */
    private fun updateSettingsPanel(mediaPlayer: MediaPlayer, viewState: VideoPlayerViewState) {
        if (viewState.settings.settingsDisplayed) {
            binding.settingsLayout.root.show()
            binding.overlayPanel.root.gone()
            if (mediaPlayer.getTrackManager().hasSelectableTextTracks()) {
                updateSettingsControls(viewState)
            }
        } else {
            binding.overlayPanel.root.show()
            binding.settingsLayout.root.gone()
        }
    }

    /**
     * Each track gets its own row id, so the audio and text rows never replace each other; the
     * text row's icon is hidden.
     */
    private fun updateSettingsControls(viewState: VideoPlayerViewState) {
        val settingsControls = binding.settingsLayout.settingsControls
        if (viewState.settings.audioTrack != null) {
            getOrInflateSettingsItem(
                settingsControls,
                VideoPlayerStrings.SETTINGS_PRIMARY,
                VideoPlayerIds.SETTINGS_PRIMARY_ITEM
            ).value.text = viewState.settings.audioTrack.createDisplayName(viewHelpers.resources)
        }
        if (viewState.settings.textTrack != null) {
            val item = getOrInflateSettingsItem(
                settingsControls,
                VideoPlayerStrings.SETTINGS_SECONDARY,
                VideoPlayerIds.SETTINGS_SECONDARY_ITEM
            )
            item.value.text = viewState.settings.textTrack.createDisplayName(viewHelpers.resources)
            item.icon.visibility = View.GONE
        }
    }

    /**
     * Attaches the surface holder and subtitle view to the player. Overlay views are registered as
     * obstructions only when the player has a media session; with none, that step is skipped.
     */
    override fun attach(mediaPlayer: MediaPlayer) {
        mediaPlayer.attachSurface(binding.videoPlayerSurface.holder)
        mediaPlayer.attachView(binding.subtitleView)
        mediaPlayer.mediaSession?.addObstructionViews(
            binding.adContainer,
            binding.topBar.root,
            binding.overlayPanel.root,
            binding.bottomBar.root,
            binding.learnMoreButton
        )
    }

    /**
     * Resets the controls and drops the picture-in-picture receiver so it does not stay registered
     * while the view is stopped.
     */
    override fun onStopped() {
        videoPlayerControlsManager.reset()
        unregisterPipReceiver()
    }

    private fun setActivated(isActivated: Boolean) {
        setChromeVisible(isActivated)
    }

    private fun setChromeVisible(visible: Boolean) {
        if (activated == visible) return

        activated = visible
        binding.topBar.closedCaptionButton.isActivated = visible
    }

    /**
     * The context is cast to PictureInPictureVideoPlayerActivity. A failed cast or a false result
     * reports picture-in-picture as off to the view model and shows the unavailable message.
     */
    private fun enterPictureInPicture(): Boolean {
        val activity = viewHelpers.activityHelper.context as? PictureInPictureVideoPlayerActivity<*>
        val entered = activity?.enterPictureInPicture() == true
        if (!entered) {
            eventSubject.onNext(VideoIntent.TogglePictureInPictureMode(false))
            showToast(viewHelpers.stringHelper.getString(VideoPlayerStrings.PIP_UNAVAILABLE))
        }
        return entered
    }

    /**
     * Sends the EXIT interaction first and then the tracking event.
     */
    private fun exitVideoPlayer() {
        sendInteraction(PlayerInteractionType.EXIT)
        courier.send(PlayerTrackingEvent)
    }

    /**
     * Shows loading and asks the view model to start playback. The view is passed through a
     * WeakReference, so that reference alone does not keep the view alive.
     */
    private fun resetPlayback() {
        videoPlayerControlsManager.showLoading()
        eventSubject.onNext(VideoIntent.StartPlayback(WeakReference(this)))
        displayStateChanged = videoPlayerPrismConfig.showControlsInitially
    }

    /**
     * Attaches the player to the controls with the display-change flag computed in this render.
     * With playWhenReady, it also emits Minimize.
     */
    private fun onPrepared(playWhenReady: Boolean, mediaPlayer: MediaPlayer, isOnDemandPlayback: Boolean) {
        attachMediaPlayer(mediaPlayer, isOnDemandPlayback, displayStateChanged)
        if (playWhenReady) {
            // Playback starts as a user's play does (Minimize resumes the player; Play is a no-op).
            eventSubject.onNext(VideoIntent.Minimize)
        }
    }

    /**
     * Runs on every Active render: it shows the surface, reattaches the player, refreshes the
     * banner, hides the thumbnail and, if settings are enabled, the settings panel.
     */
    private fun attachPlayer(mediaPlayer: MediaPlayer, viewState: VideoPlayerViewState) {
        binding.videoPlayerSurface.show()
        binding.playerBackground.setBackgroundColor(
            ContextCompat.getColor(
                viewHelpers.activityHelper.context,
                VideoPlayerColors.PLAYER_BACKGROUND
            )
        )

        attachMediaPlayer(mediaPlayer, isOnDemandPlayback(viewState), displayStateChanged)
        attach(mediaPlayer)
        bindBanner(viewState)
        binding.thumbnail.root.showIf(false)
        if (enableSettings) {
            updateSettingsPanel(mediaPlayer, viewState)
        }
        updateOnDemandControls(viewState)

        // The picture-in-picture window offers the opposite of the current playback: a playing
        // player gets PAUSE, a paused one gets PLAY. Here the incoming view state's
        // picture-in-picture state is used, not the stored field.
        if (mediaPlayer.isPlaying()) {
            updatePictureInPictureActions(
                PictureInPictureAction.PAUSE,
                viewState.pictureInPictureState
            )
        } else {
            updatePictureInPictureActions(PictureInPictureAction.PLAY, viewState.pictureInPictureState)
        }
    }

    private fun updateOnDemandControls(viewState: VideoPlayerViewState) {
        // Playback is attached as on demand or not through attachMediaPlayer.
    }

    /**
     * Authorization errors show only the thumbnail, with no message. Connection errors use the
     * connection message. Other errors show the title alone in picture-in-picture and title plus
     * message otherwise. A code of "123" becomes the error-code prefix, a space and 123; an empty
     * code gives an empty string.
     */
    private fun showPlayerError(
        playerState: PlayerState.Error,
        thumbnailUrl: String,
        isPictureInPictureDisplayed: Boolean
    ) {
        if (playerState.playerErrorType == PlayerErrorType.AUTHORIZATION) {
            videoPlayerControlsManager.setThumbnail(thumbnailUrl)
        } else {
            val errorMessage =
                when (playerState.playerErrorType) {
                    PlayerErrorType.CONNECTION -> this.connectionErrorMessage
                    else -> {
                        if (isPictureInPictureDisplayed) {
                            genericErrorTitle
                        } else {
                            "$genericErrorTitle $genericErrorMessage"
                        }
                    }
                }

            val errorCode =
                if (playerState.code.isNotEmpty()) {
                    val errorCodePrefix =
                        viewHelpers.stringHelper.getString(VideoPlayerStrings.ERROR_CODE)
                    "$errorCodePrefix ${playerState.code}"
                } else {
                    ""
                }
            videoPlayerControlsManager.showError(errorMessage, errorCode)
        }
    }

    /**
     * A null player skips attaching but still refreshes the playback rate. The surface and views
     * are reattached only when the display state did not change in this render.
     */
    private fun showPlaybackEnded(mediaPlayer: MediaPlayer?, isOnDemand: Boolean) {
        if (mediaPlayer != null) {
            attachMediaPlayer(mediaPlayer, isOnDemand)
            if (!displayStateChanged) {
                attach(mediaPlayer)
            }
        }
        videoPlayerControlsManager.refreshPlaybackRate()
    }

    /**
     * Note the argument order differs from the manager's method, which takes displayStateChanged
     * before isOnDemand. Call sites that omit the flag pass false.
     */
    private fun attachMediaPlayer(
        mediaPlayer: MediaPlayer,
        isOnDemand: Boolean,
        displayStateChanged: Boolean = false
    ) {
        videoPlayerControlsManager.attachMediaPlayer(mediaPlayer, displayStateChanged, isOnDemand)
    }

    /**
     * invisible keeps the bars in the layout, so hiding and showing them does not move the surface
     * or other views.
     */
    private fun setControlsHidden(hidden: Boolean) {
        if (hidden) {
            binding.topBar.root.invisible()
            binding.overlayPanel.root.invisible()
            binding.bottomBar.root.invisible()
        } else {
            binding.topBar.root.show()
            binding.overlayPanel.root.show()
            binding.bottomBar.root.show()
        }
    }

    /**
     * Title and tags are set on both the controls and the metadata row; updateTextOrGone handles
     * empty text. An empty logo URL hides the icon instead of loading an image.
     */
    private fun bindContentMetadata(title: String, tags: String, logoUrl: String) {
        videoPlayerControlsManager.setMetadata(title, tags, logoUrl)
        playerControlsContentMetadataBelowBinding.primaryText.updateTextOrGone(title)
        playerControlsContentMetadataBelowBinding.secondaryText.updateTextOrGone(tags)
        if (logoUrl.isEmpty()) {
            playerControlsContentMetadataBelowBinding.iconView.gone()
        } else {
            playerControlsContentMetadataBelowBinding.iconView.loadImage(logoUrl)
            playerControlsContentMetadataBelowBinding.iconView.show()
        }
    }

    /**
     * Equal casting states return early, so views are only updated on a change. The new state is
     * stored last, after every view reflects it.
     */
    private fun updateCastingState(castingState: CastingState, thumbnailUrl: String) {
        if (castingState == this.castingState) {
            return
        }
        videoPlayerControlsManager.showThumbnail(thumbnailUrl, castingState.isCasting)
        binding.thumbnail.root.showIf(castingState.isCasting)
        binding.thumbnail.thumbnailBackground.showIf(castingState.isCasting)
        if (castingState.isCasting) {
            // While casting, the text names the device and the cast button shows the connected
            // drawable. Leaving casting clears the text and restores the plain cast icon.
            binding.castingText.text =
                viewHelpers.stringHelper.getFormattedString(VideoPlayerStrings.CASTING_TO, castingState.displayName)
            binding.overlayPanel.castButton.setImageDrawable(
                ContextCompat.getDrawable(viewHelpers.activityHelper.context, VideoPlayerDrawables.CAST_CONNECTED)
            )
        } else {
            binding.castingText.text = ""
            binding.overlayPanel.castButton.setImageDrawable(
                ContextCompat.getDrawable(viewHelpers.activityHelper.context, VideoPlayerDrawables.CAST)
            )
        }
        this.castingState = castingState
    }

    /**
     * Reacts only to a new overflowMenu instance (identity, not equality) while the menu is
     * enabled. A disabled menu leaves overflowState unchanged, so the same instance is applied if
     * the menu later becomes enabled.
     */
    private fun updateOverflowMenu(viewState: VideoPlayerViewState) {
        if (viewState.overflowMenu !== overflowState &&
            isOverflowMenuEnabled(viewState)
        ) {
            overflowState = viewState.overflowMenu

            val fragment =
                fragmentManager.findFragmentByTag("TAG_OVERFLOW_FRAGMENT")
                    as? OverflowBottomSheetFragment

            if (viewState.overflowMenu.isDisplayed) {
                showOverflowMenu(fragment, viewState)
            } else {
                // Observers are removed before dismissal so the dismissed sheet's streams stop
                // feeding intents.
                if (fragment != null) {
                    removeLifecycleObservers(fragment)
                }
                fragment?.dismiss()
            }
        }
    }

    /**
     * Enabled only if the state allows it and at least one item could exist: an available bookmark
     * state, sharing, or allowed picture-in-picture.
     */
    private fun isOverflowMenuEnabled(viewState: VideoPlayerViewState) = viewState.overflowMenu.isEnabled &&
            (
                viewState.bookmarkState != BookmarkState.NOT_AVAILABLE ||
                    viewState.sharingEnabled ||
                    viewState.pictureInPictureState.isPictureInPictureAllowed
            )

    /**
     * Allowed only when the state enables it and the device reports the picture-in-picture
     * feature; both are required.
     */
    private val PictureInPictureState.isPictureInPictureAllowed: Boolean
        get() {
            return this.isEnabled && binding.root.context.hasPictureInPictureFeature()
        }

    private fun updatePictureInPictureActions(
        action: PictureInPictureAction,
        pipState: PictureInPictureState?
    ) {
        // Remote actions exist from API 26 (O) on, so older devices skip this. A null or
        // disallowed state also does nothing. Otherwise the window's action list is replaced by
        // this single action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            pipState != null &&
            pipState.isPictureInPictureAllowed
        ) {
            val context = binding.root.context
            viewHelpers.activityHelper.updatePictureInPictureActions(
                listOf(action.toRemoteAction(context))
            )
        }
    }

    /**
     * Both observers are detached from the given fragment's lifecycle; the fields still hold them
     * until showOverflowMenu assigns new ones.
     */
    private fun removeLifecycleObservers(fragment: Fragment) {
        overflowLifecycleObserver?.let {
            fragment.lifecycle.removeObserver(it)
        }
        eventsLifecycleObserver?.let {
            fragment.lifecycle.removeObserver(it)
        }
    }

    /**
     * Items come in a fixed order: bookmark, share, picture-in-picture. Ids are the position
     * before filtering, so with sharing disabled the bookmark gets "0" and picture-in-picture gets
     * "2".
     */
    private fun createOverflowList(viewState: VideoPlayerViewState): List<VideoPlayerOverflowComponent> =
        sequenceOf(
            ::createOverflowComponentBookmarkOrNull,
            ::createOverflowComponentDetailShareOrNull,
            ::createOverFlowComponentPictureInPictureOrNull
        )
            .mapIndexed { index, createDetailFunction -> createDetailFunction(viewState, index.toString()) }
            .filterNotNull()
            .toList()

    private fun createOverFlowComponentPictureInPictureOrNull(
        viewState: VideoPlayerViewState,
        id: String
    ): VideoPlayerOverflowComponent? {
        // The picture-in-picture entry is hidden while casting even when picture-in-picture is
        // otherwise allowed.
        return if (!viewState.castingState.isCasting &&
            viewState.pictureInPictureState.isPictureInPictureAllowed
        ) {
            VideoPlayerOverflowComponent(
                id = id,
                uri = enterPipUri,
                titleResourceId = VideoPlayerStrings.PIP,
                icon = VideoPlayerDrawables.PIP
            )
        } else {
            null
        }
    }

    private fun createOverflowComponentDetailShareOrNull(
        viewState: VideoPlayerViewState,
        id: String
    ): VideoPlayerOverflowComponent? {
        return if (viewState.sharingEnabled) {
            VideoPlayerOverflowComponent(
                id = id,
                uri = shareUri,
                titleResourceId = VideoPlayerStrings.SHARE,
                icon = VideoPlayerDrawables.SHARE
            )
        } else {
            null
        }
    }

    private fun createOverflowComponentBookmarkOrNull(
        viewState: VideoPlayerViewState,
        id: String
    ): VideoPlayerOverflowComponent? {
        // Bookmark states other than the two listed, such as NOT_AVAILABLE, yield no entry.
        return when (viewState.bookmarkState) {
            BookmarkState.NOT_BOOKMARKED ->
                VideoPlayerOverflowComponent(
                    id = id,
                    uri = addBookmarkUri,
                    titleResourceId = VideoPlayerStrings.BOOKMARK,
                    icon = VideoPlayerDrawables.BOOKMARK_ADD
                )
            BookmarkState.BOOKMARKED ->
                VideoPlayerOverflowComponent(
                    id = id,
                    uri = removeBookmarkUri,
                    titleResourceId = VideoPlayerStrings.REMOVE_BOOKMARK,
                    icon = VideoPlayerDrawables.BOOKMARK_REMOVE
                )
            else -> null
        }
    }

    /**
     * Only the Default marker from the sheet's event stream closes the menu, as
     * ToggleOverflowMenu(false); the returned observer ties the binding to the sheet's lifecycle.
     */
    private fun subscribeEvents(fragment: OverflowBottomSheetFragment): LifecycleObserver {
        val intents =
            fragment.getEventStream()
                .filter { it == SealedMarker.Default }
                .map { VideoIntent.ToggleOverflowMenu(false) }

        return intents.bindIntents(fragment.lifecycle)
    }

    /**
     * Maps each tapped item by its uri to one intent. Adding a bookmark and sharing also send an
     * interaction, removing a bookmark sends none, and an unknown uri maps to Play.
     */
    private fun subscribeToCardEvents(fragment: OverflowBottomSheetFragment): LifecycleObserver {
        val intents =
            fragment.getItemsStream()
                .map { action ->
                    when (action.uri) {
                        addBookmarkUri -> {
                            sendInteraction(PlayerInteractionType.BOOKMARK)
                            // The first argument is the current bookmarked flag, so false produces
                            // a Bookmark intent; true asks for the toast.
                            toBookmarkAction(false, true)
                        }
                        removeBookmarkUri -> {
                            toBookmarkAction(true, true)
                        }
                        shareUri -> {
                            sendInteraction(PlayerInteractionType.SHARE)
                            VideoIntent.ShowCast
                        }
                        enterPipUri -> {
                            sendInteraction(PlayerInteractionType.PIP)
                            VideoIntent.TogglePictureInPictureMode(true)
                        }
                        else -> VideoIntent.Play
                    }
                }

        return intents.bindIntents(fragment.lifecycle)
    }

    /**
     * Reuses the sheet found by tag or creates one. The freshly built items are used only for a
     * new sheet; an existing sheet keeps its own items.
     */
    private fun showOverflowMenu(overflowFragment: OverflowBottomSheetFragment?, viewState: VideoPlayerViewState) {
        val items = createOverflowList(viewState)

        val fragment =
            overflowFragment ?: newInstance(
                viewState.contentMetadata.title,
                viewState.contentMetadata.tags,
                items
            )

        // Old observers are removed before new ones are bound, so repeated calls on the same sheet
        // never deliver each event twice.
        removeLifecycleObservers(fragment)
        overflowLifecycleObserver = subscribeEvents(fragment)
        eventsLifecycleObserver = subscribeToCardEvents(fragment)

        // show is skipped when the sheet is already added, which avoids adding a second sheet
        // under the same tag.
        if (!fragment.isAdded) {
            fragment.show(fragmentManager, "TAG_OVERFLOW_FRAGMENT")
        }
    }

    /**
     * When the device is offline, the exception is rebuilt with reason NETWORK_CONNECTION, keeping
     * its component, feature, code, message and cause. Online, the original exception is passed
     * through.
     */
    private fun createPlayerErrorIntent(playerException: PlayerControlEvent.PlayerException): VideoIntent.PlayerException =
        if (!connectivityService.isConnected) {
            VideoIntent.PlayerException(
                MediaException(
                    Reason.NETWORK_CONNECTION,
                    playerException.mediaException.component,
                    playerException.mediaException.feature,
                    playerException.mediaException.errorCode,
                    playerException.mediaException.message,
                    playerException.mediaException.cause
                )
            )
        } else {
            VideoIntent.PlayerException(playerException.mediaException)
        }

    /**
     * Takes the current bookmark flag: bookmarked becomes DeleteBookmark, otherwise Bookmark. The
     * control bar uses the default showToast of false; the overflow sheet passes true.
     */
    private fun toBookmarkAction(
        isBookmarked: Boolean,
        showToast: Boolean = false
    ): VideoIntent {
        return if (isBookmarked) {
            VideoIntent.DeleteBookmark(showToast)
        } else {
            VideoIntent.Bookmark(showToast)
        }
    }

    /**
     * SHOW requires sharing to be enabled and a non-null, non-empty canonical URL; for example,
     * sharing on with an empty URL gives HIDE.
     */
    private fun resolveShareControlState(
        contentMetadata: ContentMetadata,
        sharingEnabled: Boolean
    ): ShareControlState =
        if (sharingEnabled && !contentMetadata.canonicalUrl.isNullOrEmpty()) {
            ShareControlState.SHOW
        } else {
            ShareControlState.HIDE
        }

}
