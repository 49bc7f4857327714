/*
 * Plugs sort option rows into the Pinwheel adapter. It names the row layout and builds a
 * SortOptionViewHolder with its own SortBinder for each view. On bind, it hands the item to that
 * holder and returns the holder's SortAction click stream.
 */
package com.evtetec.sortMenu.data

import android.view.View
import androidx.annotation.LayoutRes
import app.resources.SortOptionItemLayout
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.pinwheel.v2.PinwheelViewBinderV2
import io.reactivex.Observable

class SortOptionDelegate : PinwheelViewBinderV2<SortOptionSelectionState, SortAction, SortOptionViewHolder>
    (SortOptionViewHolder::class.java) {
    override fun bindViewHolder(viewHolder: SortOptionViewHolder, item: SortOptionSelectionState): Observable<SortAction> {
        return viewHolder.observeClicks(item)
    }

    override fun createViewHolder(view: View): SortOptionViewHolder {
        return SortOptionViewHolder(view, SortBinder(view))
    }

    @LayoutRes
    override fun layoutId(): Int = SortOptionItemLayout.sortOptionItem
}
