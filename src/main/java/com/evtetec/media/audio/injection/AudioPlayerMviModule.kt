/*
 * Supplies the inputs of the audio player's MVI loop. It builds action streams from lifecycle
 * events and from player commands, and reads the player and audio ids from the fragment arguments.
 * It also provides the first Initialize action, the default view state and a renderer. The
 * lifecycle stream narrows events through several checks before mapping them, while the command
 * stream maps every command and drops none.
 */
package com.evtetec.media.audio.injection

import android.os.Bundle
import app.player4.PlayerCommand
import app.player4.PlayerCommandStore
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.audio.view.AudioPlayerAction
import com.evtetec.media.audio.view.AudioPlayerView
import com.evtetec.media.audio.viewmodel.AudioPlayerViewModel
import com.evtetec.media.audio.viewmodel.AudioPlayerViewState
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import io.reactivex.Observable
import sideeffects.UnexpectedSideEffectHandler

class AudioPlayerMviModule : AndroidMviModule<AudioPlayerAction, AudioPlayerViewState, AudioPlayerView, AudioPlayerViewModel>(),
    ViewModelIntentSourceProvider {

    /**
     * An event becomes an action only after passing each check in this order; it is normalized
     * between the checks and tested against the activity helper last.
     */
    fun provideLifecycleObservable(
        lifecycleEventRelay: LifecycleEventRelay,
        activityHelper: ActivityHelper
    ): Observable<AudioPlayerAction> = lifecycleEventRelay
        .eventsOf(LifecycleEvent::class.java)
        .filter { isTrackedEvent(it) }
        .filter { isSuspendedEvent(it) }
        .map { normalizeEvent(it) }
        .filter { shouldSkipEvent(it, activityHelper) }
        .map { toPlayerAction(it) }

    /**
     * Emits exactly one action for every command the store emits, whatever that command's player
     * id is.
     */
    fun provideMediaPlayerCommandIntents(
        mediaPlayerCommandRelay: PlayerCommandStore,
        playerId: String
    ): Observable<AudioPlayerAction> = mediaPlayerCommandRelay
        .observeAll()
        .map {
            when {
                it is PlayerCommand.Pause && it.playerId == playerId -> AudioPlayerAction.Start
                else -> AudioPlayerAction.Stop
            }
        }

    /**
     * Fails with IllegalArgumentException when the argument is absent, and the message names the
     * missing key.
     */
    fun readPlayerId(bundle: Bundle): String {
        return requireNotNull(bundle.getString("ARGUMENT_FRAGMENT_AUDIO_PLAYER_ID")) {
            "Missing Argument: ARGUMENT_FRAGMENT_AUDIO_PLAYER_ID"
        }
    }

    /**
     * Follows the same rule as readPlayerId, for the audio id key.
     */
    fun readAudioId(bundle: Bundle): String {
        return requireNotNull(bundle.getString("ARGUMENT_FRAGMENT_AUDIO_ID")) {
            "Missing Argument: ARGUMENT_FRAGMENT_AUDIO_ID"
        }
    }

    /**
     * The audio id becomes the payload of the Initialize action.
     */
    fun createLoadAudioIntent(
        audioId: String
    ): AudioPlayerAction {
        return AudioPlayerAction.Initialize(audioId)
    }

    fun createDefaultViewState(): AudioPlayerViewState = AudioPlayerViewState()

    fun createStateReducer(): MviRenderer = UnexpectedSideEffectHandler()
}
