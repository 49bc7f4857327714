package app.cuento.style

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/**
 * Default values shared by the badges.
 */
object BadgeDefaults {

    /** A badge is round unless a style gives it another shape. */
    fun shape(): Shape = CircleShape
}
