/*
 * Compose colours for a group card's title, description, background and footer button.
 */
package app.style

import androidx.compose.ui.graphics.Color

data class GroupCardColorScheme(
    val title: Color,
    val description: Color,
    val background: Color,
    val footerButton: Color,
)
