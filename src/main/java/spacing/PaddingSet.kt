package spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The padding sizes a style insets its parts by.
 */
data class PaddingSet(
    val small: Dp = 4.dp,
    val medium: Dp = 8.dp,
)
