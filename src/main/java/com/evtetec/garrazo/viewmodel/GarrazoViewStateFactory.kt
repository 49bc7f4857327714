/*
 * Initialize replaces the whole state and clears both loading and error. LoadError keeps the title
 * and source, sets the error flag and stops loading.
 */
package com.evtetec.garrazo.viewmodel

import com.evtetec.mvi.Reducer

class GarrazoViewStateFactory : Reducer<GarrazoResult, GarrazoViewState> {

    override fun reduce(
        currentViewState: GarrazoViewState,
        result: GarrazoResult
    ): GarrazoViewState {
        return when (result) {
            is GarrazoResult.Initialize -> GarrazoViewState(
                result.title,
                result.dataSource,
                false,
                false
            )
            is GarrazoResult.Navigate -> currentViewState
            is GarrazoResult.LoadError -> currentViewState.copy(
                loadError = true,
                loading = false
            )
            is GarrazoResult.Close -> currentViewState
            // Keeps any title, source and error flag, setting only loading back to true.
            GarrazoResult.Loading -> currentViewState.copy(loading = true)
        }
    }
}
