package theme.style

import androidx.compose.ui.b_2
import app.cuento.style.TextStyleConfig
import w0.h_2

data class SectionTabsStyle(
    val title: TextStyleConfig,
    val bottomPadding: h_2,
    val indicatorHeight: h_2,
    val indicatorWidth: h_2 = h_2.c.b(),
    val tabRowAlignment: b_2 = b_2.a.g(),
    val tabRowType: TabRowType = TabRowType.Fixed,
    val tabMinWidth: h_2 = h_2.c.b(),
    val tabSpacing: h_2 = h_2.c.b()
)
