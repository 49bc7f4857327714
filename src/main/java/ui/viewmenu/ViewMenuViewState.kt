/*
 * Holds the view-menu options with their selection states, empty by default.
 */
package ui.viewmenu

import com.evtetec.model.core.ViewOptionSelectionState
import com.evtetec.mvi.ViewState

data class ViewMenuViewState(val viewOptions: List<ViewOptionSelectionState> = listOf()) : ViewState {
    /**
     * Builds a fresh state from the given list alone.
     */
    fun withViewOptions(viewOptions: List<ViewOptionSelectionState>): ViewMenuViewState {
        return ViewMenuViewState(viewOptions)
    }
}
