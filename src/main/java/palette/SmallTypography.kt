/*
 * Supplies the PrismTypography text styles from twelve private styles, each named after the role
 * it fills. The thirteenth role, titleLarge, has no style of its own and returns headlineLarge.
 * Compared role by role with LargeTypography, every size and line height here is 2sp larger, for
 * example titleMedium is 30sp on 38sp lines against 28sp on 36sp.
 */
package palette

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.evtetec.cuento.compose.theme.PrismTypography
import androidx.compose.ui.unit.sp
class SmallTypography : PrismTypography {
    private val titleMediumStyle = TextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = boldFont,
        lineHeight = 38.sp
    )

    private val titleSmallStyle = TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = boldFont,
        lineHeight = 32.sp
    )

    private val labelLargeStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFont,
        lineHeight = 26.sp,
        letterSpacing = 0.1875.sp
    )

    private val displaySmallStyle = TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = boldFont,
        lineHeight = 34.sp
    )

    private val displayMediumStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = boldFont,
        lineHeight = 24.sp
    )

    private val headlineMediumStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = boldFont,
        lineHeight = 20.sp
    )

    /**
     * Letter spacing is 0.1875sp here against 0.125sp for bodyMedium in LargeTypography, the only
     * spacing that differs between the two.
     */
    private val bodyMediumStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFont,
        lineHeight = 24.sp,
        letterSpacing = 0.1875.sp
    )

    private val bodyLargeStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Light,
        fontFamily = mediumFont,
        lineHeight = 20.sp
    )

    /**
     * 30sp lines on 18sp text give the widest gap here, 12sp.
     */
    private val headlineSmallStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Light,
        fontFamily = displayFont,
        lineHeight = 30.sp
    )

    /**
     * At 14sp, displayLarge is smaller than displayMedium (20sp) and displaySmall (26sp).
     */
    private val displayLargeStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
        fontFamily = semiBoldFont,
        lineHeight = 22.sp,
        letterSpacing = 0.125.sp
    )

    private val bodySmallStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
        fontFamily = mediumFont,
        lineHeight = 22.sp
    )

    /**
     * The smallest style here, also returned for titleLarge.
     */
    private val headlineLargeStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Light,
        fontFamily = lightFont,
        lineHeight = 18.sp,
        letterSpacing = 0.0625.sp
    )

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
     * Read through headlineLarge, so titleLarge is light 12sp on 18sp lines, not the semibold
     * style LargeTypography uses for it.
     */
    override val titleLarge: TextStyle
        get() = headlineLarge
    override val titleMedium: TextStyle = titleMediumStyle
    override val titleSmall: TextStyle = titleSmallStyle
}
