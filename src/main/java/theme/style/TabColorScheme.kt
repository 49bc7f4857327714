/*
 * Tab colours for active and inactive states; backgrounds default to unspecified, while both title
 * colours must be given.
 */
package theme.style

import androidx.compose.ui.graphics.Color

data class TabColorScheme(
    val backgroundInactive: FillColor = Color.Unspecified,
    val backgroundActive: FillColor = Color.Unspecified,
    val titleActive: TextColor,
    val titleInactive: TextColor,
)
