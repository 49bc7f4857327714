package com.evtetec.viewMenu.data

import android.view.View
import `as`.a_2
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.ViewOptionSelectionState
import hs.p_2
import menubinding.ViewOptionCheckBoxBinding
import menubinding.ViewOptionGroupBinding

/**
 * Each binder fills one row layout and returns a p_2 of ViewTapAction for that row.
 */
sealed class ViewBinder {

    class GroupViewBinder(view: View) : ViewBinder() {
        private val binding = ViewOptionGroupBinding.bind(view)

        fun bind(item: ViewOptionSelectionState.Group): p_2<ViewTapAction> {
            return bindGroup(binding, item)
        }

        /**
         * Group rows bind only the title and build no ViewTapAction.
         */
        private fun bindGroup(binding: ViewOptionGroupBinding, viewOption: ViewOptionSelectionState.Group): p_2<ViewTapAction> {
            with(binding) {
                viewItemTitle.updateTextOrGone(viewOption.title)
            }

            return p_2.i0()
        }
    }

    class CheckBoxViewBinder(view: View) : ViewBinder() {
        private val binding = ViewOptionCheckBoxBinding.bind(view)

        fun bind(item: ViewOptionSelectionState.Checkbox): p_2<ViewTapAction> {
            return bindItem(binding, item)
        }

        /**
         * The check state is set from isSelected on every bind, so a recycled row never keeps the
         * previous item's state.
         */
        private fun bindItem(binding: ViewOptionCheckBoxBinding, viewOption: ViewOptionSelectionState.Checkbox): p_2<ViewTapAction> {

            with(binding) {
                text.text = viewOption.option.text
                checkBox.isChecked = viewOption.isSelected
            }

            // Every click on the row is mapped to a tap action for this option
            return a_2.a(binding.root).M0 { ViewTapAction(viewOption) }
        }
    }
}
