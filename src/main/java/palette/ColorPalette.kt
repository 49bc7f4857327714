/*
 * Collects the app's Compose colours as 0xAARRGGBB constants in one object. They are grouped into
 * black and white alpha steps, opaque neutrals, reds, blues and two gradient stop lists. Several
 * entries repeat a value under another name, and the final block points extra public names at
 * existing colours.
 */
package palette

import androidx.compose.ui.graphics.Color

object ColorPalette {
    val goldAmber: Color = Color(0xFFFFCC00)
    val gray: Color = Color(0xFF666666)
    val lightGray: Color = Color(0xFFBCBCBC)
    /**
     * Same value as goldAmber, but a separate field, so editing one leaves the other unchanged.
     */
    val yellow = Color(0xFFFFCC00)


    /**
     * The top byte is alpha: 0x1A is 26 of 255, about 10% opaque black.
     */
    val shadowFaint: Color = Color(0x1A000000)

    /**
     * ShadowLight and ShadowMid share alpha 0x33, which is 51 of 255, or 20%.
     */
    private val ShadowLight = Color(0x33000000)
    private val ShadowMid = Color(0x33000000)
    private val ShadowDeep = Color(0x66000000)

    /**
     * Black scrims at alphas 0x80 (50%), 0x99 (60%), 0x90 (about 56%), 0xCC (80%) and 0xDD (about
     * 87%).
     */
    private val ScrimLight: Color = Color(0x80000000)
    val scrimMedium: Color = Color(0x99000000)
    val scrimDense: Color = Color(0x90000000)
    val scrimHeavy: Color = Color(0xCC000000)
    val scrimDarkest: Color = Color(0xDD000000)
    val black: Color = Color(0xFF000000)

    /**
     * White runs from alpha 0x00, fully clear, to 0xFF, opaque. whiteGlow equals whiteGlowAlt, and
     * whiteHaze equals WhiteHazeAlt.
     */
    val WhiteClear: Color = Color(0x00FFFFFF)
    private val WhiteFaint: Color = Color(0x1AFFFFFF)
    val whiteMid: Color = Color(0x26FFFFFF)
    val WhiteStrong: Color = Color(0x33FFFFFF)
    private val WhiteSoft: Color = Color(0x66FFFFFF)
    val whiteHaze: Color = Color(0x99FFFFFF)
    private val WhiteDim: Color = Color(0xCCFFFFFF)
    val whiteGlow: Color = Color(0xDDFFFFFF)
    val whiteGlowAlt: Color = Color(0xDDFFFFFF)
    val white: Color = Color(0xFFFFFFFF)
    val WhiteHazeAlt = Color(0x99FFFFFF)

    /**
     * Opaque neutrals, each darker than the one before, from OffWhite down to midnight.
     */
    private val OffWhite: Color = Color(0xFFFAFAFA)
    val Cream: Color = Color(0xFFF7F7F7)
    val ivory: Color = Color(0xFFEDEEF0)
    val linen: Color = Color(0xFFDCDDDF)
    val mist: Color = Color(0xFFA5A6A7)
    val fog: Color = Color(0xFF48494A)
    val paleBlue: Color = Color(0xFF2B2C2D)
    val steel: Color = Color(0xFF1D1E1F)
    val ocean: Color = Color(0xFF18191A)
    val navy: Color = Color(0xFF131415)
    val midnight: Color = Color(0xFF0D0E0F)

    /**
     * These reuse the RGB of ocean, navy and midnight and differ only in alpha; the 0x00 ones are
     * fully transparent.
     */
    private val Violet: Color = Color(0xCC18191A)
    private val Coal: Color = Color(0x0018191A)
    private val Lavender: Color = Color(0x99131415)
    private val Periwinkle: Color = Color(0xCC131415)
    /**
     * 0xE6 is alpha 230, about 90%, and Plum's 0xB3 is about 70%.
     */
    private val Indigo: Color = Color(0xE6131415)
    val charcoal: Color = Color(0x00131415)
    val Orchid: Color = Color(0x990D0E0F)
    private val Plum: Color = Color(0xB30D0E0F)
    private val Mauve: Color = Color(0xCC0D0E0F)
    private val Magenta: Color = Color(0xE60D0E0F)
    private val Graphite: Color = Color(0x000D0E0F)

    /**
     * Reds. blush and rose hold the same value.
     */
    val snow: Color = Color(0xFFFC4349)
    val blush: Color = Color(0xFFBA0B20)
    val rose: Color = Color(0xFFBA0B20)
    private val Coral: Color = Color(0xFFFF8787)
    private val Salmon: Color = Color(0xFFF25050)
    val Shell: Color = Color(0xFFDB2626)
    private val Sand: Color = Color(0xFFCA2020)

    /**
     * Darker reds, continuing below Sand.
     */
    private val Peach: Color = Color(0xFF9F0013)
    private val Apricot: Color = Color(0xFF690F11)
    private val Maroon: Color = Color(0xFF2D0707)

    //Blues
    private val Mint: Color = Color(0xFFEEF5FF)
    /**
     * Light blue tints, stepping toward the saturated Cobalt.
     */
    private val Aqua: Color = Color(0xFFDEECFF)
    private val Sky: Color = Color(0xFFBCD8FF)
    private val Azure: Color = Color(0xFF79B1FF)
    val Cobalt: Color = Color(0xFF368AFF)

    /**
     * Navy blues, each darker than the last, down to Darkest.
     */
    val Ink: Color = Color(0xFF002D6C)
    val deep: Color = Color(0xFF002150)
    val deeper: Color = Color(0xFF001636)
    private val Deepest: Color = Color(0xFF000F24)
    private val Darkest: Color = Color(0xFF000A18)

    val pearl: Color = Color(0xFFE5E5E5)
    val tint: Color = Color(0xFF202122)
    /**
     * Fraction-to-colour pairs in the shape Compose gradient brushes take. The edges are E5E5E5 at
     * alpha 0x0C (about 5%), and the 0.4 to 0.6 middle is F8F8F8 at 0x7F (about 50%).
     */
    val gradientStopsLight = listOf(
        0.0f to Color(0x0CE5E5E5),
        0.4f to Color(0x7FF8F8F8),
        0.6f to Color(0x7FF8F8F8),
        1.0f to Color(0x0CE5E5E5),
    )

    /**
     * The dark counterpart has 202122 edges at about 5% and a narrower 0.45 to 0.55 band of F8F8F8
     * at 0x19 (about 10%).
     */
    val gradientStopsDark = listOf(
        0.00f to Color(0x0C202122),
        0.45f to Color(0x19F8F8F8),
        0.55f to Color(0x19F8F8F8),
        1.00f to Color(0x0C202122)
    )

    val nearBlack: Color = Color(0xFF101010)

    /**
     * Names some styles use for colours above: the opaque light page colour, fully clear white, the
     * second glow white, the silver of secondary text and the two dark shimmer tones.
     */
    val opaqueB: Color = OffWhite
    val clearWhite: Color = WhiteClear
    val whiteGlowAlt2: Color = whiteGlowAlt
    val silver: Color = mist
    val shimmerForegroundDark: Color = tint
    val shimmerSecondaryDark: Color = paleBlue
    val Transparent: Color = Color(0x00000000)
}
