/*
 * Builds the default badge configuration: a fit-content view with a 56 dp minimum size, the icon
 * placed left without padding, and red text in the default text style.
 */
package badge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.evtetec.practical.Alignment
import androidx.compose.ui.unit.dp
import app.ui.style.ContentSize
import app.ui.style.DimensionConstraint
import app.cuento.style.TextStyleConfig
import ui.config.ViewConfiguration2
import ui.config.ViewLayoutConfiguration

/**
 * Each call returns a new instance. Accessibility and iconTint are not passed, so both take their
 * null defaults. The layout arguments given here match BadgeLayoutConfiguration's own defaults.
 */
fun createDefaultBadgeConfiguration(): BadgeConfiguration {
    return BadgeConfiguration(
        viewConfiguration = ViewConfiguration2(
            layout = ViewLayoutConfiguration(
                contentSize = ContentSize.Fit(
                    DimensionConstraint(
                        minimum = 56.dp,
                    ),
                ),
            ),
        ),
        layout = BadgeLayoutConfiguration(iconPlacement = Alignment.LEFT, iconPadding = null),
        style = BadgeStyleConfiguration(
            textStyle = TextStyleConfig(style = TextStyle.Default),
            textColor = Color.Red,
        ),
    )
}
