/*
 * Pairs a minimum and a maximum date of one DateValue kind as a parcelable filter range.
 */
package com.evtetec.model.core

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class FilterDateRange<T : DateValue>(val min: T, val max: T) : Parcelable {
    override fun toString(): String = "FilterDateRange(min=$min, max=$max)"
}
