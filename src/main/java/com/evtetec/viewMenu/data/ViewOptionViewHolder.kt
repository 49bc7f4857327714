/*
 * View holders keep a row's binder and forward bind calls to it. They are typed by
 * ViewOptionSelectionState subtype, so each holder accepts only its own kind of item.
 */
package com.evtetec.viewMenu.data

import android.view.View
import com.evtetec.model.core.ViewOptionSelectionState
import com.evtetec.pinwheel.v2.PinwheelViewHolder
import com.evtetec.viewMenu.data.ViewBinder.CheckBoxViewBinder
import com.evtetec.viewMenu.data.ViewBinder.GroupViewBinder

sealed class ViewOptionViewHolder<Data : ViewOptionSelectionState>(view: View) : PinwheelViewHolder(view) {

    class GroupViewHolder(view: View, private val binder: GroupViewBinder) : ViewOptionViewHolder<ViewOptionSelectionState.Group>(view) {

        /**
         * The group binder returns an empty stream, so this yields no taps.
         */
        fun bind(item: ViewOptionSelectionState.Group) = binder.bind(item)
    }

    class CheckBoxViewHolder(view: View, private val binder: CheckBoxViewBinder) : ViewOptionViewHolder<ViewOptionSelectionState.CheckBox>(view) {

        fun bind(item: ViewOptionSelectionState.CheckBox) = binder.bind(item)
    }
}
