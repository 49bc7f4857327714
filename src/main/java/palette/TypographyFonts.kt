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
        FontWeight.c.d()
    )
)
internal val mediumFont = Font(
    FontFamily(
        FontResources.medium,
        FontWeight.c.d()
    )
)
internal val regularFont = Font(
    FontFamily(
        FontResources.regular,
        FontWeight.c.d()
    )
)
internal val semiBoldFont = Font(
    FontFamily(
        FontResources.semiBold,
        FontWeight.c.d()
    )
)
internal val lightFont = Font(
    FontFamily(
        FontResources.light,
        FontWeight.c.d()
    )
)
internal val displayFont = Font(
    FontFamily(
        FontResources.display,
        FontWeight.c.d()
    )
)
