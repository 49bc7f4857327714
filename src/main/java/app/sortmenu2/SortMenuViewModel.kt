/*
 * Wires the sort menu parts into the shared MVI view model: the processor turns each
 * SortMenuIntent into SortMenuAction values, which the reducer and the side-effect factory
 * consume. The default state is passed to the superclass before the side-effect factory.
 */
package app.sortmenu2

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.sortMenu.view.SortMenuIntent

class SortMenuViewModel(
    resultFactory: SortMenuActionProcessor,
    viewStateFactory: SortMenuViewStateFactory,
    sideEffectFactory: SortMenuSideEffectFactory,
    defaultViewState: SortMenuViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<SortMenuIntent, SortMenuAction, SortMenuViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
