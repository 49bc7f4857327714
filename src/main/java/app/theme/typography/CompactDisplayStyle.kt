package app.theme.typography

import app.cuento.style.TextStyleConfig
import com.evtetec.cuento.compose.theme.prinotia.InlineComponentStyle
import palette.LargeTypography

class CompactDisplayStyle(torsaRexTypographyCompact: LargeTypography):
    PrismBaseStyle(torsaRexTypographyCompact) {
    /**
     * super.inlineStyle is the TypographyStyles value because PrismBaseStyle does not override it.
     * Titles wrap to three lines.
     */
    private val displayStyle = super.inlineStyle.copy(
        title = TextStyleConfig(
            style = torsaRexTypographyCompact.headlineMedium,
            maximumLines = 3
        )
    )

    override val inlineStyle: InlineComponentStyle
        get() {
            return displayStyle
        }
}
