/*
 * Contract for a composable image loader, installed through ImageLoaderProvider.init.
 */
package com.evtetec.ui.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface ImageLoader2 {
    @Composable
    fun load(url: String?, modifier: Modifier, imageOptions: ImageOptions)
}
