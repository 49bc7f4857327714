/*
 * Inflates one sort-option row and marks whether it is the selected option, with a trailing icon
 * and a spoken state. The binding is created once per instance, so each createView call rebinds
 * and returns the same row view.
 */
package app.sort2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.android.StringResources
import app.entity.EntitySortItem
import com.evtetec.extensions.setAccessibilityCheckable
import databinding.SortItemBinding
import ui.card2.R

class SortItemView(
    private val stringHelper: StringResources,
    inflater: LayoutInflater,
    rootView: ViewGroup
) {
    private val binding: SortItemBinding =
        SortItemBinding.inflate(inflater, rootView, false)

    private fun bindSortItem(
        binding: SortItemBinding,
        sortItem: EntitySortItem,
        selectedItem: EntitySortItem
    ): View {
        binding.sortItemTitle.text = sortItem.text
        // Compares with equals, not identity, so an equal but distinct item also counts as
        // selected.
        val isSelected = selectedItem == sortItem
        val getContDesc = if (isSelected) {
            val selected = stringHelper.getString(R.string.sort_item_selected)
            // Puts the selected icon in the end slot, with no start, top or bottom drawable.
            binding.sortItemTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.sort_item_selected_icon,
                0
            )
            selected
        } else {
            // Clears all drawables so a rebound row keeps no icon from an earlier selected state.
            binding.sortItemTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            stringHelper.getString(R.string.sort_item_not_selected)
        }

        // For example, text "Newest" becomes "Newest " followed by the selected or not-selected
        // string.
        binding.sortItemTitle.contentDescription = "${sortItem.text} $getContDesc"
        binding.sortItemTitle.setAccessibilityCheckable(isSelected, sortItem.text)

        return binding.root
    }

    fun createView(sortItem: EntitySortItem, selectedItem: EntitySortItem): View =
        bindSortItem(binding, sortItem, selectedItem)
}
