/*
 * Bundles paddings, image width, text styles, a Badge2 media badge and an image style for an
 * inline component.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import app.cuento.style.Badge2
import app.cuento.style.ImageStyle
import app.cuento.style.TextStyleConfig

/**
 * Generated equality compares all nine fields, and copy changes one field while keeping the other
 * eight as they are.
 */
data class InlineComponentStyle(
    val rootPaddingValues: PaddingValues,
    val internalHorizontalPaddingValues: PaddingValues,
    val imageWidth: Dp,
    val title: TextStyleConfig,
    val metadata: TextStyleConfig,
    val mediaBadgeStyle: Badge2,
    val imageStyle: ImageStyle,
    val durationBadge: TextStyleConfig,
    val availabilityBadge: TextStyleConfig
)
