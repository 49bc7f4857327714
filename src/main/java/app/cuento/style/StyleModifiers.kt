package app.cuento.style

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

// The border is not drawn; the modifier is returned unchanged.
fun Modifier.withBorder(border: BorderStyle?): Modifier =
    this

/**
 * A null shape returns the receiver unchanged, so an optional style shape can be passed straight
 * in.
 */
fun Modifier.clipToShape(shape: Shape?): Modifier =
    shape?.let {
        this.clip(shape)
    } ?: this
