/*
 * Shared LayoutStyle base that builds its app bar, section tab and section styles once from the
 * given typography. Each getter then returns the same instance every time. Subclasses choose the
 * typography and may replace sectionsStyle, as PaddedLayoutTheme does.
 */
package app.theme2

import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.entity.layout.theme.LayoutStyle
import app.cuento.style.TextStyleConfig
import theme.style.CollapsingAppBarStyle
import theme.style.SectionTabsStyle
import theme.style.SectionsStyle
import theme.style.TabRowType

/**
 * Base theme for layouts
 */
abstract class BaseLayoutTheme(typography: PrismTypography) : LayoutStyle {

    /**
     * Title is held to one line, and shadowElevation is 0.dp.
     */
    private val titleStyle = CollapsingAppBarStyle(
        title = TextStyleConfig(
            style = typography.bodyMedium,
            maximumLines = 1,
        ),
        shadowElevation = 0.dp
    )

    /**
     * Tabs scroll with no edge padding and are centered in the row, with a 20 dp wide, 1 dp tall
     * selection indicator.
     */
    private val cardStyle =
        SectionTabsStyle(
            title = TextStyleConfig(
                style = typography.displayLarge,
                maximumLines = 1,
            ),
            bottomPadding = 8.dp,
            indicatorHeight = 1.dp,
            indicatorWidth = 20.dp,
            tabRowType = TabRowType.Scrollable(edgePadding = 0.dp),
            tabRowAlignment = androidx.compose.ui.Alignment.Center,
        )

    /**
     * Default section style, used unless a subclass overrides sectionsStyle.
     */
    private val spacingStyle = SectionsStyle()

    override val appBarStyle: CollapsingAppBarStyle
        get() = titleStyle

    override val sectionTabsStyle: SectionTabsStyle
        get() = cardStyle

    override val sectionsStyle: SectionsStyle
        get() = spacingStyle
}
