/*
 * Turns view-menu side effects into ViewOptionAction callbacks: NoEffect only dismisses, while
 * ApplyViewOption applies the chosen view option and then dismisses.
 */
package app.viewmenu

import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.viewMenu.data.ViewOptionAction
import ui.viewmenu.ViewMenuSideEffect

class ViewMenuSideEffectHandler(
        private val onViewMenuEvent: (ViewOptionAction) -> Unit
) : MviRenderer {

    override fun render(sideEffect: SideEffect) {
        // Any other side effect matches no branch and is ignored.
        when (sideEffect) {
            ViewMenuSideEffect.NoEffect -> onViewMenuEvent(ViewOptionAction.DismissAction)
            is ViewMenuSideEffect.ApplyViewOption -> onViewMenuEvent(ViewOptionAction.ApplyViewOptionAndDismiss(sideEffect.viewOption))
        }
    }
}
