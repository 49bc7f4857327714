/*
 * Holds one recycler row per kind of filter option and hands all binding work to an injected
 * binder. Each nested holder accepts only its own FilterOption2 subtype, passes the item straight
 * to its binder and returns that binder's Observable of FilterMenuUiAction. The caller subscribes
 * to that Observable to receive the row's select-filter or open-date-picker actions. The holders
 * keep no state beyond the view and the binder.
 */
package com.evtetec.filterMenu.data

import android.view.View
import com.evtetec.filterMenu.data.FilterBinder.CheckBoxFilterBinder
import com.evtetec.filterMenu.data.FilterBinder.DateRangeFilterBinder
import com.evtetec.filterMenu.data.FilterBinder.GroupFilterBinder
import com.evtetec.filterMenu.data.FilterBinder.YearRangeFilterBinder
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.FilterOption2.CheckBox as CheckBoxOption
import com.evtetec.model.core.FilterOption2.DateRange as DateRangeOption
import com.evtetec.model.core.FilterOption2.Group as GroupOption
import com.evtetec.model.core.FilterOption2.YearRange as YearRangeOption
import com.evtetec.pinwheel.v2.PinwheelViewHolder
import io.reactivex.Observable

/**
 * Binds a filter item through its binder and emits the resulting ui actions.
 */
sealed class FilterViewHolder<Data: FilterOption2>(view: View): PinwheelViewHolder(view) {

    class GroupFilterViewHolder(view: View, private val binder: GroupFilterBinder): FilterViewHolder<GroupOption>(view) {
        fun bind(item: GroupOption): Observable<FilterMenuUiAction> = binder.bind(item)
    }
    /**
     * Pairs year-range options with the year-range binder, so only YearRange items can be bound
     * through this holder.
     */
    class ListFilterViewHolder(view: View, private val binder: YearRangeFilterBinder): FilterViewHolder<YearRangeOption>(view) {
        fun bind(item: YearRangeOption): Observable<FilterMenuUiAction> = binder.bind(item)
    }

    class CheckBoxFilterViewHolder(view: View, private val binder: CheckBoxFilterBinder): FilterViewHolder<CheckBoxOption>(view) {
        fun bind(item: CheckBoxOption): Observable<FilterMenuUiAction> = binder.bind(item)
    }

    /**
     * Date-range rows return the same Observable type as the other rows, so a date picker request
     * reaches the caller alongside plain selections.
     */
    class DateRangeFilterViewHolder(view: View, private val binder: DateRangeFilterBinder): FilterViewHolder<DateRangeOption>(view) {
        fun bind(item: DateRangeOption): Observable<FilterMenuUiAction> = binder.bind(item)
    }
}
