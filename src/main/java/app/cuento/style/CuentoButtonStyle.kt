/*
 * Groups a button's text style, sizing and shape; only text has no default.
 */
package app.cuento.style

import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.Spacing

/**
 * Border defaults to 0.dp, icon spacing and size come from Material3 ButtonDefaults, and each min
 * and max bound is Dp.Unspecified.
 */
data class ButtonStyle2(

    val text: TextStyleConfig,
    val borderSize: Dp = 0.dp,
    val iconSpacing: Dp = ButtonDefaults.IconSpacing,
    val iconSize: Dp = ButtonDefaults.IconSize,
    val shape: Shape = Spacing.spacingLarge,
    val minHeight: Dp = Dp.Unspecified,
    val maxHeight: Dp = Dp.Unspecified,
    val minWidth: Dp = Dp.Unspecified,
    val maxWidth: Dp = Dp.Unspecified
)
