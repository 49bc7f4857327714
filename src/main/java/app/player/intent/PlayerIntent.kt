package app.player.intent

import com.evtetec.mvi.MviIntent

/**
 * What the fullscreen video player is asked to do: load a video, or toggle presentation mode.
 */
sealed class PlayerIntent : MviIntent {
    data class LoadVideoIntent(
        val videoId: String,
        val type: String,
        val params: HashMap<String, Any>,
        val isClosedCaptionOn: Boolean = false
    ) : PlayerIntent()

    object PresentationMode : PlayerIntent()
}
