/*
 * Maps a tapped display-option component to a feed action by comparing its option with the one
 * currently selected in the configuration. An event goes to the view's courier only when the two
 * options differ.
 */
package com.evtetec.prinotia.view.compose

import app.card2.ComponentAction
import com.evtetec.prinotia.displayOptions.DisplayOptionDetail
import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prinotia.viewmodel.FeedConfiguration
import prinotia.events.PrinoTiaDisplayOptionEvent

internal class DisplayOptionMenuAction(
    private val configuration: FeedConfiguration,
    private val view: PrinoTiaComposeView
) : (ComponentAction) -> PrinoTiaAction {

    // Picking the display option that is already selected closes the menu; any other one is dispatched and navigated to.
    override operator fun invoke(it: ComponentAction): PrinoTiaAction {
        val selectedDisplayOption = (it.componentData.detail as? DisplayOptionDetail)?.displayOption
        val currentDisplayOption = configuration.displayOptionItem?.selectedDisplayOption
        // Both sides may be null, so a detail of another type with no current selection still
        // counts as equal and closes the menu.
        return if (selectedDisplayOption == currentDisplayOption) {
            PrinoTiaAction.Close
        } else {
            view.courier.send(PrinoTiaDisplayOptionEvent(it.componentData))
            PrinoTiaAction.Navigate(it)
        }
    }
}
