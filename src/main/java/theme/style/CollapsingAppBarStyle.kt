/*
 * Title text style for a collapsing app bar, plus its shadow elevation.
 */
package theme.style

import app.cuento.style.TextStyleConfig
import androidx.compose.ui.unit.Dp

data class CollapsingAppBarStyle(
    val title: TextStyleConfig,
    val shadowElevation: Dp
)
