/*
 * Lead card styling: title and metadata text configs, plus the call-to-action button's minimum
 * size, text style, and bottom and start margins.
 */
package app.style

import androidx.compose.ui.unit.Dp
import app.cuento.style.TextStyleConfig

data class LeadCardStyle(
    val title: TextStyleConfig,
    val metadata: TextStyleConfig,
    val ctaButtonMinHeight: Dp,
    val ctaButtonMinWidth: Dp,
    val ctaButtonText: TextStyleConfig,
    val ctaButtonMarginBottom: Dp,
    val ctaButtonMarginStart: Dp,
)
