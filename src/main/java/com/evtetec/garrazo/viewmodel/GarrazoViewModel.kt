package com.evtetec.garrazo.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.garrazo.view.GarrazoIntent

/**
 * Starts from the default GarrazoViewState, so loading is shown before any result arrives.
 * The factories are handed to the base class.
 */
class GarrazoViewModel(
    resultFactory: GarrazoResultFactory,
    viewStateFactory: GarrazoViewStateFactory,
    sideEffectFactory: GarrazoSideEffectFactory,
    breadCrumber: BreadcrumbListener,
    exceptionHandler: (Throwable) -> Unit
) : AndroidMviViewModel<GarrazoIntent, GarrazoResult, GarrazoViewState>(resultFactory, viewStateFactory, GarrazoViewState(), sideEffectFactory, exceptionHandler, breadCrumber)
