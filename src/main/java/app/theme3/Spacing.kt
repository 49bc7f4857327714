package app.theme3

import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.ui.unit.Dp

@Suppress("MagicNumber")
object Spacing {
    /**
     * Arguments run 0, 4, 6, 8, 16 from spacingNone to spacingXLarge.
     */
    val spacingNone: Shape = RoundedCornerShapeKt.c(Dp.g(0))

    val spacingSmall: Shape = RoundedCornerShapeKt.c(Dp.g(4))

    val spacingMedium: Shape = RoundedCornerShapeKt.c(Dp.g(6))

    val spacingLarge: Shape = RoundedCornerShapeKt.c(Dp.g(8))

    val spacingXLarge: Shape = RoundedCornerShapeKt.c(Dp.g(16))
}
