/*
 * Parcelable layout style for a group, either linear or grid, laid out vertically or horizontally.
 */
package com.evtetec.model.prism

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class GroupStyle : Parcelable {
    abstract val orientation: Orientation
    enum class Orientation {
        VERTICAL, HORIZONTAL
    }

    @Parcelize
    data class Linear(override val orientation: Orientation) : GroupStyle()

    @Parcelize
    data class Grid(override val orientation: Orientation) : GroupStyle()
}
