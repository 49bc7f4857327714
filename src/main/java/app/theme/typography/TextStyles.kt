/*
 * Holds one display style per typography set, each built once when the object is first accessed.
 */
package app.theme.typography

import palette.LargeTypography
import palette.SmallTypography

object TextStyles {
    val compactDisplayStyle = CompactDisplayStyle(LargeTypography())

    val regularDisplayStyle = RegularDisplayStyle(SmallTypography())
}
