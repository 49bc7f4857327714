package app.media.model

/**
 * Where a media item may be played; MediaItem only holds it, nothing reads it yet.
 */
class MediaItemLocation
