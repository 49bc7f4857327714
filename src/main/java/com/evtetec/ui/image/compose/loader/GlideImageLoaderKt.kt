/*
 * Supplies the Glide-backed image loader and a layout modifier that passes the incoming maximum
 * size to a callback when Glide accepts it, then measures the child and places it unchanged at the
 * origin.
 */
package com.evtetec.ui.image.compose.loader

import android.util.Size
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import com.evtetec.ui.image.compose.ImageLoader2

public fun createImageLoader(): ImageLoader2 = GlideImageLoader()

private fun Constraints.toSizeOrNull(): Size? {
  val constraints = this

  // Int.MIN_VALUE marks a dimension that is not bounded by the constraints
  val width = if (constraints.hasBoundedWidth) constraints.maxWidth else Int.MIN_VALUE
  val height = if (constraints.hasBoundedHeight) constraints.maxHeight else Int.MIN_VALUE

  // Glide decides validity here; a zero maxWidth or maxHeight fails the check, so no Size is
  // produced.
  if (!com.bumptech.glide.util.Util.isValidDimensions(width, height)) return null

  return Size(width, height)
}

internal fun Modifier.measureSize(onSizeChanged: (size: Size) -> Unit) = this.layout { measurable, constraints ->
  val size = constraints.toSizeOrNull()
  // This runs on every measure pass, not only when the constraints change.
  size?.let(onSizeChanged)
  measurable.measure(constraints).run {
    layout(width, height) {
      place(0, 0)
    }
  }
}
