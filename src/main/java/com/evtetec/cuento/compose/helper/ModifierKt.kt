package com.evtetec.cuento.compose.helper

import androidx.compose.foundation.background
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.evtetec.cuento.compose.theme.prinotia.PageBackground

/**
 * Extension function which clips to [shape] and draws the page background's solid color,
 * followed by its optional image and its optional gradient [Brush] on top.
 *
 * @param pageBackground the page's background data class instance
 * @param shape a desired shape for the background
 */
fun Modifier.background(
  pageBackground: PageBackground,
  shape: Shape = RectangleShape,
) = composed {
  with(pageBackground) {
    // Clipping comes first, so the color, image and gradient that follow all stay inside [shape].
    var modifier = this@composed.clip(shape).background(color = color)
    if (imageResId != null) {
      modifier = modifier.paint(
        painter = painterResource(id = imageResId!!),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
      )
    }

    // draw gradient if present
    if (gradient != null) {
      // Keyed on the page background, so the draw lambda is reused across recompositions until the
      // background changes.
      val drawGradient = remember<ContentDrawScope.() -> Unit>(this) {
        {
          // The gradient is drawn before the content, so it covers the color and image but stays
          // beneath the wrapped content.
          drawRect(brush = gradient!!)
          drawContent()
        }
      }

      modifier = modifier.drawWithContent(drawGradient)
    }
    modifier
  }
}
