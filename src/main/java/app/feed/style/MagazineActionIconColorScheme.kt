/*
 * Groups the default, error and progress-bar colors for an action icon.
 */
package app.feed.style

import androidx.compose.ui.graphics.Color

data class MagazineActionIconColorScheme(
    val default: Color,
    val error: Color,
    val progressBar: Color
)
