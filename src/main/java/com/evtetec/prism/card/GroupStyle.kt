package com.evtetec.prism.card

/**
 *  Describes the different ways of presenting a group of components.
 */
sealed class GroupStyle {
    enum class Orientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * Both Linear and Grid carry an orientation through this shared property.
     */
    abstract val orientation: Orientation

    data class Linear(override val orientation: GroupStyle.Orientation) : GroupStyle()

    data class Grid(override val orientation: GroupStyle.Orientation) : GroupStyle()
}
