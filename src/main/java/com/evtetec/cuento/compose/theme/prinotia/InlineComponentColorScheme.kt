/*
 * Gathers colors for a thumbnail, badges, title, metadata and overflow menu; the thumbnail,
 * duration and media badges use background/content pairs, the read badge a layered color, the rest
 * single colors.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color
import app.cuento.style.BackgroundContentColor
import app.cuento.style.LayeredContentColor

data class InlineComponentColorScheme(
    val thumbnailBackgroundContentColor: BackgroundContentColor,
    val durationBadgeBackgroundContentColor: BackgroundContentColor,
    val titleAvailabilityBadgeBackground: Color,
    val title: Color,
    val metaData: Color,
    val mediaBadgeBackgroundContentColor: BackgroundContentColor,
    val cardReadBadgeLayeredContentColor: LayeredContentColor,
    val overFlowMenuColor: Color,
)
