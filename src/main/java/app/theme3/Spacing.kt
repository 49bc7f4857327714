package app.theme3

import androidx.compose.ui.graphics.v4_2
import t.g_2
import w0.h_2

@Suppress("MagicNumber")
object Spacing {
    /**
     * Arguments run 0, 4, 6, 8, 16 from spacingNone to spacingXLarge.
     */
    val spacingNone: v4_2 = g_2.c(h_2.g(0))

    val spacingSmall: v4_2 = g_2.c(h_2.g(4))

    val spacingMedium: v4_2 = g_2.c(h_2.g(6))

    val spacingLarge: v4_2 = g_2.c(h_2.g(8))

    val spacingXLarge: v4_2 = g_2.c(h_2.g(16))
}
