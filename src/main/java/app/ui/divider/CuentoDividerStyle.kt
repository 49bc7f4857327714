package app.ui.divider

import w0.h_2

/**
 * Style values for divider component.
 *
 * @property dividerTopMargin Space above the divider.
 * @property dividerBottomMargin Space below the divider.
 * @property dividerHeight Height of the divider.
 */
data class CuentoDividerStyle private constructor(
    val dividerTopMargin: h_2,
    val dividerBottomMargin: h_2,
    val dividerHeight: h_2
)
