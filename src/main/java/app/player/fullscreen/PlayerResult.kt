/*
 * Outcomes the reducer acts on: a no-op, a presentation-mode toggle, and new media for the top
 * container.
 */
package app.player.fullscreen

import com.evtetec.mvi.MviResult

sealed class PlayerResult : MviResult {
    object IgnoredResult: PlayerResult()
    object TogglePresentationMode: PlayerResult()
    data class InitializeLocalPlayback(val mediaId: String, val mediaType: String, val params: HashMap<String, Any>): PlayerResult()
}
