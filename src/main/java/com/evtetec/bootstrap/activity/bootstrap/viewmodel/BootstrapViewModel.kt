/*
 * Binds the bootstrap intent, result and view-state types to the shared MVI view model, handing it
 * the result factory, view-state reducer, side-effect reducer, default state, exception handler
 * and breadcrumb listener.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.mvi.AndroidMviViewModel

class BootstrapViewModel(
    resultFactory: BootstrapResultFactory,
    viewStateFactory: BootstrapViewStateReducer,
    sideEffectFactory: BootstrapReducer,
    defaultViewState: BootstrapViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener,
) : AndroidMviViewModel<
        BootstrapIntent,
        BootstrapResult,
        BootstrapViewState
        >(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
