/*
 * Binds view-option menu rows: each binder wraps the view binding of one row layout, copies an
 * item's data into it on bind and returns that row's tap stream. Group rows only show a title and
 * return an empty stream, so they never produce taps; checkbox rows set their label and checked
 * state and emit a ViewTapAction on each click.
 */
package com.evtetec.viewMenu.data

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.ViewOptionSelectionState
import io.reactivex.Observable
import menubinding.ViewOptionCheckBoxBinding
import menubinding.ViewOptionGroupBinding

/**
 * Each binder fills one row layout and returns a Observable of ViewTapAction for that row.
 */
sealed class ViewBinder {

    class GroupViewBinder(view: View) : ViewBinder() {
        private val binding = ViewOptionGroupBinding.bind(view)

        fun bind(item: ViewOptionSelectionState.Group): Observable<ViewTapAction> {
            return bindGroup(binding, item)
        }

        private fun bindGroup(binding: ViewOptionGroupBinding, viewOption: ViewOptionSelectionState.Group): Observable<ViewTapAction> {
            with(binding) {
                viewItemTitle.updateTextOrGone(viewOption.title)
            }

            return Observable.empty()
        }
    }

    class CheckBoxViewBinder(view: View) : ViewBinder() {
        private val binding = ViewOptionCheckBoxBinding.bind(view)

        fun bind(item: ViewOptionSelectionState.CheckBox): Observable<ViewTapAction> {
            return bindItem(binding, item)
        }

        private fun bindItem(binding: ViewOptionCheckBoxBinding, viewOption: ViewOptionSelectionState.CheckBox): Observable<ViewTapAction> {

            with(binding) {
                text.text = viewOption.option.text
                // The checked state comes from the item on every bind; a click only emits an
                // action and does not flip the box here.
                checkBox.isChecked = viewOption.checked
            }

            // Every click on the row is mapped to a tap action for this option
            return binding.root.clicks().map { ViewTapAction(viewOption) }
        }
    }
}
