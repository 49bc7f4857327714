package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/**
 * Clips what follows to [shape], so a background or an animation drawn after it keeps the shape.
 */
fun Modifier.withShape(shape: Shape): Modifier = clip(shape)
