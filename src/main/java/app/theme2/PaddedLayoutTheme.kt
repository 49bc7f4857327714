/*
 * Layout theme that replaces the base sections style with one that adds 8 dp of start and top
 * padding, leaving end and bottom at PaddingValues' default of zero.
 */
package app.theme2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.PrismTypography
import theme.style.SectionsStyle

/**
 * Theme with section padding
 */
abstract class PaddedLayoutTheme(typography: PrismTypography) : BaseLayoutTheme(typography) {
    override val sectionsStyle = SectionsStyle(
        sectionPadding = PaddingValues(
            start = 8.dp,
            top = 8.dp,
        )
    )
}
