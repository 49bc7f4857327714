/*
 * Maps each FilterOption2 kind to its layout, view holder and binder for the shared ItemAdapter,
 * which emits FilterMenuUiAction. Each subclass fixes the option type and view holder class,
 * builds a holder around a new binder for the inflated view, and binds by handing the item to that
 * holder. The sealed base limits the supported kinds to Group, YearRange, DateRange and CheckBox.
 */
package com.evtetec.filterMenu.data

import android.view.View
import com.evtetec.model.core.FilterOption2
import com.evtetec.pinwheel.v2.ItemAdapter
import filtermenu.R
import app.android.StringResources

sealed class FilterAdapter<Data : FilterOption2, ViewHolderType : FilterViewHolder<Data>> constructor(viewHolderClass: Class<ViewHolderType>) :
    ItemAdapter<Data, FilterMenuUiAction, ViewHolderType>(viewHolderClass) {

    /**
     * Only the group adapter takes string resources, which its binder uses to build the selection
     * summary.
     */
    class GroupAdapter(private val stringHelper: StringResources) : FilterAdapter<FilterOption2.Group, FilterViewHolder.GroupFilterViewHolder>(FilterViewHolder.GroupFilterViewHolder::class.java) {

        /**
         * A binder is created for each view holder, so binder state, such as the year-range
         * subject, lives as long as that holder.
         */
        override fun createViewHolder(view: View) = FilterViewHolder.GroupFilterViewHolder(view, FilterBinder.GroupFilterBinder(view, stringHelper))

        override fun layoutId() = R.layout.filter_group_item

        override fun bindViewHolder(
            viewHolder: FilterViewHolder.GroupFilterViewHolder,
            item: FilterOption2.Group
        ) = viewHolder.bind(item)
    }

    class YearRangeAdapter : FilterAdapter<FilterOption2.YearRange, FilterViewHolder.ListFilterViewHolder>(FilterViewHolder.ListFilterViewHolder::class.java) {
        /**
         * Year ranges are bound through ListFilterViewHolder, not a holder named for year ranges.
         */
        override fun createViewHolder(view: View) = FilterViewHolder.ListFilterViewHolder(view, FilterBinder.YearRangeFilterBinder(view))

        override fun layoutId() = R.layout.filter_year_range_item

        override fun bindViewHolder(
            viewHolder: FilterViewHolder.ListFilterViewHolder,
            item: FilterOption2.YearRange
        ) = viewHolder.bind(item)
    }

    class DateRangeAdapter : FilterAdapter<FilterOption2.DateRange, FilterViewHolder.DateRangeFilterViewHolder>(FilterViewHolder.DateRangeFilterViewHolder::class.java) {
        override fun createViewHolder(view: View) = FilterViewHolder.DateRangeFilterViewHolder(view, FilterBinder.DateRangeFilterBinder(view))

        override fun layoutId() = R.layout.filter_date_range_item

        override fun bindViewHolder(
            viewHolder: FilterViewHolder.DateRangeFilterViewHolder,
            item: FilterOption2.DateRange
        ) = viewHolder.bind(item)
    }

    class CheckBoxAdapter : FilterAdapter<FilterOption2.CheckBox, FilterViewHolder.CheckBoxFilterViewHolder>(FilterViewHolder.CheckBoxFilterViewHolder::class.java) {

        override fun createViewHolder(view: View) = FilterViewHolder.CheckBoxFilterViewHolder(view, FilterBinder.CheckBoxFilterBinder(view))

        override fun layoutId(): Int = R.layout.filter_check_box_item

        override fun bindViewHolder(
            viewHolder: FilterViewHolder.CheckBoxFilterViewHolder,
            item: FilterOption2.CheckBox
        ) = viewHolder.bind(item)

    }
}
