/*
 * Builds list items for sort options. Each item's id is the option's name, and it is paired with
 * the SortItemAdapter presenter that the delegate returns.
 */
package sortfilter

import com.evtetec.libissuearchive.sort.SortOption
import app.adapters.AdaptersByClass
import app.content5.ContentItem
import pinwheel.PinwheelDataItem

class SortOptionItemFactory(private val adapterDelegate: AdaptersByClass) :
    SortOptionItemCreator {

    /**
     * The cast throws ClassCastException if the delegate returns a presenter that is not a
     * SortItemAdapter.
     */
    override fun createSortItem(
        sortOption: SortOption,
        selected: Boolean

    ): PinwheelDataItem<ContentItem> = PinwheelDataItem(
        SortOptionCardData(
            id = sortOption.name,
            resourceId = sortOption.resourceId,
            selected = selected,
            sortOption = sortOption
        ),
        adapterDelegate.getItemAdapter(SortItemAdapter::class.java) as SortItemAdapter
    )

}
