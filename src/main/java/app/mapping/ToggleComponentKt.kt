package app.mapping

import app.prism.data.SectionsData
import app.prism.data.ToggleSection
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.screen.view.CommerceToggleType as ToggleType

/**
 * Maps a TOGGLE module to a [SectionsData], one [ToggleSection] per toggle item.
 *
 * Style selects between the two section variants:
 *   - [ToggleType.DEFAULT] → DefaultSections
 *   - [ToggleType.STACKED] → StackedSections
 */
fun toggleComponent(module: Module): BaseComponentDetail {
    // Only the item at index 0 is marked isDefault. An empty toggle item list gives an empty
    // section list.
    val sections = module.toggleItems.mapIndexed { index, item ->
        ToggleSection(
            isDefault = index == 0,
            key = item.key,
            titleText = item.titleText.orEmpty(),
            subTitleText = item.subTitleText,
            promoText = item.promoText,
            sku = item.sku,
        )
    }
    // This when is exhaustive over ToggleType, so a new type needs its own section variant here.
    return when (ToggleType.fromValue(module.style)) {
        ToggleType.DEFAULT -> SectionsData.DefaultSections(sections = sections)
        ToggleType.STACKED -> SectionsData.StackedSections(sections = sections)
    }
}
