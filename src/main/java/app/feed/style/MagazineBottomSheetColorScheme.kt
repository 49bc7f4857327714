/*
 * Colors for a bottom sheet's container, title text, action, divider and drag handle.
 */
package app.feed.style

import androidx.compose.ui.graphics.Color

data class MagazineBottomSheetColorScheme(
    val containerColor: Color,
    val titleTextColor: Color,
    val actionColor: Color,
    val colorDivider: Color,
    val dragHandleColor: Color,
)
