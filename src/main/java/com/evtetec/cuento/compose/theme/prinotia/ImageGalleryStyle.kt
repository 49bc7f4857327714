/*
 * Bundles a title text style, a default sized aspect ratio, page indicator sizes and a bottom
 * margin.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.unit.Dp
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import app.cuento.style.TextStyleConfig

data class ImageGalleryStyle(
    val title: TextStyleConfig,
    val defaultAspectRatio: AspectRatio.SizedRatio,
    val pageIndicatorStyle: PageIndicatorStyle,
    val bottomMargin: Dp
) {
    /**
     * Keeps selected and unselected sizes apart for both pages and arrows.
     */
    data class PageIndicatorStyle(
        val selectedPageSize: Dp,
        val unselectedPageSize: Dp,
        val arrowSelectedSize: Dp,
        val arrowUnselectedSize: Dp
    )
}
