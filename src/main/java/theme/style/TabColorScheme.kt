package theme.style

import androidx.compose.ui.graphics.p1_2

/**
 * Both backgrounds share one default; both title colors must be given.
 */
data class TabColorScheme(
    val backgroundInactive: FillColor = p1_2.b.h(),
    val backgroundActive: FillColor = p1_2.b.h(),
    val titleActive: TextColor,
    val titleInactive: TextColor,
)
