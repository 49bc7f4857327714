/*
 * Supplies the MVI inputs for the fullscreen player: the first load intent made from launch
 * arguments, a renderer, and two streams of intents. Launch arguments are read from a Bundle by
 * three getters, which both the launch intent and the new-intent stream reuse. Presentation mode
 * events from the event relay and NewIntentEvents from the MVI event source are each turned into
 * PlayerIntents, so a new intent that carries a video becomes another load request.
 */
package com.evtetec.video.fullscreen.injection

import android.os.Build
import android.os.Bundle
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.mvi.MviRenderer
import com.evtetec.video.fullscreen.view.FullscreenVideoPlayerView
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import app.event.EventSource
import app.event.NewIntentEvent
import com.evtetec.mvi.MviEvent
import app.events.EventRelay
import app.events.VideoPresentationModeEvent
import io.reactivex.Observable
import sideeffects.UnexpectedSideEffectHandler as MviInitializer
import app.player.intent.PlayerIntent
import app.player.fullscreen.FullscreenVideoPlayerViewState
import app.player.fullscreen.PlayerViewModel

@Module
internal class FullscreenVideoPlayerMviModule : AndroidMviModule<PlayerIntent, FullscreenVideoPlayerViewState, FullscreenVideoPlayerView, PlayerViewModel>(),
    ViewModelIntentSourceProvider {

    /**
     * The first request for the player; its values come from the named argument getters below, so
     * a missing id or type fails while this is provided, before any intent exists.
     */
    @Provides
    @Reusable
    fun providesPlayRequestIntent(
        @Named("videoId") videoId: String,
        @Named("type") type: String,
        params: HashMap<String, Any>
    ): PlayerIntent = PlayerIntent.LoadVideoIntent(
        videoId = videoId,
        type = type,
        params = params
    )

    @Provides
    @Reusable
    fun providesMviInitializer(): MviRenderer =
        MviInitializer()

    /**
     * Enable and Disable both map to one PresentationMode intent, so the intent itself carries no
     * direction, only the fact that the mode changed.
     */
    @Provides
    @Reusable
    fun provideVideoPresentationModeRelayIntents(videoEventRelay: EventRelay): Observable<PlayerIntent> =
        videoEventRelay.observeAll()
            .map {
                // Every presentation mode change leads to the same intent.
                when (it) {
                    is VideoPresentationModeEvent.Disable ->
                        PlayerIntent.PresentationMode
                    is VideoPresentationModeEvent.Enable ->
                        PlayerIntent.PresentationMode
                }
            }

    /**
     * A missing value and an empty string are treated alike: both end in IllegalArgumentException,
     * so the result is never empty.
     */
    @Provides
    @Reusable
    @Named("videoId")
    fun getVideoIdArgument(arguments: Bundle): String = (arguments.getString("ARGUMENT_VIDEO_ID") ?: "")
        .also { argument -> if (argument.isEmpty()) throw IllegalArgumentException("Missing Argument: ARGUMENT_VIDEO_ID") }

    @Provides
    @Reusable
    @Named("type")
    fun getTypeArgument(arguments: Bundle): String =
        (arguments.getString("ARGUMENT_TYPE") ?: "")
            .also { argument -> if (argument.isEmpty()) throw IllegalArgumentException("Missing Argument: ARGUMENT_TYPE") }

    /**
     * Returns an empty map when the key is absent or holds something other than a HashMap, so
     * callers never get null.
     */
    @Provides
    @Reusable
    fun getParamsArgument(arguments: Bundle): HashMap<String, Any> {
        // The typed getSerializable overload exists only from API 33; older releases use the
        // deprecated untyped call, and both results pass through the same cast below.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(
                "ARGUMENT_PARAMS",
                HashMap::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("ARGUMENT_PARAMS")
        } as? HashMap<String, Any> ?: HashMap()
    }

    /**
     * New-intent extras go through the same getters as launch arguments; a new intent without a
     * video id or type is skipped. Unlike the launch intent, this reload always sets
     * isClosedCaptionOn.
     */
    @Provides
    @Reusable
    fun provideOnNewIntentObservable(relay: EventSource<MviEvent>): Observable<PlayerIntent> =
        relay.eventsOf(NewIntentEvent::class.java)
            .flatMap { newIntentEvent ->
                newIntentEvent.intent
                    .extras?.takeIf { !it.getString("ARGUMENT_VIDEO_ID").isNullOrEmpty() && !it.getString("ARGUMENT_TYPE").isNullOrEmpty() }?.let { extras ->
                        val videoId = getVideoIdArgument(extras)
                        // These getters cannot throw here, because takeIf above has already
                        // dropped extras whose id or type is null or empty.
                        val type = getTypeArgument(extras)
                        val params = getParamsArgument(extras)
                        Observable.just<PlayerIntent>(
                            PlayerIntent.LoadVideoIntent(
                                videoId = videoId,
                                type = type,
                                params = params,
                                isClosedCaptionOn = true
                            )
                        )
                    }
                    ?: Observable.empty()
            }
}
