/*
 * Pairs an optional name with an optional, nullable list of crops.
 */
package app.media.model

data class MediaItemImage(
    val name: String? = null,
    val crops: List<Crop>? = null
)
