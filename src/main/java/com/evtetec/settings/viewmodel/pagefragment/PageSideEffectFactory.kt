/*
 * Chooses the single side effect, if any, that goes with each PageAction. The view model calls it
 * with the result and the view states before and after reduction. The choice here depends only on
 * the result's type.
 */
package com.evtetec.settings.viewmodel.pagefragment

import com.evtetec.mvi.SideEffectMapper

class PageSideEffectFactory :
    SideEffectMapper<PageAction, PageViewState> {
    override fun createSideEffect(
        result: PageAction,
        currentViewState: PageViewState,
        nextViewState: PageViewState
    ): PageSideEffect? {
        // Both view states are ignored. Initialize, Refresh, dialogs, saves and the Start, Resume,
        // Reset and Exit lifecycle results all fall to else and give null.
        return when (result) {
            is PageAction.HandleAction -> PageSideEffect.HandleAction(result.cardData)
            is PageAction.LoadPage -> PageSideEffect.LoadPage(result.pageId)
            is PageAction.Purchase -> PageSideEffect.Purchase(result.purchases)
            is PageAction.ActivationError -> PageSideEffect.ActivationError(result.error)
            // Close and Stop are objects, so they are matched by equality. The `is` check on
            // Reload is equivalent for an object.
            PageAction.Close -> PageSideEffect.CloseEffect
            PageAction.Stop -> PageSideEffect.StopEffect
            is PageAction.Reload -> PageSideEffect.ReloadEffect
            is PageAction.ShowSnackBar -> PageSideEffect.ShowSnackBar(result.message)
            else -> null
        }
    }
}
