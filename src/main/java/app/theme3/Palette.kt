/*
 * Central table of Compose colors that CuentoThemes picks by swatch number; each literal is read
 * as 0xAARRGGBB, with alpha in the top byte.
 */
package app.theme3

import androidx.compose.ui.graphics.Color

@Suppress("MagicNumber")
object Palette {
    val swatch01 = Color(0x000FAACC)
    /**
     * Example: alpha 0x1A is 26 of 255, about 10% opacity over black; swatch02 through swatch11
     * are all black and vary only in alpha.
     */
    val swatch02 = Color(0x1A000000)
    val swatch03 = Color(0x33000000)
    /**
     * Equal to swatch03, just as swatch08 equals swatch07 and swatch20 equals swatch19, so each
     * pair is interchangeable.
     */
    val swatch04 = Color(0x33000000)
    val swatch05 = Color(0x66000000)
    val swatch06 = Color(0x80000000)
    val swatch07 = Color(0x90000000)
    val swatch08 = Color(0x90000000)
    val swatch09 = Color(0xCC000000)
    val swatch10 = Color(0xDD000000)
    val swatch11 = Color(0xFF000000)
    val swatch12 = Color(0x00FFFFFF)
    val swatch13 = Color(0x1AFFFFFF)
    val swatch14 = Color(0x26FFFFFF)
    val swatch15 = Color(0x33FFFFFF)
    val swatch16 = Color(0x66FFFFFF)
    val swatch17 = Color(0x99FFFFFF)
    val swatch18 = Color(0xCCFFFFFF)
    val swatch19 = Color(0xDDFFFFFF)
    val swatch20 = Color(0xDDFFFFFF)
    /**
     * swatch21 through swatch31 are fully opaque and get darker step by step.
     */
    val swatch21 = Color(0xFFFFFFFF)
    val swatch22 = Color(0xFFEDEEF0)
    val swatch23 = Color(0xFFDCDDDF)
    val swatch24 = Color(0xFFCECFCF)
    val swatch25 = Color(0xFFA5A6A7)
    val swatch26 = Color(0xFF8D8E90)
    val swatch27 = Color(0xFF848687)
    val swatch28 = Color(0xFF48494A)
    val swatch29 = Color(0xFF2B2C2D)
    val swatch30 = Color(0xFF1D1E1F)
    val swatch31 = Color(0xFF151617)
    val swatch32 = Color(0xFFEEF5FF)
    val swatch33 = Color(0xFFDEECFF)
    val swatch34 = Color(0xFFBCD8FF)
    val swatch35 = Color(0xFF79B1FF)
    val swatch36 = Color(0xFF368AFF)
    val swatch37 = Color(0xFF002D6C)
    val swatch38 = Color(0xFF002150)
    val swatch39 = Color(0xFF001636)
    val swatch40 = Color(0xFF000F24)
    val swatch41 = Color(0xFF000A18)
}
