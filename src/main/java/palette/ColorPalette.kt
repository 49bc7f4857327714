package palette

import androidx.compose.ui.graphics.Color

object ColorPalette {
    val GoldAmber: Color = Color(0xFFFFCC00)
    val Gray: Color = Color(0xFF666666)
    val LightGray: Color = Color(0xFFBCBCBC)
    val Yellow = Color(0xFFFFCC00)


    /**
     * Color(Long) reads 0xAARRGGBB, so the top byte is alpha: 0x1A is 26/255, about 10% opacity.
     */
    val shadowFaint: Color = Color(0x1A000000)

    private val ShadowLight = Color(0x33000000)
    private val ShadowMid = Color(0x33000000)
    private val ShadowDeep = Color(0x66000000)

    private val ScrimLight: Color = Color(0x80000000)
    val scrimMedium: Color = Color(0x99000000)
    /**
     * 0x90 is about 56% opacity, slightly below scrimMedium's 0x99 (60%).
     */
    val scrimDense: Color = Color(0x90000000)
    val ScrimHeavy: Color = Color(0xCC000000)
    val scrimDarkest: Color = Color(0xDD000000)
    val black: Color = Color(0xFF000000)

    /**
     * Alpha 0x00 makes this fully transparent, whatever the color channels hold.
     */
    val WhiteClear: Color = Color(0x00FFFFFF)
    private val WhiteFaint: Color = Color(0x1AFFFFFF)
    private val WhiteMid: Color = Color(0x26FFFFFF)
    val WhiteStrong: Color = Color(0x33FFFFFF)
    private val WhiteSoft: Color = Color(0x66FFFFFF)
    val WhiteHaze: Color = Color(0x99FFFFFF)
    private val WhiteDim: Color = Color(0xCCFFFFFF)
    val whiteGlow: Color = Color(0xDDFFFFFF)
    val WhiteGlowAlt: Color = Color(0xDDFFFFFF)
    val white: Color = Color(0xFFFFFFFF)
    val WhiteHazeAlt = Color(0x99FFFFFF)

    private val OffWhite: Color = Color(0xFFFAFAFA)
    val Cream: Color = Color(0xFFF7F7F7)
    val Ivory: Color = Color(0xFFEDEEF0)
    val Linen: Color = Color(0xFFDCDDDF)
    val Mist: Color = Color(0xFFA5A6A7)
    val Fog: Color = Color(0xFF48494A)
    val PaleBlue: Color = Color(0xFF2B2C2D)
    val Steel: Color = Color(0xFF1D1E1F)
    val Ocean: Color = Color(0xFF18191A)
    val Navy: Color = Color(0xFF131415)
    val Midnight: Color = Color(0xFF0D0E0F)

    /**
     * These reuse the RGB of Ocean, Navy and Midnight and differ only in alpha; the 0x00 ones are
     * fully transparent.
     */
    private val Violet: Color = Color(0xCC18191A)
    private val Coal: Color = Color(0x0018191A)
    private val Lavender: Color = Color(0x99131415)
    private val Periwinkle: Color = Color(0xCC131415)
    private val Indigo: Color = Color(0xE6131415)
    private val Charcoal: Color = Color(0x00131415)
    val Orchid: Color = Color(0x990D0E0F)
    private val Plum: Color = Color(0xB30D0E0F)
    private val Mauve: Color = Color(0xCC0D0E0F)
    private val Magenta: Color = Color(0xE60D0E0F)
    private val Graphite: Color = Color(0x000D0E0F)

    val Snow: Color = Color(0xFFFC4349)
    val Blush: Color = Color(0xFFBA0B20)
    private val Rose: Color = Color(0xFFBA0B20)
    private val Coral: Color = Color(0xFFFF8787)
    private val Salmon: Color = Color(0xFFF25050)
    val Shell: Color = Color(0xFFDB2626)
    private val Sand: Color = Color(0xFFCA2020)

    private val Peach: Color = Color(0xFF9F0013)
    private val Apricot: Color = Color(0xFF690F11)
    private val Maroon: Color = Color(0xFF2D0707)

    //Blues
    private val Mint: Color = Color(0xFFEEF5FF)
    private val Aqua: Color = Color(0xFFDEECFF)
    private val Sky: Color = Color(0xFFBCD8FF)
    private val Azure: Color = Color(0xFF79B1FF)
    val Cobalt: Color = Color(0xFF368AFF)

    val Ink: Color = Color(0xFF002D6C)
    private val Deep: Color = Color(0xFF002150)
    private val Deeper: Color = Color(0xFF001636)
    private val Deepest: Color = Color(0xFF000F24)
    private val Darkest: Color = Color(0xFF000A18)

    val Pearl: Color = Color(0xFFE5E5E5)
    val Tint: Color = Color(0xFF202122)
    /**
     * Offset-to-color pairs with offsets rising from 0 to 1. The ends are about 5% opaque (0x0C),
     * and the 0.4–0.6 band is about 50% (0x7F).
     */
    val GradientStopsLight = listOf(
        0.0f to Color(0x0CE5E5E5),
        0.4f to Color(0x7FF8F8F8),
        0.6f to Color(0x7FF8F8F8),
        1.0f to Color(0x0CE5E5E5),
    )

    /**
     * The bright band is narrower than in the light stops: 0.45–0.55 at about 10% opacity (0x19).
     */
    val GradientStopsDark = listOf(
        0.00f to Color(0x0C202122),
        0.45f to Color(0x19F8F8F8),
        0.55f to Color(0x19F8F8F8),
        1.00f to Color(0x0C202122)
    )

    val nearBlack: Color = Color(0xFF101010)
}
