package com.evtetec.fennodex.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.fennodex.view.FennoDexAction
import com.evtetec.mvi.AndroidMviViewModel

/**
 * ViewModel for the issue viewer
 *
 * @param resultFactory The result factory for transforming intent to [Result]
 * @param viewStateFactory The view state factory for transforming [Result] to new [ViewState]
 * @param sideEffectFactory The side effect factory that maps [FennoDexIntent] to [FennoDexEffect]
 * @param defaultViewState The initial view state
 * @param exceptionHandler Function for handling exception
 * @param breadCrumber The Breadcrumb listener
 */
class FennoDexViewModel(
    resultFactory: FennoDexResultFactory,
    viewStateFactory: FennoDexViewStateFactory,
    sideEffectFactory: FennoDexSideEffectFactory,
    defaultViewState: FennoDexViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<FennoDexAction, FennoDexIntent, FennoDexViewState>(
    resultFactory, viewStateFactory, defaultViewState, sideEffectFactory, exceptionHandler, breadCrumber)
