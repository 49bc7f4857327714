/*
 * Three parcelable date precisions, each comparable only with its own kind and ordered by year,
 * then month, then day.
 */
package com.evtetec.model.core

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DateValue : Parcelable {

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Year(val year: Int) : DateValue(), Comparable<Year> {
        override fun compareTo(other: Year): Int = year.compareTo(other.year)

    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class YearMonth(val year: Int, val month: Int) : DateValue(), Comparable<YearMonth> {
        /**
         * A zero year result becomes null, so the elvis falls through to month: 2020-03 vs 2020-07
         * ties on year, then 3 < 7 gives a negative result.
         */
        override fun compareTo(other: YearMonth): Int = year.compareTo(other.year).takeIf { it != 0 }
            ?: month.compareTo(other.month)

    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class YearMonthDay(val year: Int, val month: Int, val day: Int) : DateValue(), Comparable<YearMonthDay> {
        /**
         * Day decides only when year and month both tie.
         */
        override fun compareTo(other: YearMonthDay): Int = year.compareTo(other.year).takeIf { it != 0 }
            ?: month.compareTo(other.month).takeIf { it != 0 }
            ?: day.compareTo(other.day)
    }

}
