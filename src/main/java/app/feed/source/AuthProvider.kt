package app.feed.source

/**
 * The way a media item is authenticated; each provider object here stands for one authentication type.
 */
interface AuthProvider
