package library.items

import app.adapters.AdaptersByClass
import app.content5.ContentItem
import app.librarycard.LibraryApplyFiltersCardData
import app.sorting.FilteredItemSource
import com.evtetec.library.torsarex.view.pinwheel.adapter.ActionButtonAdapter
import pinwheel.PinwheelDataItem

class ApplyFiltersFactory(private val adapterDelegate: AdaptersByClass) : FilteredItemSource {
    /**
     * filterCount passes to the card unchanged. The cast fails at runtime unless the adapter
     * registered under that class is an ActionButtonAdapter.
     */
    override fun filterItems(filterCount: Int): PinwheelDataItem<ContentItem> =
            PinwheelDataItem(
                    LibraryApplyFiltersCardData(filterCount),
                    adapterDelegate.getItemAdapter(ActionButtonAdapter::class.java) as ActionButtonAdapter)
}
