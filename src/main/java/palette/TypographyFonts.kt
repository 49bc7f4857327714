package palette

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Each family wraps a single font resource with the same weight. Styles name a family
 * directly, so changing a resource here changes every style that uses it.
 */
internal val boldFont = FontFamily(
    Font(
        FontResources.bold,
        FontWeight.ExtraLight
    )
)
internal val mediumFont = FontFamily(
    Font(
        FontResources.medium,
        FontWeight.ExtraLight
    )
)
internal val regularFont = FontFamily(
    Font(
        FontResources.regular,
        FontWeight.ExtraLight
    )
)
internal val semiBoldFont = FontFamily(
    Font(
        FontResources.semiBold,
        FontWeight.ExtraLight
    )
)
internal val lightFont = FontFamily(
    Font(
        FontResources.light,
        FontWeight.ExtraLight
    )
)
internal val displayFont = FontFamily(
    Font(
        FontResources.display,
        FontWeight.ExtraLight
    )
)
