package palette

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.evtetec.cuento.compose.theme.PrismTypography
import androidx.compose.ui.unit.TextUnitKt

/**
 * Sizes run from 10 to 28 and line heights from 16 to 36. Each style sets its own fontWeight next
 * to a one-resource family.
 */
internal class LargeTypography : PrismTypography {
    /**
     * The private style names do not follow the slots they fill. Check the assignments at the end
     * of the class before editing a style.
     */
    private val headlineLargeStyle = TextStyle(
        fontSize = TextUnitKt.g(28),
        fontWeight = FontWeight.c.f(),
        fontFamily = boldFont,
        lineHeight = TextUnitKt.g(36)
    )

    private val headlineMediumStyle = TextStyle(
        fontSize = TextUnitKt.g(24),
        fontWeight = FontWeight.c.f(),
        fontFamily = boldFont,
        lineHeight = TextUnitKt.g(30)
    )

    private val titleSmallStyle = TextStyle(
        fontSize = TextUnitKt.g(16),
        fontWeight = FontWeight.c.h(),
        fontFamily = regularFont,
        lineHeight = TextUnitKt.g(24),
        letterSpacing = TextUnitKt.d(0.1875)
    )

    private val titleLargeStyle = TextStyle(
        fontSize = TextUnitKt.g(24),
        fontWeight = FontWeight.c.f(),
        fontFamily = boldFont,
        lineHeight = TextUnitKt.g(32)
    )

    private val titleMediumStyle = TextStyle(
        fontSize = TextUnitKt.g(18),
        fontWeight = FontWeight.c.f(),
        fontFamily = boldFont,
        lineHeight = TextUnitKt.g(22)
    )

    private val bodyLargeStyle = TextStyle(
        fontSize = TextUnitKt.g(14),
        fontWeight = FontWeight.c.f(),
        fontFamily = boldFont,
        lineHeight = TextUnitKt.g(18)
    )

    private val bodyMediumStyle = TextStyle(
        fontSize = TextUnitKt.g(14),
        fontWeight = FontWeight.c.h(),
        fontFamily = regularFont,
        lineHeight = TextUnitKt.g(22),
        letterSpacing = TextUnitKt.d(0.125)
    )

    private val bodySmallStyle = TextStyle(
        fontSize = TextUnitKt.g(14),
        fontWeight = FontWeight.c.e(),
        fontFamily = mediumFont,
        lineHeight = TextUnitKt.g(18)
    )

    private val labelLargeStyle = TextStyle(
        fontSize = TextUnitKt.g(16),
        fontWeight = FontWeight.c.e(),
        fontFamily = displayFont,
        lineHeight = TextUnitKt.g(28)
    )

    private val labelMediumStyle = TextStyle(
        fontSize = TextUnitKt.g(12),
        fontWeight = FontWeight.c.e(),
        fontFamily = semiBoldFont,
        lineHeight = TextUnitKt.g(20),
        letterSpacing = TextUnitKt.d(0.125)
    )

    private val labelSmallStyle = TextStyle(
        fontSize = TextUnitKt.g(12),
        fontWeight = FontWeight.c.e(),
        fontFamily = mediumFont,
        lineHeight = TextUnitKt.g(20)
    )

    private val captionLargeStyle = TextStyle(
        fontSize = TextUnitKt.g(10),
        fontWeight = FontWeight.c.e(),
        fontFamily = lightFont,
        lineHeight = TextUnitKt.g(16),
        letterSpacing = TextUnitKt.d(0.0625)
    )

    private val captionSmallStyle = TextStyle(
        fontSize = TextUnitKt.g(10),
        fontWeight = FontWeight.c.h(),
        fontFamily = boldFont,
        lineHeight = TextUnitKt.g(16)
    )

    /**
     * Slots map to differently named styles. For example, headlineLarge takes captionLargeStyle
     * (10, line height 16) and titleMedium takes headlineLargeStyle (28, line height 36). Swapping
     * a right-hand side moves that whole style to another slot.
     */
    override val bodyLarge: TextStyle = bodySmallStyle
    override val bodyMedium: TextStyle = bodyMediumStyle
    override val bodySmall: TextStyle = labelSmallStyle
    override val displayLarge: TextStyle = labelMediumStyle
    override val displayMedium: TextStyle = titleMediumStyle
    override val displaySmall: TextStyle = titleLargeStyle
    override val headlineLarge: TextStyle = captionLargeStyle
    override val headlineMedium: TextStyle = bodyLargeStyle
    override val headlineSmall: TextStyle = labelLargeStyle
    override val labelLarge: TextStyle = titleSmallStyle
    override val titleLarge: TextStyle = captionSmallStyle
    override val titleMedium: TextStyle = headlineLargeStyle
    override val titleSmall: TextStyle = headlineMediumStyle
}
