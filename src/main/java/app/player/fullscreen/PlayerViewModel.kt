/*
 * Passes the player's intent processor, reducer, default state, side-effect mapper, error callback
 * and breadcrumb listener to AndroidMviViewModel, adding no behavior.
 */
package app.player.fullscreen

import app.fragment.viewmodel.BreadcrumbListener
import app.player.intent.PlayerIntent
import com.evtetec.mvi.AndroidMviViewModel

/**
 * Parameters are typed to the concrete player classes, so only those implementations can be
 * supplied.
 */
class PlayerViewModel(
    resultFactory: PlayerResultFactory,
    viewStateFactory: PlayerViewStateReducer,
    defaultViewState: FullscreenVideoPlayerViewState,
    sideEffectFactory: PlayerSideEffectFactory,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<PlayerIntent, PlayerResult, FullscreenVideoPlayerViewState>(
    resultFactory = resultFactory,
    viewStateFactory = viewStateFactory,
    defaultViewState = defaultViewState,
    sideEffectFactory = sideEffectFactory,
    exceptionHandler = exceptionHandler,
    breadCrumber = breadCrumber
) {

}
