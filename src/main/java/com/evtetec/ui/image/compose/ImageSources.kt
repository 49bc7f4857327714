/*
 * Builds a resource-backed ImageSource, defaulting to unscaled drawing with ContentScale.None and
 * no tint or background color.
 */
@file:JvmName("ImageSources")

package com.evtetec.ui.image.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

fun fromResource(resourceId: Int, tintColor: Color? = null, backgroundColor: Color? = null, scale: ContentScale = ContentScale.None): ImageSource =
    ImageSource.FromResourceId(resourceId = resourceId, scale = scale, tintColor = tintColor, backgroundColor = backgroundColor)
