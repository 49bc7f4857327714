/*
 * Player screen state; every field defaults, so FullscreenVideoPlayerViewState() gives a complete
 * starting state.
 */
package app.player.fullscreen

import com.evtetec.mvi.ViewState

data class FullscreenVideoPlayerViewState(
    val topContainer: ContainerPosition.Top = ContainerPosition.Top(),
    val bottomContainer: ContainerPosition.Bottom = ContainerPosition.Bottom(),
    val presentationModeActive: Boolean = false,
) : ViewState {
}
