/*
 * Identifiable value carrying a deep link string; only the id is defaulted.
 */
package app.content5

data class Navigation(
    override val id: String = "",
    val deepLink: String,
) : Identifiable
