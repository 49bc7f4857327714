/*
 * Compose colours for a lead card's title and metadata text.
 */
package app.style

import androidx.compose.ui.graphics.Color

data class LeadCardColorScheme(
    val title: Color,
    val metaData: Color
)
