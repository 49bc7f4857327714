package viewport

import androidx.compose.ui.unit.DpSize

/**
 * The viewport of a window, by its [type].
 */
data class Viewport(val type: ViewportType)

/**
 * The viewport of a window [windowSize] in size; its type follows the width.
 */
fun calculateViewport(windowSize: DpSize): Viewport =
    Viewport(ViewportType.fromWidth(windowSize.width.value.toInt()))
