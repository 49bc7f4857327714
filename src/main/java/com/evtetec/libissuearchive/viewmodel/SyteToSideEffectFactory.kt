package com.evtetec.libissuearchive.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class SyteToSideEffectFactory : SideEffectMapper<SyteToIntent, SyteToViewState> {
    /**
     * Both view states are ignored here; the decision rests only on the intent type.
     */
    override fun createSideEffect(result: SyteToIntent, currentViewState: SyteToViewState, nextViewState: SyteToViewState): SideEffect? {
        // Every intent except OpenAlmeTro returns null, so it emits no side effect.
        return when (result) {
            is SyteToIntent.OpenAlmeTro -> {
                SyteToSideEffect.OpenAlmeTro(result.data)
            }
            else -> null
        }
    }
}
