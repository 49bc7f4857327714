/*
 * Wires the entity layout's result factory, reducer, default state, side effect factory, exception
 * handler and breadcrumb listener into the shared MVI view model base, with EntityLayoutAction as
 * its result type; it adds no behavior of its own.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.mvi.AndroidMviViewModel

class EntityLayoutViewModel(
        resultFactory: EntityLayoutResultFactory,
        viewStateFactory: EntityLayoutReducer,
        defaultViewState: EntityLayoutViewState,
        sideEffectFactory: EntityLayoutSideEffectFactory,
        exceptionHandler: (Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<LayoutAction, EntityLayoutAction, EntityLayoutViewState>(
        resultFactory,
        viewStateFactory,
        defaultViewState,
        sideEffectFactory,
        exceptionHandler,
        breadCrumber
)
