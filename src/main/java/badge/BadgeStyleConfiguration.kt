package badge

import androidx.compose.ui.graphics.Color
import app.cuento.style.TextStyleConfig

/**
 * Style specific configuration for a badge.
 *
 * @property textColor color of the text
 * @property textStyle general text style
 * @property iconTint tint for the icon
 */
data class BadgeStyleConfiguration(
    val textColor: Color,
    val textStyle: TextStyleConfig,
    val iconTint: Color? = null,
)
