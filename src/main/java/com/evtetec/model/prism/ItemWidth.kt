/*
 * Parcelable item width, given as a number measured in columns, dp or percentage.
 */
package com.evtetec.model.prism

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemWidth(
        val value: Float,
        val unit: ItemWidthUnit) : Parcelable {
    enum class ItemWidthUnit {
        COLUMNS, DP, PERCENTAGE
    }
}
