/*
 * Gives the SmallTypography base style a wider inline image and keeps every other TypographyStyles
 * default.
 */
package app.theme.typography

import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.prinotia.InlineComponentStyle
import palette.SmallTypography

class RegularBaseStyle(torsaRexTypographyRegular: SmallTypography) :
    TypographyStyles(torsaRexTypographyRegular) {

    /**
     * Copies the parent inline style once, changing only imageWidth to 140.dp.
     */
    private val headlineStyle =
        super.inlineStyle.copy(
            imageWidth = 140.dp,
        )

    override val inlineStyle: InlineComponentStyle
        get() {
            return this.headlineStyle
        }
}
