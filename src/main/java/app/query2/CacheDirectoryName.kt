package app.query2

/**
 * The name of the HTTP cache's directory under the app's cache directory.
 */
data class CacheDirectoryName(val name: String)
