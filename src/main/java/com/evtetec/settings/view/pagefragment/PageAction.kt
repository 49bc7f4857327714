/*
 * Lists every intent a settings page fragment can send into its MVI flow. Parameterless lifecycle
 * and navigation signals are singleton objects. Data classes carry page ids, purchase records,
 * activation errors, option or toggle data to store, or a content item to act on.
 */
package com.evtetec.settings.view.pagefragment

import com.evtetec.mvi.MviIntent
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchaseState
import app.content5.ContentItem
import app.content2.SettingsData

sealed class PageAction : MviIntent {
    object Start : PageAction()
    object Stop : PageAction()
    object Resume : PageAction()
    object Pause : PageAction()
    object Close : PageAction()
    object Dismiss : PageAction()
    object Reload : PageAction()

    /**
     * Variants that carry a page id compare by value, so two instances for the same page are
     * equal.
     */
    data class Initialize(val pageId: String) : PageAction()
    data class Refresh(val pageId: String) : PageAction()
    data class Purchase(val purchases: Set<PurchaseRecord>) : PageAction()
    data class ActivationError(val error: PurchaseState.Error) : PageAction()
    data class UpdateUpNavigation(val visible: Boolean) : PageAction()
    data class SaveItemToPreference(val data: SettingsData.OptionsData) : PageAction()
    data class SaveItemStateToPreference(val data: SettingsData.ToggleData) : PageAction()

    data class LoadPage(val pageId: String) : PageAction()
    data class HandleAction(val cardData: ContentItem) : PageAction()
}
