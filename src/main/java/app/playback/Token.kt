/*
 * Every field is nullable and defaults to null.
 */
package app.playback

data class Token(
    val serializedToken: String? = null,
    val type: String ? = null,
    val resource: String? = null,
    val mvpd: String? = null,
    val requestor: String? = null
)
