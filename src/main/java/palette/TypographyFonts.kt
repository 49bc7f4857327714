package palette

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Each family wraps a single resource with the same second argument. Styles name a family
 * directly, so changing a resource here changes every style that uses it.
 */
internal val boldFont = Font(
    FontFamily(
        FontResources.bold,
        FontWeight.ExtraLight
    )
)
internal val mediumFont = Font(
    FontFamily(
        FontResources.medium,
        FontWeight.ExtraLight
    )
)
internal val regularFont = Font(
    FontFamily(
        FontResources.regular,
        FontWeight.ExtraLight
    )
)
internal val semiBoldFont = Font(
    FontFamily(
        FontResources.semiBold,
        FontWeight.ExtraLight
    )
)
internal val lightFont = Font(
    FontFamily(
        FontResources.light,
        FontWeight.ExtraLight
    )
)
internal val displayFont = Font(
    FontFamily(
        FontResources.display,
        FontWeight.ExtraLight
    )
)
