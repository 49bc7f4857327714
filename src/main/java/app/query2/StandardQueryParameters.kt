/*
 * Query parameter key-value pairs; three optional entries default to null, platform and locale
 * have defaults.
 */
package app.query2

data class StandardQueryParameters(
    private val brandName: Pair<String, String>? = null,
    val appName: Pair<String, String>? = null,
    val paywallVersion: Pair<String, String>? = null,
    val platform: Pair<String, String> = "platform" to "android",
    val locale: Pair<String, String> = "locale" to "en"
)
