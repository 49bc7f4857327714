/*
 * Models a date limit that is either unbounded or a fixed date, ordered with unbounded first.
 */
package com.evtetec.model.core

import java.util.Date

sealed class DateBound : Comparable<DateBound> {
     object Unbounded : DateBound()

     data class FixedDate(
        val date: Date
    ) : DateBound() {
        override fun toString(): String = "Date(date=$date)"
    }

    /**
     * Unbounded answers true for every date; a fixed date uses Date.before, so an equal date gives
     * false.
     */
    fun isBefore(date: Date): Boolean =
        when (this) {
            is FixedDate -> this.date.before(date)
            is Unbounded -> true
        }

    /**
     * Two unbounded bounds compare equal; two fixed dates compare by their dates.
     */
    override fun compareTo(other: DateBound): Int = when (this) {
        is Unbounded ->
            when (other) {
                is Unbounded -> 0
                is FixedDate -> -1
            }

        is FixedDate ->
            when (other) {
                is Unbounded -> 1
                is FixedDate -> date.compareTo(other.date)
            }
    }
}
