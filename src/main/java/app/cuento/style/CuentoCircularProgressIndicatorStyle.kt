/*
 * Size and stroke width of a circular progress indicator, defaulting to 40.dp and 5.dp.
 */
package app.cuento.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class CircularProgressIndicatorStyle(
    val size: Dp = 40.dp,
    val strokeWidth: Dp = 5.dp,
)
