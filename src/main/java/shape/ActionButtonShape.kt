package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/**
 * The round background behind an app bar action button's icon.
 */
fun actionButtonShape(): Shape = CircleShape
