/*
 * Abstract base for MVI view models over typed intents and view states. Each subclass must supply
 * a tracker, a subject for picture-in-picture mode changes and a video player configuration.
 */
package app.mvi

import app.event.PictureInPictureModeChanged
import app.player.config2.VideoPlayerConfiguration
import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.ViewState
import io.reactivex.subjects.Subject
import player.connectivity.Connectable

abstract class BaseMviViewModel<I : MviIntent, S : ViewState> : MviComponent<I, S>() {
    abstract val tracker: Connectable
    abstract val eventSubject: Subject<PictureInPictureModeChanged>
    abstract val router2: VideoPlayerConfiguration
}
