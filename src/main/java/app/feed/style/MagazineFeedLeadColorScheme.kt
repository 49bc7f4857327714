/*
 * Colors for a magazine feed lead, reusing the shared action-icon and bottom-sheet color schemes.
 */
package app.feed.style

import androidx.compose.ui.graphics.Color

data class MagazineFeedLeadColorScheme(
    val title: Color,
    val metaData: Color,
    val actionText: Color,
    val actionIcon: MagazineActionIconColorScheme,
    val bottomSheetColorScheme: MagazineBottomSheetColorScheme
)
