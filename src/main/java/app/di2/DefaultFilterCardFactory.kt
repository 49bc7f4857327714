/*
 * Builds one list card for a filter option by wrapping the option, its selection flag and a decade
 * count in FilterOptionCardData, then pairing that data with the FilterOptionAdapterDelegate taken
 * from the shared adapter registry.
 */
package app.di2

import app.adapters.AdaptersByClass
import app.content5.ContentItem
import com.evtetec.libissuearchive.filter.FilterOption
import pinwheel.PinwheelDataItem

class DefaultFilterCardFactory(
    private val adapterDelegate: AdaptersByClass
) : FilterCardFactory {

    override fun createCard(filterOption: FilterOption, selected: Boolean, decadeCount: Int): PinwheelDataItem<ContentItem> {
        // The option's name doubles as the card id.
        val cardData = FilterOptionCardData(
            id = filterOption.name,
            resourceId = filterOption.resourceId,
            selected = selected,
            filterOption = filterOption,
            decadeCount = decadeCount
        )
        // The unchecked cast fails at run time if the registry holds no
        // FilterOptionAdapterDelegate under this key.
        val presenter = adapterDelegate.getItemAdapter(FilterOptionAdapterDelegate::class.java) as FilterOptionAdapterDelegate
        return PinwheelDataItem(data = cardData, itemAdapter = presenter)
    }
}
