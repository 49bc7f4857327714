package badge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.evtetec.practical.Alignment
import dimensions.DimensionUtils
import app.ui.style.ContentSize
import app.ui.style.DimensionConstraint
import app.cuento.style.TextStyleConfig
import ui.config.ViewConfiguration2
import ui.config.ViewLayoutConfiguration

/**
 * Returns a new instance per call. The badge fits its content with a 56 dp minimum width. The icon
 * is on the left with no padding, and iconTint and accessibility stay null.
 */
fun createDefaultBadgeConfiguration(): BadgeConfiguration {
    return BadgeConfiguration(
        viewConfiguration = ViewConfiguration2(
            layout = ViewLayoutConfiguration(
                dimensions = ContentSize.Fit(
                    DimensionConstraint(
                        minWidth = DimensionUtils.dp(56),
                    ),
                ),
            ),
        ),
        layout = BadgeLayoutConfiguration(iconPlacement = Alignment.LEFT, iconPadding = null),
        style = BadgeStyleConfiguration(
            textStyle = TextStyleConfig(textStyle = TextStyle.d.a()),
            textColor = Color.b.f(),
        ),
    )
}
