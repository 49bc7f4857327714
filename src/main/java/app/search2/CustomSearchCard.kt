/*
 * Immutable value holding one search card's id, texts and content type.
 */
package app.search2

data class CustomSearchCard(
    val id: String,
    val primaryText: String,
    val contentType: String,
    val spanText: String
)
