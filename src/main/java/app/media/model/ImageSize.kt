package app.media.model

/**
 * The size of a cropped image.
 */
data class ImageSize(val width: Int = 1, val height: Int = 1)
