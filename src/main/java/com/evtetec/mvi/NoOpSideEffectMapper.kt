/*
 * A SideEffectMapper that returns null for every input, so it never produces side effects.
 */
package com.evtetec.mvi

class NoOpSideEffectMapper<in R : MviResult, in S : ViewState> : SideEffectMapper<R, S> {
    override fun createSideEffect(result: R, currentViewState: S, nextViewState: S): SideEffect? = null
}
