/*
 * Describes a placeholder image: either a drawable resource with its own scale and optional tint
 * and background colors, or a composable drawn with the Modifier it is given.
 */
package com.evtetec.ui.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

sealed class ImageSource {
    data class FromResourceId(val resourceId: Int,
                              val scale: ContentScale,
                              val tintColor: Color?,
                              val backgroundColor: Color?) : ImageSource()
    data class FromComposable(val composable: @Composable (Modifier) -> Unit) : ImageSource()
}
