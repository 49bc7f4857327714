/*
 * Passes the home result factory, reducer, side effect mapper, default state, error handler and
 * breadcrumb listener to AndroidMviViewModel and adds no behaviour of its own.
 */
package com.evtetec.activity.home.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.activity.home.view.HomeIntent
import com.evtetec.mvi.AndroidMviViewModel

class HomeViewModel(
    resultFactory: HomeResultFactory,
    viewStateFactory: HomeViewStateFactory,
    sideEffectFactory: HomeSideEffectFactory,
    defaultViewState: HomeViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<HomeIntent,
    HomeResult,
    HomeViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
