package app.cuento.style

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.Spacing

/**
 * By default there is no border, the shape comes from Spacing.spacingNone, and elevation uses
 * ElevationStyle defaults.
 */
data class CardStyle2(
    val borderSize: Dp = 0.dp,
    val shape: Shape = Spacing.spacingNone,
    val cardElevation: ElevationStyle = ElevationStyle(),
)
