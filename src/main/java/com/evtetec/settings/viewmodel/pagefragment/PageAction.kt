/*
 * Results of the settings page's MVI loop; they are the result type of PageViewModel. Each one
 * goes to the reducer for the next PageViewState and to PageSideEffectFactory, which turns some of
 * them into one-shot PageSideEffects.
 */
package com.evtetec.settings.viewmodel.pagefragment

import com.evtetec.mvi.MviResult
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchaseState
import app.content5.ContentItem
import app.settings2.DialogInformation
import app.content2.BaseSettingsItem
import app.content2.SettingsData

sealed class PageAction : MviResult {
    data class Initialize(
        val settingsData: List<List<ContentItem>>,
        val pageTitle: String
    ) : PageAction()

    /**
     * The item defaults to null, so the dialog can be requested without naming a setting.
     */
    data class MigrationErrorDialog(val settingsItem: BaseSettingsItem? = null) :
        PageAction()

    data class UpdateUpNavigation(val visible: Boolean) : PageAction()

    data class LoadPage(val pageId: String) : PageAction()

    data class SaveItemStateToPreference(val data: SettingsData.ToggleData) : PageAction()

    data class SaveItemToPreference(val data: SettingsData.OptionsData) : PageAction()

    /**
     * Unlike Initialize, this carries only the grouped data and no title.
     */
    data class Refresh(val settingsData: List<List<ContentItem>>) : PageAction()

    object Reload : PageAction()

    data class HandleAction(
        val cardData: ContentItem,
    ) : PageAction()

    /**
     * The lifecycle objects Start, Resume, Reset and Exit get no side effect. Only Stop and Close
     * are mapped to effects by PageSideEffectFactory.
     */
    object Start : PageAction()

    object Resume : PageAction()

    object Stop : PageAction()

    object Reset : PageAction()

    object Exit : PageAction()

    object Close : PageAction()

    data class ShowDialog(val dialogInformation: DialogInformation?) :
        PageAction()

    /**
     * This Int is passed unchanged into PageSideEffect.ShowSnackBar.
     */
    data class ShowSnackBar(val message: Int) : PageAction()

    data class Purchase(val purchases: Set<PurchaseRecord>) : PageAction()

    data class ActivationError(val error: PurchaseState.Error) : PageAction()
}
