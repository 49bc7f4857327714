/*
 * Hands the entity result, view-state and side-effect factories, a default state, an exception
 * handler and a breadcrumb listener to AndroidMviViewModel, typed on EntityIntent,
 * EntityViewAction and EntityViewState; the base constructor takes defaultViewState before
 * sideEffectFactory.
 */
package com.evtetec.search.libsearch.entity.viewModel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.search.libsearch.entity.view.EntityIntent

class EntityViewModel(
    resultFactory: EntityResultFactory,
    viewStateFactory: EntityViewStateFactory,
    sideEffectFactory: EntitySideEffectFactory,
    defaultViewState: EntityViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<EntityIntent, EntityViewAction, EntityViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
