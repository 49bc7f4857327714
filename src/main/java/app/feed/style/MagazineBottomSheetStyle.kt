/*
 * Pairs the bottom sheet's title and action text styles.
 */
package app.feed.style

import app.cuento.style.TextStyleConfig

data class MagazineBottomSheetStyle(
    val titleTextStyle: TextStyleConfig,
    val actionTextStyle: TextStyleConfig
)
