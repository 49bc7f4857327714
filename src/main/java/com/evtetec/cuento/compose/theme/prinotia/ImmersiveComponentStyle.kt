/*
 * Combines text style configs for title, secondary text, metadata and badge with a media badge,
 * image style, padding and three Dp margins.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import app.cuento.style.Badge2 as Badge
import app.cuento.style.ImageStyle
import app.cuento.style.TextStyleConfig

data class ImmersiveComponentStyle(
    val title: TextStyleConfig,
    val secondaryText: TextStyleConfig,
    val metaData: TextStyleConfig,
    val badge: TextStyleConfig,
    val mediaBadge: Badge,
    val imageStyle: ImageStyle,
    val padding: PaddingValues,
    val bottomContentStartMargin: Dp,
    val titleEndMargin: Dp,
    val subscriberExclusiveMargin: Dp
)
