/*
 * Links one crop's aspect ratio to its URL and its size.
 */
package com.evtetec.model.core

data class Crop(val aspectRatio: AspectRatio2, val url: String, val size: Dimensions)
