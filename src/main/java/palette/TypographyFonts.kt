package palette

import androidx.compose.ui.text.font.j_2
import androidx.compose.ui.text.font.m_2
import androidx.compose.ui.text.font.w_2

/**
 * Each family wraps a single resource with the same second argument. Styles name a family
 * directly, so changing a resource here changes every style that uses it.
 */
internal val boldFont = j_2(
    m_2(
        FontResources.bold,
        w_2.c.d()
    )
)
internal val mediumFont = j_2(
    m_2(
        FontResources.medium,
        w_2.c.d()
    )
)
internal val regularFont = j_2(
    m_2(
        FontResources.regular,
        w_2.c.d()
    )
)
internal val semiBoldFont = j_2(
    m_2(
        FontResources.semiBold,
        w_2.c.d()
    )
)
internal val lightFont = j_2(
    m_2(
        FontResources.light,
        w_2.c.d()
    )
)
internal val displayFont = j_2(
    m_2(
        FontResources.display,
        w_2.c.d()
    )
)
