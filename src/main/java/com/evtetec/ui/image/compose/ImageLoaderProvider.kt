/*
 * Holds the image loader as a static composition local created in init; reading imageLoader before
 * init throws, since the lateinit field is still unset.
 */
package com.evtetec.ui.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ImageLoaderProvider {

    private lateinit var LocalImageLoader: ProvidableCompositionLocal<ImageLoader2>

    fun init(imageLoader: ImageLoader2) {
        LocalImageLoader = staticCompositionLocalOf { imageLoader }
    }

    val imageLoader: ImageLoader2
        @Composable get() = LocalImageLoader.current
}
