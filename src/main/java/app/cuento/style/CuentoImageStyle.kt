/*
 * Optional shape and border for an image; both default to null.
 */
package app.cuento.style

import androidx.compose.ui.graphics.Shape

data class ImageStyle(
    val shape: Shape? = null,
    val border: BorderStyle? = null
)
