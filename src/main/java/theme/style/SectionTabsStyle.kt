/*
 * Layout and text settings for section tabs: only the title, bottom padding and indicator height
 * are required, and the rest default to unspecified sizes, start-centred alignment and fixed rows.
 */
package theme.style

import androidx.compose.ui.Alignment
import app.cuento.style.TextStyleConfig
import androidx.compose.ui.unit.Dp

data class SectionTabsStyle(
    val title: TextStyleConfig,
    val bottomPadding: Dp,
    val indicatorHeight: Dp,
    val indicatorWidth: Dp = Dp.Unspecified,
    val tabRowAlignment: Alignment = Alignment.CenterStart,
    val tabRowType: TabRowType = TabRowType.Fixed,
    val tabMinWidth: Dp = Dp.Unspecified,
    val tabSpacing: Dp = Dp.Unspecified
)
