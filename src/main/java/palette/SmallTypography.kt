package palette

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.evtetec.cuento.compose.theme.PrismTypography
import androidx.compose.ui.unit.TextUnitKt

/**
 * Sizes run from 12 to 30 and line heights from 18 to 38. Apart from titleLarge, every slot takes
 * the private style with the matching name.
 */
internal class SmallTypography : PrismTypography {
    private val titleMediumStyle = TextStyle(
        fontSize = TextUnitKt.g(30),
        fontWeight = FontWeight.c.f(),
        fontFamily = boldFont,
        lineHeight = TextUnitKt.g(38)
    )

    private val titleSmallStyle = TextStyle(
        fontSize = TextUnitKt.g(26),
        fontWeight = FontWeight.c.f(),
        fontFamily = boldFont,
        lineHeight = TextUnitKt.g(32)
    )

    private val labelLargeStyle = TextStyle(
        fontSize = TextUnitKt.g(18),
        fontWeight = FontWeight.c.h(),
        fontFamily = regularFont,
        lineHeight = TextUnitKt.g(26),
        letterSpacing = TextUnitKt.d(0.1875)
    )

    private val displaySmallStyle = TextStyle(
        fontSize = TextUnitKt.g(26),
        fontWeight = FontWeight.c.f(),
        fontFamily = boldFont,
        lineHeight = TextUnitKt.g(34)
    )

    private val displayMediumStyle = TextStyle(
        fontSize = TextUnitKt.g(20),
        fontWeight = FontWeight.c.f(),
        fontFamily = boldFont,
        lineHeight = TextUnitKt.g(24)
    )

    private val headlineMediumStyle = TextStyle(
        fontSize = TextUnitKt.g(16),
        fontWeight = FontWeight.c.f(),
        fontFamily = boldFont,
        lineHeight = TextUnitKt.g(20)
    )

    private val bodyMediumStyle = TextStyle(
        fontSize = TextUnitKt.g(16),
        fontWeight = FontWeight.c.h(),
        fontFamily = regularFont,
        lineHeight = TextUnitKt.g(24),
        letterSpacing = TextUnitKt.d(0.1875)
    )

    private val bodyLargeStyle = TextStyle(
        fontSize = TextUnitKt.g(16),
        fontWeight = FontWeight.c.e(),
        fontFamily = mediumFont,
        lineHeight = TextUnitKt.g(20)
    )

    private val headlineSmallStyle = TextStyle(
        fontSize = TextUnitKt.g(18),
        fontWeight = FontWeight.c.e(),
        fontFamily = displayFont,
        lineHeight = TextUnitKt.g(30)
    )

    private val displayLargeStyle = TextStyle(
        fontSize = TextUnitKt.g(14),
        fontWeight = FontWeight.c.e(),
        fontFamily = semiBoldFont,
        lineHeight = TextUnitKt.g(22),
        letterSpacing = TextUnitKt.d(0.125)
    )

    private val bodySmallStyle = TextStyle(
        fontSize = TextUnitKt.g(14),
        fontWeight = FontWeight.c.e(),
        fontFamily = mediumFont,
        lineHeight = TextUnitKt.g(22)
    )

    private val headlineLargeStyle = TextStyle(
        fontSize = TextUnitKt.g(12),
        fontWeight = FontWeight.c.e(),
        fontFamily = lightFont,
        lineHeight = TextUnitKt.g(18),
        letterSpacing = TextUnitKt.d(0.0625)
    )

    /**
     * Each slot is fixed once at construction, except titleLarge, which reads headlineLarge on
     * every access.
     */
    override val bodyLarge: TextStyle = bodyLargeStyle
    override val bodyMedium: TextStyle = bodyMediumStyle
    override val bodySmall: TextStyle = bodySmallStyle
    override val displayLarge: TextStyle = displayLargeStyle
    override val displayMedium: TextStyle = displayMediumStyle
    override val displaySmall: TextStyle = displaySmallStyle
    override val headlineLarge: TextStyle = headlineLargeStyle
    override val headlineMedium: TextStyle = headlineMediumStyle
    override val headlineSmall: TextStyle = headlineSmallStyle
    override val labelLarge: TextStyle = labelLargeStyle
    /**
     * titleLarge has no style of its own. It always returns whatever headlineLarge holds (12, line
     * height 18, letter spacing 0.0625), so editing headlineLargeStyle changes both slots.
     */
    override val titleLarge: TextStyle
        get() = headlineLarge
    override val titleMedium: TextStyle = titleMediumStyle
    override val titleSmall: TextStyle = titleSmallStyle
}
