/*
 * Turns Padding into PaddingValues, reading each float as dp; leading becomes start, trailing
 * becomes end.
 */
package app.ui.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

fun Padding.toPaddingValues(): PaddingValues = PaddingValues(
    start = leading.dp,
    top = top.dp,
    end = trailing.dp,
    bottom = bottom.dp
)
