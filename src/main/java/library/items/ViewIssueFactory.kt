/*
 * Wraps a parent id and the current network state in a "view issue" card, presented by the
 * EnabledItemAdapter from adapterDelegate.
 */
package library.items

import app.adapters.AdaptersByClass
import app.collection.items.ParentItemFactory
import app.content5.ContentItem
import app.librarycard.LibraryViewIssueCardData
import com.evtetec.library.torsarex.view.pinwheel.adapter.EnabledItemAdapter
import pinwheel.PinwheelDataItem

class ViewIssueFactory(private val adapterDelegate: AdaptersByClass) : ParentItemFactory {
    /**
     * The cast fails at runtime unless the adapter registered under that class is an
     * EnabledItemAdapter.
     */
    override fun createParentItem(parentId: String, isNetworkConnected: Boolean): PinwheelDataItem<ContentItem> =
            PinwheelDataItem(
                    LibraryViewIssueCardData(parentId, isNetworkConnected),
                    adapterDelegate.getItemAdapter(EnabledItemAdapter::class.java) as EnabledItemAdapter)
}
