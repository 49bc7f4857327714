/*
 * Wires the container's result factory, reducer and side-effect mapper into the shared MVI view
 * model, starting from a default CommerceContainerViewState.
 */
package com.evtetec.commerce.container.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.commerce.container.view.CommerceContainerState
import com.evtetec.mvi.AndroidMviViewModel

/**
 * Errors go to exceptionHandler and breadcrumbs to breadCrumber, both handed straight to the base
 * class.
 */
class CommerceContainerViewModel(
    resultFactory: CommerceContainerResultFactory,
    viewStateFactory: CommerceContainerReducer,
    sideEffectFactory: CommerceContainerSideEffectFactory,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) :
    AndroidMviViewModel<CommerceContainerState, ViewIntent, CommerceContainerViewState>(
        resultFactory,
        viewStateFactory,
        CommerceContainerViewState(),
        sideEffectFactory,
        exceptionHandler,
        breadCrumber
    )
