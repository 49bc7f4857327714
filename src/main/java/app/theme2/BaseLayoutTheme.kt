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
     * Title is held to one line, and maxHeight is 0.dp.
     */
    private val titleStyle = CollapsingAppBarStyle(
        titleStyle = TextStyleConfig(
            fontStyle = typography.bodyMedium,
            maxLines = 1,
        ),
        maxHeight = 0.dp
    )

    /**
     * Exposed as sectionTabsStyle: scrollable tab row with no fader at its starting edge,
     * single-line labels.
     */
    private val cardStyle =
        SectionTabsStyle(
            labelTextStyle = TextStyleConfig(
                fontStyle = typography.displayLarge,
                maxLines = 1,
                singleLine = true,
            ),
            itemPadding = 8.dp,
            badgeRadius = 1.dp,
            linePadding = 20.dp,
            rowType = TabRowType.Scrollable(startingFaderWidth = 0.dp),
            tabAlignment = androidx.compose.ui.Alignment.a.e(),
        )

    /**
     * Default sections style; PaddedLayoutTheme overrides sectionsStyle with padding.
     */
    private val spacingStyle = SectionsStyle()

    /**
     * Getters return the same instances on every access.
     */
    override val appBarStyle: CollapsingAppBarStyle
        get() = titleStyle

    override val sectionTabsStyle: SectionTabsStyle
        get() = cardStyle

    override val sectionsStyle: SectionsStyle
        get() = spacingStyle
}
