/*
 * Holds one crop of an image: an optional name, URL and size.
 */
package app.media.model

data class Crop(
    val name: String?,
    val url: String,
    val size: ImageSize
)
