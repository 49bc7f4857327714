package theme.style

import app.cuento.style.TextStyleConfig
import w0.h_2

/**
 * The title style and shadow elevation are both required; neither has a default.
 */
data class CollapsingAppBarStyle(
    val title: TextStyleConfig,
    val shadowElevation: h_2
)
