package palette

import androidx.compose.ui.text.e0_2
import androidx.compose.ui.text.font.w_2
import com.evtetec.cuento.compose.theme.PrismTypography
import w0.s_2

/**
 * Sizes run from 10 to 28 and line heights from 16 to 36. Each style sets its own fontWeight next
 * to a one-resource family.
 */
internal class LargeTypography : PrismTypography {
    /**
     * The private style names do not follow the slots they fill. Check the assignments at the end
     * of the class before editing a style.
     */
    private val headlineLargeStyle = e0_2(
        fontSize = s_2.g(28),
        fontWeight = w_2.c.f(),
        fontFamily = boldFont,
        lineHeight = s_2.g(36)
    )

    private val headlineMediumStyle = e0_2(
        fontSize = s_2.g(24),
        fontWeight = w_2.c.f(),
        fontFamily = boldFont,
        lineHeight = s_2.g(30)
    )

    private val titleSmallStyle = e0_2(
        fontSize = s_2.g(16),
        fontWeight = w_2.c.h(),
        fontFamily = regularFont,
        lineHeight = s_2.g(24),
        letterSpacing = s_2.d(0.1875)
    )

    private val titleLargeStyle = e0_2(
        fontSize = s_2.g(24),
        fontWeight = w_2.c.f(),
        fontFamily = boldFont,
        lineHeight = s_2.g(32)
    )

    private val titleMediumStyle = e0_2(
        fontSize = s_2.g(18),
        fontWeight = w_2.c.f(),
        fontFamily = boldFont,
        lineHeight = s_2.g(22)
    )

    private val bodyLargeStyle = e0_2(
        fontSize = s_2.g(14),
        fontWeight = w_2.c.f(),
        fontFamily = boldFont,
        lineHeight = s_2.g(18)
    )

    private val bodyMediumStyle = e0_2(
        fontSize = s_2.g(14),
        fontWeight = w_2.c.h(),
        fontFamily = regularFont,
        lineHeight = s_2.g(22),
        letterSpacing = s_2.d(0.125)
    )

    private val bodySmallStyle = e0_2(
        fontSize = s_2.g(14),
        fontWeight = w_2.c.e(),
        fontFamily = mediumFont,
        lineHeight = s_2.g(18)
    )

    private val labelLargeStyle = e0_2(
        fontSize = s_2.g(16),
        fontWeight = w_2.c.e(),
        fontFamily = displayFont,
        lineHeight = s_2.g(28)
    )

    private val labelMediumStyle = e0_2(
        fontSize = s_2.g(12),
        fontWeight = w_2.c.e(),
        fontFamily = semiBoldFont,
        lineHeight = s_2.g(20),
        letterSpacing = s_2.d(0.125)
    )

    private val labelSmallStyle = e0_2(
        fontSize = s_2.g(12),
        fontWeight = w_2.c.e(),
        fontFamily = mediumFont,
        lineHeight = s_2.g(20)
    )

    private val captionLargeStyle = e0_2(
        fontSize = s_2.g(10),
        fontWeight = w_2.c.e(),
        fontFamily = lightFont,
        lineHeight = s_2.g(16),
        letterSpacing = s_2.d(0.0625)
    )

    private val captionSmallStyle = e0_2(
        fontSize = s_2.g(10),
        fontWeight = w_2.c.h(),
        fontFamily = boldFont,
        lineHeight = s_2.g(16)
    )

    /**
     * Slots map to differently named styles. For example, headlineLarge takes captionLargeStyle
     * (10, line height 16) and titleMedium takes headlineLargeStyle (28, line height 36). Swapping
     * a right-hand side moves that whole style to another slot.
     */
    override val bodyLarge: e0_2 = bodySmallStyle
    override val bodyMedium: e0_2 = bodyMediumStyle
    override val bodySmall: e0_2 = labelSmallStyle
    override val displayLarge: e0_2 = labelMediumStyle
    override val displayMedium: e0_2 = titleMediumStyle
    override val displaySmall: e0_2 = titleLargeStyle
    override val headlineLarge: e0_2 = captionLargeStyle
    override val headlineMedium: e0_2 = bodyLargeStyle
    override val headlineSmall: e0_2 = labelLargeStyle
    override val labelLarge: e0_2 = titleSmallStyle
    override val titleLarge: e0_2 = captionSmallStyle
    override val titleMedium: e0_2 = headlineLargeStyle
    override val titleSmall: e0_2 = headlineMediumStyle
}
