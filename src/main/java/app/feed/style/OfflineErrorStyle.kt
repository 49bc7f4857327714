/*
 * Sets the offline error icon's size and padding, and the title's padding.
 */
package app.feed.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

data class OfflineErrorStyle(
    val iconSize: Dp,
    val iconPadding: PaddingValues,
    val titlePadding: PaddingValues
)
