package app.media.model

/**
 * The rating a media item carries; MediaItem only holds it, nothing reads it yet.
 */
class MediaItemRating
