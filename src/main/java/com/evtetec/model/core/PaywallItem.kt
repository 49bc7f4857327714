package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("unused")
sealed class PaywallItem : Parcelable {

    sealed class GroupBase : PaywallItem()

    /**
     * Every filter variant must supply an id and queryName, so callers can read both without
     * checking the subtype.
     */
    sealed class OptionFilter : PaywallItem() {
        abstract val id: String
        abstract val queryName: String
    }

    @Parcelize
    data class Group2(
        val title: String,
        val options: List<OptionFilter>
    ) : GroupBase() {
        /**
         * Replaces the default data-class text, so output reads "Group(...)" rather than using the
         * class name Group2.
         */
        override fun toString(): String = "Group(title=$title, options=$options)"
    }

    @Parcelize
    data class DateRangeData(
        override val id: String,
        val title: String,
        override val queryName: String,
        val range: DateRange<out OptionsItem>
    ) : OptionFilter() {
        /**
         * Like the other variants, this prints a short label in place of the data-class name.
         */
        override fun toString(): String =
            "DateRange(id=$id, title=$title, queryName=$queryName, range=$range)"
    }

    @Parcelize
    data class YearRangeData(
        override val id: String,
        val title: String,
        override val queryName: String,
        val range: YearRange
    ) : OptionFilter() {
        override fun toString(): String =
            "YearRange(id=$id, title=$title, queryName=$queryName, range=$range)"
    }

    @Parcelize
    data class CheckBoxData(
        override val id: String,
        val title: String,
        override val queryName: String
    ) : OptionFilter() {
        override fun toString(): String = "CheckBox(id=$id, title=$title, queryName=$queryName)"
    }
}
