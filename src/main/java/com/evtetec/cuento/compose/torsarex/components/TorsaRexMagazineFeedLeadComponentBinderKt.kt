/*
 * Two composables for a magazine lead. One paints a drawable stretched over the whole area of its
 * parent as an overlay. The other shows a 2:3 image whose width is a fraction of the screen width,
 * or shows nothing when the URL is null or empty.
 */
package com.evtetec.cuento.compose.torsarex.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.Image
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import res.R

@Composable
internal fun ImmersiveGradientOverlay(
    @DrawableRes overlayDrawable: Int = R.drawable.prism_immersive_header_pattern
) {
    // FillBounds stretches the drawable to the box's exact size and ignores the drawable's own
    // aspect ratio, so the pattern always covers the full area.
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight()
            .paint(
                painter = painterResource(id = overlayDrawable),
                contentScale = ContentScale.FillBounds
            )
    )
}

@Composable
internal fun MagazineThumbnail(
    modifier: Modifier = Modifier,
    url: String?,
    widthPercentage: Float
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp

    // A null or empty URL draws nothing and takes up no space.
    if (!url.isNullOrEmpty()) {
        // The width is the screen width in dp times widthPercentage, used as a fraction of 1: a
        // 400dp screen with 0.3 gives a 120dp image.
        CuentoImage(
            Image(url),
            modifier.width((screenWidth * widthPercentage).dp).testTag("magazineLeadPhoto"),
            AspectRatio.SizedRatio.Ratio2x3,
            AspectRatio.SizedRatio.Ratio2x3,
            ImageOptions()
        )
    }
}
