/*
 * Holds one Compose Color, the divider, for the library styling.
 */
package app.feed.style

import androidx.compose.ui.graphics.Color

data class LibraryColorScheme(
    val divider: Color,
)
