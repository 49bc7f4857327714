/*
 * Card container colours for enabled and disabled states; border defaults to Color.Unspecified.
 */
package app.cuento.style

import androidx.compose.ui.graphics.Color

data class CardColor(
    val container: Color,
    val containerDisabled: Color,
    val border: Color = Color.Unspecified,
)
