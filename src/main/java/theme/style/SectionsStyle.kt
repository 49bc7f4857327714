package theme.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape

/**
 * customShape is null and sectionPadding empty by default, so SectionsStyle() needs no arguments.
 */
data class SectionsStyle(
    val customShape: Shape? = null,
    val sectionPadding: PaddingValues = PaddingValues()
)
