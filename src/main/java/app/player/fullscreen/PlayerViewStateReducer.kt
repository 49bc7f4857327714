/*
 * Folds each PlayerResult into a new state copy; each result touches at most one field,
 * IgnoredResult none.
 */
package app.player.fullscreen

import com.evtetec.mvi.Reducer

class PlayerViewStateReducer: Reducer<PlayerResult, FullscreenVideoPlayerViewState> {

    override fun reduce(
        currentViewState: FullscreenVideoPlayerViewState,
        result: PlayerResult
    ): FullscreenVideoPlayerViewState {
        var viewState = currentViewState
        when(result) {
            is PlayerResult.IgnoredResult -> {}
            is PlayerResult.TogglePresentationMode -> {
                // Flips the flag, so false becomes true and a second toggle restores false.
                viewState = viewState.copy(presentationModeActive = !viewState.presentationModeActive)
            }
            is PlayerResult.InitializeLocalPlayback -> {
                // Update topContainer
                val updatedTopContainer = currentViewState.run {
                    // Replaces the media fields; the params map instance is kept by reference, and
                    // other state fields stay unchanged.
                    topContainer.copy(
                        mediaId = result.mediaId,
                        mediaType = result.mediaType,
                        params = result.params
                    )
                }

                viewState = viewState.copy(
                    topContainer = updatedTopContainer
                )
            }
        }


        return viewState
    }

}
