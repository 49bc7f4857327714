package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import providers.SvgImageConfiguration

/**
 * Draws the icon's asset through the image loader, fitted into its configured size.
 */
@Composable
internal fun SvgImage(
    svgImageConfig: SvgImageConfiguration,
    modifier: Modifier = Modifier,
) {
    CuentoImage(
        url = svgImageConfig.assetId,
        modifier = modifier.size(svgImageConfig.width.dp, svgImageConfig.height.dp),
        imageOptions = ImageOptions(contentScale = ContentScale.Fit),
    )
}
