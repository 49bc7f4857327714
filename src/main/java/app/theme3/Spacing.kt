/*
 * Shared corner shapes typed as Shape: each is a RoundedCornerShape with one radius on all four
 * corners, rising 0, 4, 6, 8 and 16 dp.
 */
package app.theme3

import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
@Suppress("MagicNumber")
object Spacing {
    val spacingNone: Shape = RoundedCornerShape(0.dp)

    val spacingSmall: Shape = RoundedCornerShape(4.dp)

    val spacingMedium: Shape = RoundedCornerShape(6.dp)

    val spacingLarge: Shape = RoundedCornerShape(8.dp)

    val spacingXLarge: Shape = RoundedCornerShape(16.dp)
}
