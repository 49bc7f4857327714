/*
 * Navigate results carry their URL into a Navigate effect, and Close becomes CloseEffect. Every
 * other result returns null, and neither view state is read.
 */
package com.evtetec.garrazo.viewmodel

import com.evtetec.mvi.SideEffectMapper

class GarrazoSideEffectFactory : SideEffectMapper<GarrazoResult, GarrazoViewState> {

    override fun createSideEffect(
        result: GarrazoResult,
        currentViewState: GarrazoViewState,
        nextViewState: GarrazoViewState
    ): GarrazoSideEffect? {
        return when (result) {
            is GarrazoResult.Navigate -> GarrazoSideEffect.Navigate(result.url)
            is GarrazoResult.Close -> GarrazoSideEffect.CloseEffect
            else -> null
        }
    }
}
