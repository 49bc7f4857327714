/*
 * Wires the result factory, reducer and side-effect factory into the shared MVI view model,
 * together with the starting state, the exception handler and the breadcrumb listener.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingIntent

class BrowseLandingViewModel(
    resultFactory: BrowseLandingResultFactory,
    viewStateFactory: BrowseLandingViewStateFactory,
    sideEffectFactory: BrowseLandingSideEffectFactory,
    defaultViewState: BrowseLandingViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<BrowseLandingIntent, BrowseLandingResult, BrowseLandingViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
