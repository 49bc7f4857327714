package app.cuento.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defines the properties and appearance of a badge that can be overlaid on a component.
 *
 * This sealed class represents the contract for creating badges with customizable appearance.
 * It ensures that all badges have a consistent set of properties, such as position ([alignment]),
 * dimensions ([badgeSize], [iconSize]), and styling ([paddingValues], [shape]).
 *
 * It provides two main ways to create a badge:
 * - [Badge2.CenterBadge]: A badge that is centered within its parent.
 * - [Badge2.CustomBadge]: A fully customizable badge where all properties can be explicitly defined.
 *
 * It also includes an [EmptyBadge] that uses only the default values.
 */
sealed class Badge2(
    open val alignment: Alignment = Alignment.TopEnd,
    open val badgeSize: Dp = 36.dp,
    open val iconSize: Dp = 12.dp,
    open val paddingValues: PaddingValues = PaddingValues(
        start = 8.dp,
        bottom = 8.dp
    ),
    open val shape: Shape = BadgeDefaults.shape()
) {

    /**
     * Takes every default of Badge2: TopEnd alignment, a 36.dp badge holding a 12.dp icon, 8.dp
     * padding on the start and bottom edges only, and BadgeDefaults.shape(). Because it is a
     * singleton object, these values, including the shape, are built once and shared by every use.
     * Editing a Badge2 constructor default therefore changes this badge too, while CenterBadge keeps
     * its own 24.dp badge size default.
     */
    object EmptyBadge : Badge2()

    /**
     * A badge that is positioned at the center of its parent.
     *
     * @param badgeSize The size of the badge.
     * @param iconSize The size of the icon inside the badge.
     * @param shape The shape of the badge background.
     */
    data class CenterBadge(
        override val badgeSize: Dp = 24.dp,
        override val iconSize: Dp = 12.dp,
        override val shape: Shape = BadgeDefaults.shape()
    ) : Badge2(
        alignment = Alignment.Center,
        iconSize = iconSize,
        shape = shape,
        paddingValues = PaddingValues()
    )

    /**
     * A fully customizable badge.
     *
     * @param alignment The [Alignment] of the badge within its parent.
     * @param badgeSize The size of the badge.
     * @param iconSize The size of the icon inside the badge.
     * @param paddingValues The [PaddingValues] for the badge.
     * @param shape The [Shape] of the badge background.
     */
    data class CustomBadge(
        override val alignment: Alignment,
        override val badgeSize: Dp,
        override val iconSize: Dp,
        override val paddingValues: PaddingValues,
        override val shape: Shape
    ) : Badge2(
        alignment = alignment,
        badgeSize = badgeSize,
        iconSize = iconSize,
        paddingValues = paddingValues,
        shape = shape
    )

}
