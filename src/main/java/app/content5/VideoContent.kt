package app.content5

/**
 * A video in the library, known by its id.
 */
data class VideoContent(override val id: String) : Identifiable
