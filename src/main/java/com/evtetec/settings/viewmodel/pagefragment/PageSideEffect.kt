/*
 * One-shot events for the page to act on, apart from the persistent view state.
 * PageSideEffectFactory builds each of them from the PageAction of the same meaning, and each data
 * subclass carries that action's payload unchanged.
 */
package com.evtetec.settings.viewmodel.pagefragment

import com.evtetec.mvi.SideEffect
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchaseState
import app.content5.ContentItem

sealed class PageSideEffect : SideEffect {
    /**
     * Object subclasses carry no data, so each emission of one is the same instance.
     */
    object ReloadEffect : PageSideEffect()
    data class ShowSnackBar(val message: Int) : PageSideEffect()
    data class HandleAction(val cardData: ContentItem) : PageSideEffect()
    data class LoadPage(val pageId: String) : PageSideEffect()
    object StopEffect : PageSideEffect()
    object CloseEffect : PageSideEffect()
    data class Purchase(val purchases: Set<PurchaseRecord>) : PageSideEffect()
    data class ActivationError(val error: PurchaseState.Error) : PageSideEffect()
}
