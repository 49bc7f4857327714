/*
 * Holds one text track's name, language, source and content type.
 */
package app.media.model

data class MediaItemTextTrack(
    val name: String,
    val language: String,
    val source: String,
    val contentType: String
)
