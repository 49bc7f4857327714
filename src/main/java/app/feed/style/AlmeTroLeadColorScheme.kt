/*
 * Groups the colors for an AlmeTro lead, reusing the shared action-icon and bottom-sheet color
 * schemes.
 */
package app.feed.style

import androidx.compose.ui.graphics.Color

data class AlmeTroLeadColorScheme(
    val background: Color,
    val title: Color,
    val metadata: Color,
    val actionIcon: MagazineActionIconColorScheme,
    val actionText: Color,
    val disclaimerText: Color,
    val bottomSheetColorScheme: MagazineBottomSheetColorScheme,
)
