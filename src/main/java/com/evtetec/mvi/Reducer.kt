/*
 * Contract that folds a result into the current view state.
 */
package com.evtetec.mvi

interface Reducer<in R : MviResult, S : ViewState> {
    fun reduce(
        currentViewState: S,
        result: R
    ): S
}
