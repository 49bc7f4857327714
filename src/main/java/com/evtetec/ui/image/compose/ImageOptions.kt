/*
 * Immutable settings a loader receives alongside the URL; nullable fields default to null and the
 * content scale defaults to Crop.
 */
package com.evtetec.ui.image.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

data class ImageOptions(
    val alignment: Alignment = Alignment.Center,
    val contentScale: ContentScale = ContentScale.Crop,
    val contentDescription: String? = null,
    val placeholder: ImageSource? = null,
    val centerCrop: Boolean = false,
    val onSuccess: (() -> Unit)? = null,
    val errorPlaceholder: ImageSource? = null,
)
