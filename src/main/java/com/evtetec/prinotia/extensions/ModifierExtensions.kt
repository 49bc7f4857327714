/*
 * Paints a page background on a Compose modifier: clips to a shape, fills with the page color,
 * then adds a cropped drawable and an overlay only when PageBackground supplies them.
 */
package com.evtetec.prinotia.extensions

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
 * Built with composed because painterResource and remember must run inside composition. A null
 * drawable or overlay leaves the modifier unchanged.
 */
fun Modifier.background(
    pageBackground: PageBackground,
    shape: Shape = RectangleShape
) = composed {
    // Clipping comes first so the color, the image and the overlay drawn after it all stay inside
    // the shape.
    clip(shape)
        .background(pageBackground.color)
        .let { modifier ->
            pageBackground.drawableResId?.let {
                modifier.paint(
                    painterResource(it),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            } ?: modifier
        }
        .let { modifier ->
            pageBackground.overlay?.let {
                // Draws the overlay brush first, then the content on top of it.
                val drawOverlay: ContentDrawScope.() -> Unit = remember(pageBackground) {
                    {
                        // The lambda is remembered per pageBackground, so it is rebuilt only when
                        // the background changes.
                        drawRect(pageBackground.overlay!!)
                        drawContent()
                    }
                }
                modifier.drawWithContent(drawOverlay)
            } ?: modifier
        }
}
