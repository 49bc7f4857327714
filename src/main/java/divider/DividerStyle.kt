package divider

import androidx.compose.ui.unit.Dp

/**
 * A divider line: its insets from the start and end edges and its thickness.
 */
data class DividerStyle(
    val dividerStartMargin: Dp,
    val dividerEndMargin: Dp,
    val dividerHeight: Dp
)
