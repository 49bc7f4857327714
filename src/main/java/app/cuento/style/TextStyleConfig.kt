package app.cuento.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * Data class representing the style configuration for a piece of text.
 *
 * This class wraps a `TextStyle` with additional properties for better control over
 * text layout, including line limits, padding, and text alignment.
 *
 * @param style The base [TextStyle] for the text.
 * @param minimumLines The minimum number of lines text should occupy.
 * @param maximumLines The maximum number of lines text can occupy.
 * @param padding The [PaddingValues] around the text.
 * @param textAlign The alignment of the text, or null if none is set.
 * @param textAllCaps Whether the text should be all-caps.
 */
data class TextStyleConfig(
    val style: TextStyle,
    val minimumLines: Int = 1,
    val maximumLines: Int = Int.MAX_VALUE,
    val padding: PaddingValues = PaddingValues(),
    val textAlign: TextAlign? = null,
    val textAllCaps: Boolean = false
)
