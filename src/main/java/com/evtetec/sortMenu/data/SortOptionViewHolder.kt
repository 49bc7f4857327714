/*
 * A row holder that keeps the SortBinder made for its view and passes each bind to it, returning
 * the row's click stream.
 */
package com.evtetec.sortMenu.data

import android.view.View
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.pinwheel.v2.PinwheelViewHolderV2
import io.reactivex.Observable

class SortOptionViewHolder(view: View, private val binder: SortBinder) : PinwheelViewHolderV2(view) {

    fun observeClicks(item: SortOptionSelectionState): Observable<SortAction> {
        return binder.bind(item)
    }
}
