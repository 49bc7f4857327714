package com.evtetec.sortMenu.data

import android.view.View
import `as`.a_2
import app.databinding.SortOptionBinding
import com.evtetec.model.core.SortOptionSelectionState
import hs.p_2

/**
 * Wraps the row view's binding once, so rebinding a recycled row only updates its title and
 * checkbox state.
 */
class SortBinder(view: View) {

    private val binding = SortOptionBinding.bind(view)

    fun bind(item: SortOptionSelectionState): p_2<SortAction> {
        return bindItem(binding, item)
    }

    private fun bindItem(binding: SortOptionBinding, item: SortOptionSelectionState): p_2<SortAction> {
        item.apply {
            binding.title.text = data.title
            binding.checkbox.isChecked = selected
            // Each click on the row emits an action for this item
            return a_2.a(binding.root).M0 {
                SortAction(item)
            }
        }
    }
}
