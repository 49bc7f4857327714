package com.evtetec.mvi

/**
 * Strategy for creating a [SideEffect] for a given combination of currently bound [ViewState], incoming
 * [MviResult], and new [ViewState].
 */
fun interface SideEffectMapper<in R : MviResult, in S : ViewState> {
    /**
     * Returning null means this result produces no side effect.
     */
    fun createSideEffect(
        result: R,
        currentViewState: S,
        nextViewState: S
    ): SideEffect?
}
