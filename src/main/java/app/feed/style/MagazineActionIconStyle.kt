/*
 * Holds an action icon's size and its default and progress paddings, in Dp.
 */
package app.feed.style

import androidx.compose.ui.unit.Dp

data class MagazineActionIconStyle(
    val size: Dp,
    val defaultPadding: Dp,
    val progressPadding: Dp
)
