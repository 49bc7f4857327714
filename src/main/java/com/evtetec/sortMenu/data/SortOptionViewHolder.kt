package com.evtetec.sortMenu.data

import android.view.View
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.pinwheel.v2.PinwheelViewHolderV2
import hs.p_2

class SortOptionViewHolder(view: View, private val binder: SortBinder) : PinwheelViewHolderV2(view) {

    /**
     * Rebinds the row to item and returns that row's SortAction stream.
     */
    fun observeClicks(item: SortOptionSelectionState): p_2<SortAction> {
        return binder.bind(item)
    }
}
