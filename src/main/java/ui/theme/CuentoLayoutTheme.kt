/*
 * Implements LayoutStyle from a supplied typography and builds each style once at construction.
 * The app bar title is a single line of bodyMedium with no trailing action spacing. Tabs use a
 * single line of headlineMedium, no horizontal padding and a 3 dp indicator. Sections use the
 * default styles.
 */
package ui.theme

import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.entity.layout.theme.LayoutStyle
import app.cuento.style.TextStyleConfig
import theme.style.CollapsingAppBarStyle
import theme.style.SectionTabsStyle
import theme.style.SectionsStyle

class CuentoLayoutTheme(private val typography: PrismTypography): LayoutStyle {
    private val headerStyle: CollapsingAppBarStyle = CollapsingAppBarStyle(
        titleStyle = TextStyleConfig(
            textStyle = typography.bodyMedium,
            maxLines = 1,
        ),
        trailingActionSpacing = 0.dp,
    )

    private val bodyStyle: SectionTabsStyle = SectionTabsStyle(
        tabTextStyle = TextStyleConfig(
            textStyle = typography.headlineMedium,
            maxLines = 1,
        ),
        tabHorizontalPadding = 0.dp,
        indicatorHeight = 3.dp,
    )

    private val spacing: SectionsStyle = SectionsStyle()

    /**
     * Each getter returns the instance stored at construction, so every read yields the same
     * object.
     */
    override val appBarStyle: CollapsingAppBarStyle
        get() = headerStyle
    override val sectionTabsStyle: SectionTabsStyle
        get() = bodyStyle
    override val sectionsStyle: SectionsStyle
        get() = spacing
}
