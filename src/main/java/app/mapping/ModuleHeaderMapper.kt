/*
 * Builds a bullets header whose only item is the title, or with no items if the title is null, and
 * the first toggle identifier.
 */
package app.mapping

import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.screen.view.TextAppearance
import app.prism.data.BulletsData

internal fun Module.toSectionHeader(
    textAppearance: TextAppearance
): BulletsData {
    return BulletsData(
        textItems = listOfNotNull(this.title),
        textAppearance = textAppearance,
        toggleOption = this.compatibleToggleIdentifiers.first()
    )
}
