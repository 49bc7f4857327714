/*
 * Gives featured screens a larger immersive media badge while keeping every other style from the
 * base typography mapping. The override calls the base getter, which returns the style the base
 * constructor already built, and copies it with only the badge changed.
 */
package app.theme.typography

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cuento.style.Badge2 as Badge
import com.evtetec.cuento.compose.theme.PrismTypography

abstract class FeaturedTypographyStyles(prismTypography: PrismTypography) : TypographyStyles(prismTypography) {
    /**
     * Fixed 20.dp spacing shared with subclasses; it equals the 20.dp horizontal action bar
     * padding and immersive margins set in the base.
     */
    protected val gutter: Dp = 20.dp

    /**
     * Replaces the base CenterBadge with a centered 60.dp circle holding a 28.dp icon and no
     * padding.
     */
    override val immersiveStyle = super.immersiveStyle.copy(
        mediaBadge = Badge.CustomBadge(
            alignment = Alignment.Center,
            badgeSize = 60.dp,
            iconSize = 28.dp,
            paddingValues = PaddingValues(),
            shape = androidx.compose.foundation.shape.CircleShape
        )
    )
}
