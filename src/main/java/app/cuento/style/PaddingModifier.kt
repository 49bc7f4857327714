package app.cuento.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/**
 * A [Modifier] extension function that applies padding to the content.
 *
 * This function takes a [CuentoPaddingValues] object from this library and applies it to the
 * [Modifier.padding] of `androidx.compose.foundation.layout`.
 * This provides a convenient way to use the padding definitions defined within the library.
 *
 * @param paddingValues The padding values to apply. This parameter allows specifying
 *   individual padding for start, top, end, and bottom.
 * @return A [Modifier] with the specified padding applied.
 */
fun Modifier.padding(paddingValues: CuentoPaddingValues): Modifier = padding(
    PaddingValues(
        start = paddingValues.start,
        top = paddingValues.top,
        end = paddingValues.end,
        bottom = paddingValues.bottom
    )
)
