/*
 * Turns each reduced state into an optional navigation effect. When the next state is a
 * ProcessStatus whose animation and bootstrap parts are both Completed, it emits StartActivity
 * with that state's navigation function. Otherwise it returns null.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import com.evtetec.mvi.SideEffectMapper

class BootstrapReducer : SideEffectMapper<BootstrapResult, BootstrapViewState> {

    private fun isComplete(it: BootstrapViewState.Variant.ProcessStatus) =
        it.animationState.status == BootstrapViewState.Status.Completed && it.bootstrapStatus.status == BootstrapViewState.Status.Completed

    override fun createSideEffect(
        result: BootstrapResult,
        currentViewState: BootstrapViewState,
        nextViewState: BootstrapViewState
    ): ActivityEffect? {
        // The current state is not consulted, so every result whose next state is still complete
        // yields another effect.
        return (nextViewState.variant as? BootstrapViewState.Variant.ProcessStatus)
            ?.takeIf { isComplete(it) }
            ?.let { ActivityEffect.StartActivity(it.bootstrapStatus.navigationFunction) }
    }
}
