/*
 * Forwards sort menu side effects to the callback: NoSideEffect becomes a plain dismiss, and
 * ApplySortOption becomes an event that carries the chosen option, applies it and dismisses.
 */
package app.sortmenu.sideeffect

import app.sortmenu2.SortMenuSideEffect
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.sortMenu.data.SortMenuEvent

/*
 * Handles side effects of the sort menu component.
 */
internal class SortMenuSideEffectHandler(
    private val onSortMenuEvent: (SortMenuEvent) -> Unit
) : MviRenderer {
    override fun render(sideEffect: SideEffect) {
        // Any other side effect matches no branch and is ignored.
        when (sideEffect) {
            SortMenuSideEffect.NoSideEffect -> onSortMenuEvent(SortMenuEvent.Dismiss)
            is SortMenuSideEffect.ApplySortOption -> {
                onSortMenuEvent(SortMenuEvent.ApplySortOptionAndDismiss(sideEffect.sortOption))
            }
        }
    }
}
