package theme.style

import androidx.compose.ui.graphics.p1_2

/**
 * The background has a default, so SectionsColorScheme() needs no arguments.
 */
data class SectionsColorScheme(
    val background: FillColor = p1_2.b.g()
)
