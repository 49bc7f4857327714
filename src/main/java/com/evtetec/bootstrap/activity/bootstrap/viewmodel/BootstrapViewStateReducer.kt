package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import com.evtetec.mvi.Reducer

/**
 * Each result yields a new state through copy; Ignored returns the current state unchanged.
 */
class BootstrapViewStateReducer : Reducer<BootstrapResult, BootstrapViewState> {
    override fun reduce(
        currentViewState: BootstrapViewState,
        result: BootstrapResult
    ): BootstrapViewState = when (result) {
        // Started and BootstrapProcessComplete only update an existing ProcessStatus: the
        // animation status, or the bootstrap status with its navigation function. Any other
        // variant becomes Idle.
        BootstrapResult.Started -> currentViewState.copy(
            // check to see if we are currently processing
            variant = (currentViewState.variant as? BootstrapViewState.Variant.ProcessStatus)?.let { status ->
                status.copy(
                    animationState = status.animationState.copy(
                        status = BootstrapViewState.Status.Completed
                    )
                )
            } ?: BootstrapViewState.Variant.Idle
        )

        is BootstrapResult.BootstrapProcessComplete -> currentViewState.copy(
            variant = (currentViewState.variant as? BootstrapViewState.Variant.ProcessStatus)?.let { status ->
                status.copy(
                    bootstrapStatus = status.bootstrapStatus.copy(
                        BootstrapViewState.Status.Completed,
                        result.navigationFunction
                    )
                )
            } ?: BootstrapViewState.Variant.Idle
        )
        is BootstrapResult.Ignored -> currentViewState
    }
}
