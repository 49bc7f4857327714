/*
 * Groups the sizes and text styles for a lead item: the thumbnail's width share, title, metadata,
 * button, action with icon, and bottom sheet.
 */
package app.feed.style

import androidx.compose.ui.unit.Dp
import app.cuento.style.TextStyleConfig

data class FeedLeadStyle(
    val thumbnailWidthPercentage: Float,
    val title: TextStyleConfig,
    val metadata: TextStyleConfig,
    val ctaButtonText: TextStyleConfig,
    val ctaButtonWidth: Dp,
    val ctaButtonMinHeight: Dp,
    val actionText: TextStyleConfig,
    val actionWidth: Dp,
    val actionIcon: MagazineActionIconStyle,
    val bottomSheetStyle: MagazineBottomSheetStyle
)
