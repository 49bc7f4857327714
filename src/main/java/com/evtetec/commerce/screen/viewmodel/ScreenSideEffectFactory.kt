/*
 * Maps results to side effects: navigation events become a screen side effect, no-ops become the
 * empty side effect, and any other result yields null.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class ScreenSideEffectFactory : SideEffectMapper<ScreenResult, ScreenViewState> {
    override fun createSideEffect(result: ScreenResult, currentViewState: ScreenViewState, nextViewState: ScreenViewState): SideEffect? {
        return when (result) {
            is ScreenResult.Event -> ScreenSideEffect(action = result.event)
            is ScreenResult.NoOp -> NoSideEffect
            else -> null
        }
    }
}
