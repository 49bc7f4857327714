package badge

import com.evtetec.practical.Alignment
import app.ui.style.Padding

/**
 * Layout specific configuration for a badge
 *
 * @property iconPlacement the placement of the icon
 * @property iconPadding padding of icon in the badge
 */
data class BadgeLayoutConfiguration(
    val iconPlacement: Alignment = Alignment.LEFT,
    val iconPadding: Padding? = null,
)
