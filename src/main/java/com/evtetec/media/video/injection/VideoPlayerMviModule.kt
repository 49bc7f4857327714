/*
 * Turns a player fragment's arguments and outside event streams into the VideoIntent values and
 * starting state for the video player's MVI view model. The Bundle getters read single arguments.
 * buildPlayerIntent then packs their values into one InitialIntent that holds a fixed sequence of
 * setup intents. The provider methods map accessibility, activity-result, casting, lifecycle and
 * player-command events into Observable<VideoIntent> streams. Player commands go through
 * gateIntents, which checks each command's player id against this player's id. Required arguments
 * that are missing throw IllegalArgumentException, while optional ones fall back to fixed
 * defaults.
 */
package com.evtetec.media.video.injection

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.CaptioningManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import player.connectivity.Connectable
import player.connectivity.isAvailable
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.dtci.cuento.telx.media.StartTypes
import com.evtetec.extension.rx.justFlowable
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.log.Logger2
import com.evtetec.media.common.analytics.VideoStartType
import com.evtetec.media.common.analytics.VideoStartType.AUTOSTART
import com.evtetec.media.common.analytics.VideoStartType.ENDCARD_CONTINUOUS
import com.evtetec.media.common.analytics.VideoStartType.ERROR_RESTART
import com.evtetec.media.common.analytics.VideoStartType.LIVE_SHOW_BOUNDARY
import com.evtetec.media.common.analytics.VideoStartType.MANUAL
import com.evtetec.media.common.analytics.VideoStartType.MANUAL_ENDCARD
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.video.model.MediaPageViewType
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.media.video.view.VideoIntent
import com.evtetec.media.video.view.VideoPlayerView
import com.evtetec.media.video.viewmodel.VideoPlayerViewModel
import com.evtetec.media.video.viewmodel.VideoPlayerViewState
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.navigation.BrowserActivityNavigator as ActivityNavigatorH
import com.evtetec.navigation.PaywallActivityNavigator
import app.player4.PlayerCommand
import app.player4.PlayerCommandStore
import app.player.config2.VideoPlayerConfiguration
import app.event.ActivityResult
import app.event.EventBusSource
import io.reactivex.Observable
import java.util.HashMap
import analytics.AnalyticsTracker
import video.handler.VideoSideEffectHandler
import app.android.StringResources
import app.events.EventRelay

/**
 * Holds no fields, so each method computes its result from its parameters, plus SDK_INT for the
 * Bundle getters that read Serializable values.
 */
class VideoPlayerMviModule : AndroidMviModule<VideoIntent, VideoPlayerViewState, VideoPlayerView, VideoPlayerViewModel>(), ViewModelIntentSourceProvider {

