/*
 * Wires the view-menu processor, reducer and side-effect factory into an AndroidMviViewModel,
 * along with a default state, an error handler and a breadcrumb listener.
 */
package ui.viewmenu

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.viewMenu.view.ViewMenuIntent

/**
 * The base constructor takes the default state before the side-effect factory.
 */
class ViewMenuViewModel(
    resultFactory: ViewMenuActionProcessor,
    viewStateFactory: ViewMenuViewStateFactory,
    sideEffectFactory: ViewMenuSideEffectFactory,
    defaultViewState: ViewMenuViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<ViewMenuIntent, ViewMenuAction, ViewMenuViewState>(
    resultFactory, viewStateFactory, defaultViewState, sideEffectFactory, exceptionHandler, breadCrumber)
