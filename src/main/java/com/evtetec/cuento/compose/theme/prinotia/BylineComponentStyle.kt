/*
 * Holds the byline's text style plus logo and contributor image sizes and paddings, all in Dp.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.unit.Dp
import app.cuento.style.TextStyleConfig

data class BylineComponentStyle(
    val content: TextStyleConfig,

    val logoSize: Dp,
    val logoPadding: Dp,
    val contributorImageSize: Dp,
    val contributorImagePadding: Dp,
)