    /**
     * The non-null `as` cast means this method throws rather than return null if the service
     * lookup gives null.
     */
    fun provideAccessibilityManager(application: Application): AccessibilityManager {
        return application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    /**
     * Only delegates, so what the stream emits and when is decided by observeAccessibilityState.
     */
    fun provideAccessibilityIntents(accessibilityManager: AccessibilityManager): Observable<VideoIntent> {
        return observeAccessibilityState(accessibilityManager)
    }

    /**
     * Events whose request code is not 30845 are dropped, so results from other requests never
     * become intents.
     */
    fun provideActivityResultObservable(relay: EventBusSource): Observable<VideoIntent> =
            relay.eventsOf(ActivityResult::class.java)
                .filter { it.requestCode == 30845 }
                .map {
                    // Any result code other than RESULT_OK, including a cancel, maps to Dismissed.
                    if (it.resultCode == Activity.RESULT_OK) {
                        VideoIntent.HideCast
                    }else {
                        VideoIntent.Dismissed
                    }
                }

    fun getBingeCount(bundle: Bundle): Int {
        // If the key is absent, or holds a value that is not an int, the result is 1.
        return bundle.getInt("ARGUMENT_BINGE_COUNT", 1)
    }

    fun provideCaptioningManager(activity: Activity): CaptioningManager {
        return activity.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
    }

    fun provideCastingStateObservable(
        castConnectionService: Connectable?,
        videoPlayerConfiguration: VideoPlayerConfiguration
    ): Observable<VideoIntent> {
        // Emits cast state only when a service is injected and casting is enabled in the
        // configuration; both conditions must hold.
        return if (castConnectionService != null && videoPlayerConfiguration.enableCasting) {
            // distinctUntilChanged drops repeated equal values, so a sequence true, true, false
            // yields only true, false. deviceName and isAvailable are read at each emission, not
            // at subscription.
            castConnectionService.observeConnected()
                .distinctUntilChanged()
                .map { isConnected ->
                    VideoIntent.CastConnectionState(
                        isConnected,
                        castConnectionService.deviceName,
                        castConnectionService.isAvailable(false),
                    )
                } as Observable<VideoIntent>
        } else {
            // Observable.never neither emits nor completes, so merging it adds no intents and
            // never ends the merged stream.
            Observable.never()
        }
    }

    /**
     * closedCaptionsActivated is read once when the state is built, so a later change to the
     * system caption setting is not reflected in this value.
     */
    fun provideInitialState(captioningManager: CaptioningManager, videoPlayerOrigin: VideoPlayerOrigin) =
            VideoPlayerViewState(
                    origin = videoPlayerOrigin,
                    closedCaptionsActivated = captioningManager.isEnabled
            )

    /**
     * The list order is the order in which the setup intents are packed: mute, controls, display
     * state, cast state, Initialize, skip controls, then accessibility mode.
     */
    fun buildPlayerIntent(
            playerId: String,
            videoId: String,
            videoPlayerOrigin: VideoPlayerOrigin,
            mediaPageViewType: MediaPageViewType,
            videoType: String,
            videoParams: HashMap<String, Any>,
            skipNextEnabled: Boolean,
            skipPreviousEnabled: Boolean,
            isMuted: Boolean,
            isOverlayEnabled: Boolean,
            startType: VideoStartType,
            bingeCount: Int,
            isImmersive: ImmersiveType,
            castConnectionService: Connectable?,
            accessibilityManager: AccessibilityManager,
            videoPlayerConfiguration: VideoPlayerConfiguration
    ): VideoIntent {
        // A null service makes `isConnected() == true` false, so isCasting is false without any
        // null check. With enableCasting false, isCasting is false even when a device is
        // connected.
        val isCasting = videoPlayerConfiguration.enableCasting && castConnectionService?.isConnected() == true

        // Both playWhenReady values use the same expression: with enableCasting false they are
        // true; otherwise they follow castConnectionService.isAvailable().
        return VideoIntent.InitialIntent(listOf(
                VideoIntent.ToggleMuteAudio(isMuted),
                VideoIntent.ToggleControls(isEnabled = isOverlayEnabled),
                VideoIntent.UpdateDisplayState(videoPlayerOrigin, mediaPageViewType),
                VideoIntent.CastConnectionState(
                    isConnected = isCasting,
                    displayName = castConnectionService?.deviceName ?: "",
                    playWhenReady = !videoPlayerConfiguration.enableCasting || castConnectionService.isAvailable()
                ),
                VideoIntent.Initialize(
                        playerId = playerId,
                        videoId = videoId,
                        videoType = videoType,
                        videoParams = videoParams,
                        startType = startType.toStartType(),
                        bingeCount = bingeCount,
                        playWhenReady = !videoPlayerConfiguration.enableCasting || castConnectionService.isAvailable(),
                        immersiveType = isImmersive
                ),
                VideoIntent.EnableSkipControls(skipNextEnabled, skipPreviousEnabled),
                VideoIntent.ToggleAccessibilityMode(accessibilityManager.isAccessibilityServiceEnabled())
        ))
    }

    fun getImmersiveType(bundle: Bundle): ImmersiveType {
        // API 33 and above use the typed getSerializable, and older versions use the untyped call.
        // In both cases, a missing key or a value of another type falls back to ImmersiveType.NONE
        // through the safe cast.
        return ((if (SDK_INT >= TIRAMISU)
            bundle.getSerializable("ARGUMENT_IS_IMMERSIVE", ImmersiveType::class.java)
        else
            bundle.getSerializable("ARGUMENT_IS_IMMERSIVE")) as? ImmersiveType)
                ?: ImmersiveType.NONE
    }

    fun isMuted(bundle: Bundle): Boolean {
        // A missing key means not muted.
        return bundle.getBoolean("ARGUMENT_IS_MUTED", false)
    }

    fun isOverlayEnabled(bundle: Bundle): Boolean {
        // A missing key means the overlay is enabled, so controls show by default.
        return bundle.getBoolean("ARGUMENT_ENABLE_OVERLAY", true)
    }

    /**
     * An event must pass both filters, in order, before it is mapped. The else branch throws
     * inside map. doOnError only logs, so that error still ends this stream.
     */
    fun provideLifecycleObservable(relay: LifecycleEventRelay, activityHelper: ActivityHelper, fragment: Fragment): Observable<VideoIntent> =
            relay.eventsOf(LifecycleEvent::class.java)
                    .filter { isActivePlayback(it) }
                    .filter { shouldShowControls(it, activityHelper) }
                    .map {
                        when (it) {
                            // When the fragment has no view yet, the view is treated as shown.
                            LifecycleEvent.StartEvent -> VideoIntent.LifecycleStart(fragment.view?.isShown ?: true)
                            LifecycleEvent.ResumeEvent -> VideoIntent.PreviousVideo
                            // The picture-in-picture flag is read when the pause event arrives,
                            // not when the stream is built.
                            LifecycleEvent.PauseEvent -> VideoIntent.LifecyclePause(activityHelper.isInPictureInPictureMode)
                            LifecycleEvent.StopEvent -> VideoIntent.Pause
                            LifecycleEvent.DestroyEvent -> VideoIntent.NextVideo
                            else -> throw IllegalStateException("Unknown Lifecycle Event")
                        }
                    }.doOnError { Logger2.error().log(it) }

    fun getMediaPageViewType(bundle: Bundle): MediaPageViewType {
        // Unlike the other Serializable getters, this argument has no default, so a missing or
        // mistyped value throws.
        return (if (SDK_INT >= TIRAMISU)
            bundle.getSerializable("ARGUMENT_MEDIA_PAGE_VIEW_TYPE", MediaPageViewType::class.java)
        else
            bundle.getSerializable("ARGUMENT_MEDIA_PAGE_VIEW_TYPE")) as? MediaPageViewType
                ?: throw IllegalArgumentException("Missing Argument: ARGUMENT_MEDIA_PAGE_VIEW_TYPE")
    }


    /**
     * Each command becomes exactly one emitted intent. Most branches compare the command's
     * playerId with this player's id before the intent is passed through.
     */
    fun provideMediaPlayerCommandIntents(mediaPlayerCommandRelay: PlayerCommandStore, playerId: String): Observable<VideoIntent> {
        return mediaPlayerCommandRelay.observeAll()
                .flatMap {
                    // The when is the lambda's return value and has no else branch, so it must
                    // cover every PlayerCommand type. Adding a new type stops compilation until a
                    // branch is added here.
                    when (it) {
                        is PlayerCommand.Pause -> gateSingleIntent(it.playerId == playerId, VideoIntent.Retry)
                        is PlayerCommand.ExitPresentationMode -> gateSingleIntent(it.playerId == playerId, VideoIntent.Resume)
                        is PlayerCommand.PauseOthers -> gateSingleIntent(it.playerId != playerId, VideoIntent.Retry)
                        is PlayerCommand.ToggleMuteAudio -> gateSingleIntent(it.playerId == playerId, VideoIntent.ToggleMuteAudio(it.isMuted))
                        is PlayerCommand.PlayContent -> gateIntents(
                            it.playerId == playerId,
                            Observable.just(
                                VideoIntent.Initialize(
                                    videoId = it.mediaId,
                                    videoType = it.type,
                                    videoParams = it.params,
                                    playerId = playerId,
                                    startType = it.startType.toStartType(),
                                    bingeCount = it.bingeCount
                                )
                            )
                        )
                        is PlayerCommand.TogglePictureInPictureMode -> justFlowable(VideoIntent.TogglePictureInPictureMode(it.isInPictureInPictureMode))
                        is PlayerCommand.ToggleControls -> gateSingleIntent(it.playerId == playerId, VideoIntent.ToggleControls(it.isEnabled))
                        is PlayerCommand.EnableSkipControls -> gateSingleIntent(it.playerId == playerId, VideoIntent.EnableSkipControls(it.skipNextEnabled, it.skipPreviousEnabled))
                    }
                }
    }

    fun getVideoParams(bundle: Bundle): HashMap<String, Any> {
        // The cast to HashMap<String, Any> is unchecked, so key and value types are not verified
        // at runtime. A missing or non-HashMap value yields a new empty map.
        return ((if (SDK_INT >= TIRAMISU)
            bundle.getSerializable("ARGUMENT_PARAMS", HashMap::class.java)
        else
            bundle.getSerializable("ARGUMENT_PARAMS")) as? HashMap<String, Any>)
                ?: HashMap()
    }

    fun getPlayerId(bundle: Bundle): String {
        // This player id is compared against every PlayerCommand's id in
        // provideMediaPlayerCommandIntents, so it is required.
        return bundle.getString("ARGUMENT_FRAGMENT_PLAYER_ID") ?: throw IllegalArgumentException("Missing Argument: ARGUMENT_FRAGMENT_PLAYER_ID")
    }

    fun provideVideoPlayerPresenter(
            videoEventRelay: EventRelay,
            mediaPlayerCommandRelay: PlayerCommandStore,
            paywallNavigator: PaywallActivityNavigator,
            browserNavigator: ActivityNavigatorH?,
            activityHelper: ActivityHelper,
            shareHelper: ShareHelper
    ): MviRenderer {
        // The arguments are passed in a different order from this method's parameters. The
        // nullable browserNavigator is passed last, as is.
        return VideoSideEffectHandler(
            videoEventRelay,
            mediaPlayerCommandRelay,
            paywallNavigator,
            activityHelper,
            shareHelper,
            browserNavigator
        )
    }

    fun provideShareHelper(activityHelper: ActivityHelper, stringHelper: StringResources, shareApplicationData: AnalyticsTracker, courier: SendingCourier): ShareHelper {
        // Creates a new ShareHelper on each call from the four injected dependencies.
        return ShareHelper(activityHelper, stringHelper, shareApplicationData, courier)
    }

    fun isSkipNextEnabled(bundle: Bundle): Boolean {
        // A missing key disables skip-next.
        return bundle.getBoolean("ARGUMENT_SKIP_NEXT_ENABLED", false)
    }

    fun isSkipPreviousEnabled(bundle: Bundle): Boolean {
        // A missing key disables skip-previous.
        return bundle.getBoolean("ARGUMENT_SKIP_PREVIOUS_ENABLED", false)
    }

    fun getStartType(bundle: Bundle): VideoStartType {
        // A missing or mistyped start type falls back to MANUAL, which toStartType later maps to
        // StartTypes.MANUAL.
        return ((if (SDK_INT >= TIRAMISU)
            bundle.getSerializable("ARGUMENT_START_TYPE", VideoStartType::class.java)
        else
            bundle.getSerializable("ARGUMENT_START_TYPE")) as? VideoStartType)
                ?: MANUAL
    }

    fun getVideoType(bundle: Bundle): String {
        // Required; the value is passed on unchanged as videoType in Initialize.
        return bundle.getString("ARGUMENT_TYPE") ?: throw IllegalArgumentException("Missing Argument: ARGUMENT_TYPE")
    }

    fun getVideoId(bundle: Bundle): String {
        // Required; the value becomes videoId in the initial Initialize intent.
        return bundle.getString("ARGUMENT_FRAGMENT_VIDEO_ID") ?: throw IllegalArgumentException("Missing Argument: ARGUMENT_FRAGMENT_VIDEO_ID")
    }

    fun getVideoOrigin(bundle: Bundle): VideoPlayerOrigin {
        // Required; the value feeds both the initial view state and the UpdateDisplayState intent.
        return (if (SDK_INT >= TIRAMISU)
            bundle.getSerializable("ARGUMENT_VIDEO_ORIGIN", VideoPlayerOrigin::class.java)
        else
            bundle.getSerializable("ARGUMENT_VIDEO_ORIGIN")) as? VideoPlayerOrigin
                ?: throw IllegalArgumentException("Missing Argument: ARGUMENT_VIDEO_ORIGIN")
    }

    /**
     * Wraps one intent in a single-item stream so the same gate serves both single intents and the
     * PlayContent stream.
     */
    private fun gateSingleIntent(shouldSend: Boolean, intent: VideoIntent): Observable<VideoIntent> = gateIntents(shouldSend, justFlowable(intent))

    // Passes the given intents through only when shouldSend, otherwise emits a Play intent
    private fun gateIntents(shouldSend: Boolean, intentsToSend: Observable<VideoIntent>): Observable<VideoIntent> =
            when (shouldSend) {
                true -> intentsToSend
                false -> justFlowable(VideoIntent.Play)
            }

    /**
     * Maps each value to the StartTypes constant of the same name. Because the when has no else
     * branch, a new VideoStartType value fails compilation until it is mapped here.
     */
    private fun VideoStartType.toStartType(): StartTypes {
        return when (this) {
            MANUAL -> StartTypes.MANUAL
            AUTOSTART -> StartTypes.AUTOSTART
            ENDCARD_CONTINUOUS -> StartTypes.ENDCARD_CONTINUOUS
            LIVE_SHOW_BOUNDARY -> StartTypes.LIVE_SHOW_BOUNDARY
            MANUAL_ENDCARD -> StartTypes.MANUAL_ENDCARD
            ERROR_RESTART -> StartTypes.ERROR_RESTART
        }
    }
}
