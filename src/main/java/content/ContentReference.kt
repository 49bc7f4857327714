package content

/**
 * Points at a piece of content by its id and content type (an issue's cover, a digest's article).
 */
data class ContentReference(
    val id: String,
    val type: String?
)
