/*
 * Fills one sort option row from a selection state, setting its title and its checkbox from the
 * selected flag. It returns an Observable that emits a SortAction on row clicks.
 */
package com.evtetec.sortMenu.data

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import app.databinding.SortOptionBinding
import com.evtetec.model.core.SortOptionSelectionState
import io.reactivex.Observable

class SortBinder(view: View) {

    private val binding = SortOptionBinding.bind(view)

    fun bind(item: SortOptionSelectionState): Observable<SortAction> {
        return bindItem(binding, item)
    }

    /**
     * The title and checkbox are set before the click stream is built, so the row shows the item's
     * state even if nothing subscribes.
     */
    private fun bindItem(binding: SortOptionBinding, item: SortOptionSelectionState): Observable<SortAction> {
        item.apply {
            binding.title.text = data.title
            binding.checkbox.isChecked = selected
            // Each click on the row emits an action for this item
            return binding.root.clicks().map {
                SortAction(item)
            }
        }
    }
}
