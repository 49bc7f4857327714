/*
 * Pairs each ViewOptionSelectionState subtype with its row layout, view holder and binder for
 * PinwheelViewBinderV2. createViewHolder builds the binder on the same inflated view as the
 * holder, and bindViewHolder hands back the binder's Observable<ViewTapAction> unchanged.
 */
package com.evtetec.viewMenu.data

import android.view.View
import com.evtetec.model.core.ViewOptionSelectionState
import com.evtetec.pinwheel.v2.PinwheelViewBinderV2
import com.evtetec.viewMenu.data.ViewBinder.CheckBoxViewBinder
import com.evtetec.viewMenu.data.ViewBinder.GroupViewBinder
import com.evtetec.viewMenu.data.ViewOptionViewHolder.CheckBoxViewHolder
import com.evtetec.viewMenu.data.ViewOptionViewHolder.GroupViewHolder
import viewmenu.R

/**
 * The view holder class goes to PinwheelViewBinderV2, and sealing limits the adapters to the group
 * and checkbox kinds below.
 */
sealed class ViewOptionAdapter<Data : ViewOptionSelectionState, ViewHolderType : ViewOptionViewHolder<Data>>(viewHolderClass: Class<ViewHolderType>) :
    PinwheelViewBinderV2<Data, ViewTapAction, ViewHolderType>(viewHolderClass) {

    class GroupAdapter : ViewOptionAdapter<ViewOptionSelectionState.Group, GroupViewHolder>(GroupViewHolder::class.java) {
        override fun layoutId() = R.layout.view_option_group
        override fun createViewHolder(view: View) = GroupViewHolder(view, GroupViewBinder(view))

        /**
         * The binder's ViewTapAction result is returned to PinwheelViewBinderV2 as is.
         */
        override fun bindViewHolder(viewHolder: GroupViewHolder, item: ViewOptionSelectionState.Group) = viewHolder.bind(item)
    }

    class CheckBoxAdapter : ViewOptionAdapter<ViewOptionSelectionState.CheckBox, CheckBoxViewHolder>(CheckBoxViewHolder::class.java) {
        override fun layoutId() = R.layout.view_option_check_box
        override fun createViewHolder(view: View) = CheckBoxViewHolder(view, CheckBoxViewBinder(view))

        /**
         * Returns the click stream from CheckBoxViewBinder, so each tap on a checkbox row comes
         * out as a ViewTapAction.
         */
        override fun bindViewHolder(viewHolder: CheckBoxViewHolder, item: ViewOptionSelectionState.CheckBox) = viewHolder.bind(item)
    }
}
