/*
 * Builds the screen's view model by handing the result, view-state and side-effect factories, an
 * exception handler and a breadcrumb listener to an AndroidMviViewModel typed on FilterAction,
 * SyteToIntent and SyteToViewState.
 */
package com.evtetec.libissuearchive.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.mvi.AndroidMviViewModel
import filter.action.FilterAction

/**
 * The starting state has status UPDATE_DATA, every list empty, no scroll state, the sort sheet
 * HIDDEN and the filter Collapsed.
 */
class SyteToViewModel(
    syteToResultFactory: SyteToResultFactory,
    syteToViewStateFactory: SyteToViewStateFactory,
    syteToSideEffectFactory: SyteToSideEffectFactory,
    syteToExceptionHandler: (Throwable) -> Unit,
    syteToBreadCrumber: BreadcrumbListener
): AndroidMviViewModel<FilterAction, SyteToIntent, SyteToViewState>(
    syteToResultFactory,
    syteToViewStateFactory,
    SyteToViewState(
        status = SyteToViewStateStatus.UPDATE_DATA,
        activeList = emptyList(),
        scrollState = null,
        sortState = SyteToBottomSheetStatus.HIDDEN,
        sortOptions = emptyList(),
        originalList = emptyList(),
        filterState = FilterState.Collapsed,
        allFilterOptions = emptyList(),
        appliedFilterOptions = emptyList(),
    ),
    syteToSideEffectFactory,
    syteToExceptionHandler,
    syteToBreadCrumber
)
