/*
 * One-off effects of the view menu: none, or applying a chosen option.
 */
package ui.viewmenu

import com.evtetec.model.core.ViewOption
import com.evtetec.mvi.SideEffect

sealed class ViewMenuSideEffect : SideEffect {
    object NoEffect: ViewMenuSideEffect()
    data class ApplyViewOption(val viewOption: ViewOption.Option): ViewMenuSideEffect()
}
