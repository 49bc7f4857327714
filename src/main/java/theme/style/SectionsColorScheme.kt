/*
 * Background fill for sections, which defaults to transparent.
 */
package theme.style

import androidx.compose.ui.graphics.Color

data class SectionsColorScheme(
    val background: FillColor = Color.Transparent
)
