package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentStyle
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions

@Composable
private fun imageGallerySecondaryText(
    text: String,
    style: ImmersiveComponentStyle,
    colorScheme: ImmersiveComponentColorScheme
) {
    // Blank or whitespace-only text renders nothing, not even the 8dp spacer, so no empty gap is
    // left.
    if (text.isNotBlank()) {
        secondaryText(text, style, colorScheme)
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Fills both the parent's width and height, so the parent must give a bounded height. Crop scales
 * the image to cover that area and trims the overflow; Top alignment keeps the upper part visible.
 * The placeholder shows while the image loads.
 */
@Composable
fun immersiveImageGalleryThumbnail(url: String) {
    CuentoImage(
        url = url,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .testTag("immersiveCardThumbnail"),
        options = ImageOptions(
            alignment = Alignment.Top,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.danshint_loading)
        )
    )
}
