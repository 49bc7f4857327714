/*
 * Hands the PrinoTia result, view-state and side-effect factories, the default state, an exception
 * handler and a breadcrumb listener to the shared MVI view model, typed over PrinoTiaAction,
 * FeedAction and PrinoTiaViewState.
 */
package com.evtetec.prinotia.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.mvi.AndroidMviViewModel

class FeedViewModel(
    resultFactory: PrinoTiaResultFactory,
    viewStateFactory: PrinoTiaViewStateFactory,
    defaultViewState: PrinoTiaViewState,
    sideEffectFactory: FeedSideEffectFactory,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<PrinoTiaAction, FeedAction, PrinoTiaViewState>
    (
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
