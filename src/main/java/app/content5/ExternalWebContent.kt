/*
 * Identifiable web link with a required url, an authorization flag defaulting false, and a title
 * override.
 */
package app.content5

data class ExternalWebContent(
    override val id: String = "",
    val url: String,
    val urlNeedsAuthorization: Boolean = false,
    val overrideTitle: String = "",
) : Identifiable
