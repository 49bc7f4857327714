/*
 * Shared parent of both display styles. It swaps the immersive title and margins of
 * TypographyStyles and inherits everything else.
 */
package app.theme.typography

import androidx.compose.ui.unit.dp
import app.cuento.style.TextStyleConfig
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentStyle

abstract class PrismBaseStyle(
    prismTypography: PrismTypography,
) : TypographyStyles(prismTypography) {

    /**
     * Copies the parent's immersive style with a displayMedium title capped at 2 lines and 12.dp
     * for all three margins. CompactDisplayStyle and RegularDisplayStyle both inherit this value.
     */
    private val immersiveBodyStyle =
        super.immersiveStyle.copy(
            title = TextStyleConfig(
                style = prismTypography.displayMedium,
                maximumLines = 2,
            ),
            bottomContentStartMargin = 12.dp,
            titleEndMargin = 12.dp,
            subscriberExclusiveMargin = 12.dp
        )

    override val immersiveStyle : ImmersiveComponentStyle
        get() {
            return this.immersiveBodyStyle
        }


}
