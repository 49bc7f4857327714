package app.ui.divider

import androidx.compose.ui.unit.Dp

/**
 * Style values for divider component.
 *
 * @property dividerTopMargin Space above the divider.
 * @property dividerBottomMargin Space below the divider.
 * @property dividerHeight Height of the divider.
 */
data class CuentoDividerStyle private constructor(
    val dividerTopMargin: Dp,
    val dividerBottomMargin: Dp,
    val dividerHeight: Dp
)
