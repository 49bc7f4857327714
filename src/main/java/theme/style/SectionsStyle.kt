package theme.style

import androidx.compose.ui.graphics.Shape

/**
 * customShape is null by default, so SectionsStyle() needs no arguments.
 */
data class SectionsStyle(
    val customShape: Shape? = null
)
