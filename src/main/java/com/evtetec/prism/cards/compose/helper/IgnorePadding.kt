package com.evtetec.prism.cards.compose.helper

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Lets the content take the full screen width past the horizontal padding of its parent, centred
 * on the parent, so a row can scroll from edge to edge.
 */
fun Modifier.ignorePadding(): Modifier = composed {
    val screenWidth = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints.copy(minWidth = screenWidth, maxWidth = screenWidth))
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else screenWidth
        layout(width, placeable.height) {
            placeable.place((width - screenWidth) / 2, 0)
        }
    }
}
