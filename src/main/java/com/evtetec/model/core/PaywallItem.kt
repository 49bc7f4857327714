/*
 * Defines parcelable search filters: a Group pairs a title with a list of OptionFilter entries,
 * and each option carries an id and a queryName plus its own payload, which is a date range, a
 * year range, or nothing for a checkbox. Because Group extends GroupBase rather than OptionFilter,
 * a group cannot appear inside another group's options.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("unused")
sealed class SearchFilter : Parcelable {

    sealed class GroupBase : SearchFilter()

    sealed class OptionFilter : SearchFilter() {
        abstract val id: String
        abstract val queryName: String
    }

    @Parcelize
    data class Group(
        val title: String,
        val options: List<OptionFilter>
    ) : GroupBase() {
        /**
         * Prints the short form, "Group(...)".
         */
        override fun toString(): String = "Group(title=$title, options=$options)"
    }

    @Parcelize
    data class DateRangeFilter(
        override val id: String,
        val title: String,
        override val queryName: String,
        val range: FilterDateRange<out DateValue>
    ) : OptionFilter() {
        /**
         * Prints under the label FilterDateRange rather than the class name.
         */
        override fun toString(): String =
            "FilterDateRange(id=$id, title=$title, queryName=$queryName, range=$range)"
    }

    @Parcelize
    data class YearRangeFilter(
        override val id: String,
        val title: String,
        override val queryName: String,
        val range: YearRange
    ) : OptionFilter() {
        override fun toString(): String =
            "YearRange(id=$id, title=$title, queryName=$queryName, range=$range)"
    }

    @Parcelize
    data class CheckBoxFilter(
        override val id: String,
        val title: String,
        override val queryName: String
    ) : OptionFilter() {
        /**
         * Prints under the label CheckBox, while equality and parcelling still use all three
         * fields.
         */
        override fun toString(): String = "CheckBox(id=$id, title=$title, queryName=$queryName)"
    }
}
