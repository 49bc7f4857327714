package theme.style

import androidx.compose.ui.graphics.v4_2

/**
 * customShape is null by default, so SectionsStyle() needs no arguments.
 */
data class SectionsStyle(
    val customShape: v4_2? = null
)
