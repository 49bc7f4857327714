/*
 * Holds sizes, text styles and padding for an AlmeTro lead, nesting the shared action-icon and
 * bottom-sheet styles.
 */
package app.feed.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import app.cuento.style.TextStyleConfig

/**
 * As a data class, instances compare by content, and copy() swaps one value while keeping the
 * rest.
 */
data class AlmeTroLeadStyle(
    val thumbnailWidthPercentage: Float,
    val topMargin: Dp,
    val title: TextStyleConfig,
    val metadata: TextStyleConfig,
    val ctaButtonText: TextStyleConfig,
    val ctaButtonWidth: Dp,
    val ctaButtonMinHeight: Dp,
    val actionButtonWidth: Dp,
    val actionIcon: MagazineActionIconStyle,
    val actionText: TextStyleConfig,
    val disclaimerText: TextStyleConfig,
    val disclaimerMaxWidth: Dp,
    val bottomSheetStyle: MagazineBottomSheetStyle,
    val leadCardPadding: PaddingValues
)
