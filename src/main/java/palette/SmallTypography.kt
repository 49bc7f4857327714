package palette

import androidx.compose.ui.text.e0_2
import androidx.compose.ui.text.font.w_2
import com.evtetec.cuento.compose.theme.PrismTypography
import w0.s_2

/**
 * Sizes run from 12 to 30 and line heights from 18 to 38. Apart from titleLarge, every slot takes
 * the private style with the matching name.
 */
internal class SmallTypography : PrismTypography {
    private val titleMediumStyle = e0_2(
        fontSize = s_2.g(30),
        fontWeight = w_2.c.f(),
        fontFamily = boldFont,
        lineHeight = s_2.g(38)
    )

    private val titleSmallStyle = e0_2(
        fontSize = s_2.g(26),
        fontWeight = w_2.c.f(),
        fontFamily = boldFont,
        lineHeight = s_2.g(32)
    )

    private val labelLargeStyle = e0_2(
        fontSize = s_2.g(18),
        fontWeight = w_2.c.h(),
        fontFamily = regularFont,
        lineHeight = s_2.g(26),
        letterSpacing = s_2.d(0.1875)
    )

    private val displaySmallStyle = e0_2(
        fontSize = s_2.g(26),
        fontWeight = w_2.c.f(),
        fontFamily = boldFont,
        lineHeight = s_2.g(34)
    )

    private val displayMediumStyle = e0_2(
        fontSize = s_2.g(20),
        fontWeight = w_2.c.f(),
        fontFamily = boldFont,
        lineHeight = s_2.g(24)
    )

    private val headlineMediumStyle = e0_2(
        fontSize = s_2.g(16),
        fontWeight = w_2.c.f(),
        fontFamily = boldFont,
        lineHeight = s_2.g(20)
    )

    private val bodyMediumStyle = e0_2(
        fontSize = s_2.g(16),
        fontWeight = w_2.c.h(),
        fontFamily = regularFont,
        lineHeight = s_2.g(24),
        letterSpacing = s_2.d(0.1875)
    )

    private val bodyLargeStyle = e0_2(
        fontSize = s_2.g(16),
        fontWeight = w_2.c.e(),
        fontFamily = mediumFont,
        lineHeight = s_2.g(20)
    )

    private val headlineSmallStyle = e0_2(
        fontSize = s_2.g(18),
        fontWeight = w_2.c.e(),
        fontFamily = displayFont,
        lineHeight = s_2.g(30)
    )

    private val displayLargeStyle = e0_2(
        fontSize = s_2.g(14),
        fontWeight = w_2.c.e(),
        fontFamily = semiBoldFont,
        lineHeight = s_2.g(22),
        letterSpacing = s_2.d(0.125)
    )

    private val bodySmallStyle = e0_2(
        fontSize = s_2.g(14),
        fontWeight = w_2.c.e(),
        fontFamily = mediumFont,
        lineHeight = s_2.g(22)
    )

    private val headlineLargeStyle = e0_2(
        fontSize = s_2.g(12),
        fontWeight = w_2.c.e(),
        fontFamily = lightFont,
        lineHeight = s_2.g(18),
        letterSpacing = s_2.d(0.0625)
    )

    /**
     * Each slot is fixed once at construction, except titleLarge, which reads headlineLarge on
     * every access.
     */
    override val bodyLarge: e0_2 = bodyLargeStyle
    override val bodyMedium: e0_2 = bodyMediumStyle
    override val bodySmall: e0_2 = bodySmallStyle
    override val displayLarge: e0_2 = displayLargeStyle
    override val displayMedium: e0_2 = displayMediumStyle
    override val displaySmall: e0_2 = displaySmallStyle
    override val headlineLarge: e0_2 = headlineLargeStyle
    override val headlineMedium: e0_2 = headlineMediumStyle
    override val headlineSmall: e0_2 = headlineSmallStyle
    override val labelLarge: e0_2 = labelLargeStyle
    /**
     * titleLarge has no style of its own. It always returns whatever headlineLarge holds (12, line
     * height 18, letter spacing 0.0625), so editing headlineLargeStyle changes both slots.
     */
    override val titleLarge: e0_2
        get() = headlineLarge
    override val titleMedium: e0_2 = titleMediumStyle
    override val titleSmall: e0_2 = titleSmallStyle
}
