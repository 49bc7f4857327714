package feed

import divider.DividerStyle

/**
 * The style of the dividers a theme draws between items.
 */
data class DividerThemeStyle(
    val dividerStyle: DividerStyle
)
