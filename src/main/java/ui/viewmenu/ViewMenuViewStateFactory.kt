/*
 * Reduces each view-menu action to a new state. Loading replaces the option list, applying updates
 * selections within the current list, and Idle keeps the state as it is.
 */
package ui.viewmenu

import com.evtetec.mvi.Reducer
import com.evtetec.viewMenu.service.updateSelectionsFromData

class ViewMenuViewStateFactory: Reducer<ViewMenuAction, ViewMenuViewState> {
    /**
     * The new state is whatever updateSelectionsFromData returns for the current options and the
     * chosen option.
     */
    private fun reduceApplyViewOption(
        result: ViewMenuAction.ApplyViewOption,
        currentViewState: ViewMenuViewState
    ) = currentViewState.withViewOptions(currentViewState.viewOptions.updateSelectionsFromData(result.viewOption))

    private fun reduceLoadViewOptions(
        result: ViewMenuAction.LoadViewOptions,
        currentViewState: ViewMenuViewState
    ) = currentViewState.withViewOptions(result.viewOptions)

    /**
     * The when has no else branch, so a new action subtype will not compile until it gets a branch
     * here.
     */
    override fun reduce(currentViewState: ViewMenuViewState, result: ViewMenuAction): ViewMenuViewState {
        return when (result) {
            is ViewMenuAction.LoadViewOptions -> reduceLoadViewOptions(result, currentViewState)
            ViewMenuAction.Idle -> currentViewState
            is ViewMenuAction.ApplyViewOption -> reduceApplyViewOption(result, currentViewState)
        }
    }
}
