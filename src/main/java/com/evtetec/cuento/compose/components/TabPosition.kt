package com.evtetec.cuento.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
internal class TabPosition(
    /**
     * The left coordinate of the tab
     */
    val left: Dp,
    /**
     * The width of the tab
     */
    val width: Dp
) {
    /**
     * The right coordinate of the tab
     */
    val right: Dp get() = left + width

    /**
     * The center of the tab
     */
    val center: Dp get() = (left + right) / 2

    /**
     * Only left and width are compared; right and center derive from them, so equal inputs give
     * equal positions.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    /**
     * Hashes the same two fields equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result

    }

    /**
     * Prints the derived right and center too.
     */
    override fun toString(): String {
        return "TabPosition(left=$left, " +
                "right=$right, " +
                "width=$width, " +
                "center=$center)"
    }

}
