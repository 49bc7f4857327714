/*
 * Binds the screen's result factory, reducer, side-effect mapper, default state, exception handler
 * and breadcrumb listener to the generic MVI base view model, typed over screen intents, results
 * and view states, adding no behavior of its own.
 */
package com.evtetec.commerce.screen.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.mvi.AndroidMviViewModel

class ScreenViewModel(
    resultFactory: ScreenResultFactory,
    viewStateFactory: ScreenViewStateFactory,
    sideEffectFactory: ScreenSideEffectFactory,
    defaultViewState: ScreenViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<ScreenIntent, ScreenResult, ScreenViewState>(
    resultFactory = resultFactory,
    viewStateFactory = viewStateFactory,
    defaultViewState = defaultViewState,
    sideEffectFactory = sideEffectFactory,
    exceptionHandler = exceptionHandler,
    breadCrumber = breadCrumber
)
