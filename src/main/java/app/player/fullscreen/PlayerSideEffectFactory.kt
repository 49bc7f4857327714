/*
 * Implements the side-effect mapper with no effects: createSideEffect returns null for every
 * result and state pair.
 */
package app.player.fullscreen

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class PlayerSideEffectFactory: SideEffectMapper<PlayerResult, FullscreenVideoPlayerViewState> {

    override fun createSideEffect(
        result: PlayerResult,
        currentViewState: FullscreenVideoPlayerViewState,
        nextViewState: FullscreenVideoPlayerViewState
    ): SideEffect? {
        return null
    }

}
