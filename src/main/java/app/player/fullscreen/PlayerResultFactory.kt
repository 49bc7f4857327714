/*
 * Turns each PlayerIntent into one PlayerResult wrapped in Observable.just; IgnoredResult is never
 * emitted here.
 */
package app.player.fullscreen

import app.player.intent.PlayerIntent
import com.evtetec.mvi.MviProcessor
import io.reactivex.Observable

class PlayerResultFactory: MviProcessor<PlayerIntent, PlayerResult> {

    override fun process(intent: PlayerIntent): Observable<PlayerResult> {
        // Being an expression without else, this when must cover every PlayerIntent case.
        return when(intent) {
            is PlayerIntent.LoadVideoIntent -> {
                Observable.just(PlayerResult.InitializeLocalPlayback(intent.videoId, intent.type, intent.params))
            }
            PlayerIntent.PresentationMode -> {
                Observable.just(PlayerResult.TogglePresentationMode)
            }
        }
    }
}
