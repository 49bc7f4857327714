/*
 * Turns a sort option into a selectable card item. It pairs the sort type's value, a FilterTypes
 * entry and the selection flag with the checkbox card adapter, which it looks up by class from the
 * injected AdaptersByClass.
 */
package app.librarysort

import filters.FilterTypes
import com.evtetec.library.enums.SortType
import app.sorting.SortedItemSource
import pinwheel.PinwheelDataItem
import app.adapters.AdaptersByClass
import app.librarycard.LibrarySortCardData
import app.content5.ContentItem
import app.ui.cards.CheckboxCardDelegate as LibrarySortItemAdapter

class LibrarySortItemFactory(
    private val adapterDelegate: AdaptersByClass
) : SortedItemSource {

    /**
     * This when has no else branch, so a new SortType case must be mapped here before the code
     * compiles.
     */
    private fun SortType.getResourceId() =
        when (this) {
            SortType.RECENTLY_SAVED -> FilterTypes.recentlySaved
            SortType.RECENTLY_VIEWED -> FilterTypes.recentlyViewed
            SortType.DOWNLOADED -> FilterTypes.downloaded
            SortType.NEWEST_FIRST -> FilterTypes.newestFirst
            SortType.OLDEST_FIRST -> FilterTypes.oldestFirst
        }

    override fun sortItems(sortType: SortType, isSelected: Boolean): PinwheelDataItem<ContentItem> {
        val sortData =
            LibrarySortCardData(sortType.value, sortType.getResourceId(), isSelected)
        // The cast throws if the adapter registered for CheckboxCardDelegate is of some other
        // type.
        return PinwheelDataItem(sortData, adapterDelegate.getItemAdapter(LibrarySortItemAdapter::class.java) as LibrarySortItemAdapter)
    }
}
