/*
 * Supplies the PrismTypography text styles from private styles built once per instance on the
 * shared font families. The private names do not match the roles they fill: the overrides at the
 * end map each of the thirteen roles to a different style, for example bodyLarge to bodySmallStyle
 * and titleMedium to headlineLargeStyle. When changing a role, follow that mapping rather than the
 * private name.
 */
package palette

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.evtetec.cuento.compose.theme.PrismTypography
import androidx.compose.ui.unit.sp
class LargeTypography : PrismTypography {
    /**
     * Fills titleMedium: 28sp text on 36sp lines.
     */
    private val headlineLargeStyle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = boldFont,
        lineHeight = 36.sp
    )

    /**
     * Fills titleSmall.
     */
    private val headlineMediumStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = boldFont,
        lineHeight = 30.sp
    )

    /**
     * Fills labelLarge.
     */
    private val titleSmallStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFont,
        lineHeight = 24.sp,
        letterSpacing = 0.1875.sp
    )

    /**
     * Fills displaySmall.
     */
    private val titleLargeStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = boldFont,
        lineHeight = 32.sp
    )

    /**
     * Fills displayMedium.
     */
    private val titleMediumStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = boldFont,
        lineHeight = 22.sp
    )

    /**
     * Fills headlineMedium.
     */
    private val bodyLargeStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = boldFont,
        lineHeight = 18.sp
    )

    /**
     * Fills bodyMedium, the only style whose name matches its role.
     */
    private val bodyMediumStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFont,
        lineHeight = 22.sp,
        letterSpacing = 0.125.sp
    )

    /**
     * Fills bodyLarge.
     */
    private val bodySmallStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
        fontFamily = mediumFont,
        lineHeight = 18.sp
    )

    /**
     * Fills headlineSmall.
     */
    private val labelLargeStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Light,
        fontFamily = displayFont,
        lineHeight = 28.sp
    )

    /**
     * Fills displayLarge.
     */
    private val labelMediumStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Light,
        fontFamily = semiBoldFont,
        lineHeight = 20.sp,
        letterSpacing = 0.125.sp
    )

    /**
     * Fills bodySmall.
     */
    private val labelSmallStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Light,
        fontFamily = mediumFont,
        lineHeight = 20.sp
    )

    /**
     * Fills headlineLarge.
     */
    private val captionLargeStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Light,
        fontFamily = lightFont,
        lineHeight = 16.sp,
        letterSpacing = 0.0625.sp
    )

    /**
     * Fills titleLarge; at 10sp it shares the smallest size here with captionLargeStyle.
     */
    private val captionSmallStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = boldFont,
        lineHeight = 16.sp
    )

    /**
     * Each private style is used by exactly one role below, so editing a style changes only the
     * role it is assigned to here.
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
