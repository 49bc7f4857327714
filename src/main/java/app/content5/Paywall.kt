/*
 * Identifiable value where both the id and the url must be supplied.
 */
package app.content5

data class Paywall(
    override val id: String,
    val url: String,
) : Identifiable
