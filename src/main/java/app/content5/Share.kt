/*
 * Identifiable value with a required id and a required share URL.
 */
package app.content5

data class Share(
    override val id: String,
    val shareUrl: String
) : Identifiable
