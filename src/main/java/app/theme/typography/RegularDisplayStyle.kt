/*
 * Regular display style: keeps PrismBaseStyle's immersive override and also replaces the inline
 * and group card section styles.
 */
package app.theme.typography

import androidx.compose.ui.unit.dp
import app.cuento.style.TextStyleConfig
import com.evtetec.cuento.compose.theme.prinotia.GroupCardSectionStyle
import com.evtetec.cuento.compose.theme.prinotia.InlineComponentStyle
import palette.SmallTypography

class RegularDisplayStyle(torsaRexTypographyRegular: SmallTypography) :
    PrismBaseStyle(torsaRexTypographyRegular) {

    /**
     * Adds a 140.dp image and a three-line headlineMedium title to the TypographyStyles inline
     * style.
     */
    private val displayStyle =
        super.inlineStyle.copy(
            imageWidth = 140.dp,
            title = TextStyleConfig(
                style = torsaRexTypographyRegular.headlineMedium,
                maximumLines = 3
            )
        )

    /**
     * Only the header horizontal padding changes, to 56.dp.
     */
    private val captionStyle =
        super.groupCardSectionStyle.copy(
            headerHorizontalPadding = 56.dp
        )

    override val inlineStyle: InlineComponentStyle
        get() {
            return displayStyle
        }

    override val groupCardSectionStyle: GroupCardSectionStyle
        get() {
            return this.captionStyle
        }
}
