/*
 * Wires the filter menu's intent processor, FilterReducer, side-effect factory and default state
 * into the generic MVI view model, with an error handler and a breadcrumb listener.
 */
package filter.reducer

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.filterMenu.view.FilterMenuAction
import com.evtetec.mvi.AndroidMviViewModel

/**
 * The base class receives the default state before the side-effect factory, which is a different
 * order from this constructor's.
 */
class FilterMenuViewModel(
    resultFactory: FilterMenuIntentProcessor,
    viewStateFactory: FilterReducer,
    sideEffectFactory: FilterMenuSideEffectFactory,
    defaultViewState: FilterMenuViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener,
) : AndroidMviViewModel<FilterMenuAction, FilterMenuResult, FilterMenuViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
