/*
 * Identifiable value holding only an id, which has a default; equality compares id.
 */
package app.content5

data class AccountLink(
    override val id: String = "",
) : Identifiable
