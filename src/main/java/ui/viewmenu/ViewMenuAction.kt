/*
 * Results the view-menu processor emits and the reducer and side-effect factory consume: idle,
 * loaded options, or an applied option.
 */
package ui.viewmenu

import com.evtetec.model.core.ViewOption
import com.evtetec.model.core.ViewOptionSelectionState
import com.evtetec.mvi.MviResult

sealed class ViewMenuAction : MviResult {
    object Idle : ViewMenuAction()
    data class LoadViewOptions(val viewOptions: List<ViewOptionSelectionState>) : ViewMenuAction()
    data class ApplyViewOption(val viewOption: ViewOption.Option) : ViewMenuAction()
}
