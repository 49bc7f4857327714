/*
 * Compose entry point that hands the URL, modifier and options to the loader from
 * ImageLoaderProvider, with Crop scaling by default.
 */
package com.evtetec.ui.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
fun CuentoImage(url: String?, modifier: Modifier = Modifier, imageOptions: ImageOptions = DefaultOptions) {
    ImageLoaderProvider.imageLoader.load(url, modifier, imageOptions)
}

private val DefaultOptions = ImageOptions(contentScale = ContentScale.Crop)
