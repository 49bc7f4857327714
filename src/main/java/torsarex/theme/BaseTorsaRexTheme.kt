/*
 * Builds the TorsaRex ApplicationStyle from a given PrismTypography. Each style object is created
 * once during construction, and the overriding getters return those stored instances. Subclasses
 * differ only in which typography they pass in.
 */
package torsarex.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cuento.style.ButtonStyle2
import app.cuento.style.CardStyle2
import app.cuento.style.CircularProgressIndicatorStyle
import app.cuento.style.TextStyleConfig
import app.errorview.ErrorViewStyle
import app.theme3.Spacing
import com.evtetec.cuento.compose.theme.ApplicationStyle
import com.evtetec.cuento.compose.theme.PrismTypography

/**
 * The shared TorsaRex style. Subclasses only choose which PrismTypography it is built from.
 */
abstract class BaseTorsaRexTheme(private val prismTypography: PrismTypography) : ApplicationStyle {

    private val baseTextStyle: TextStyle = prismTypography.headlineMedium
    private val colors: CardStyle2 = createColors()
    private val sizes: ButtonStyle2 = createSizes()
    private val progressIndicatorStyle = CircularProgressIndicatorStyle()
    /**
     * Properties initialize in declaration order, and each create function reads only the
     * constructor's prismTypography, which is set before any of them run.
     */
    private val textStyles: ErrorViewStyle = createTextStyles()


    override val typography: TextStyle get() = baseTextStyle
    override val errorView: ErrorViewStyle get() = textStyles
    override val button: ButtonStyle2 get() =  sizes
    override val cardStyle: CardStyle2 get() = colors
    override val iconStyle: CircularProgressIndicatorStyle get() =  progressIndicatorStyle

    /**
     * Button text uses bodyMedium on at most one line in all caps, with no border and
     * Spacing.spacingSmall as its shape.
     */
    private fun createSizes(): ButtonStyle2 {
        return ButtonStyle2(
            text = TextStyleConfig(style = prismTypography.bodyMedium,
                maximumLines = 1, textAllCaps = true),
            borderSize = 0.dp,
            shape = Spacing.spacingSmall
        )
    }

    private fun createColors(): CardStyle2 {
        return CardStyle2(
            borderSize = 2.dp,
            shape = Spacing.spacingLarge
        )
    }

    /**
     * The error view body takes bodyLarge but fixes its font size at 15 sp and its line height at
     * 22 sp. The retry button is at least 273 by 48 dp, with 32 dp of padding above it.
     */
    private fun createTextStyles(): ErrorViewStyle {
        return ErrorViewStyle(
            title = prismTypography.displaySmall,
            body = prismTypography.bodyLarge.copy(
                fontSize = 15.sp,
                lineHeight = 22.sp
            ),
            retryButtonMinWidth = 273.dp,
            retryButtonMinHeight = 48.dp,
            retryButtonPaddingTop = 32.dp
        )
    }

}
