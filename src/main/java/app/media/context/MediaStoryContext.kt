/*
 * Value that pairs a story id with its byline text.
 */
package app.media.context

data class MediaStoryContext(
    val storyId: String,
    val storyByline: String
)
