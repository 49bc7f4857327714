/*
 * Content contract with a nullable id, an optional Identifiable, and a same-item check.
 */
package app.content5

interface ContentItem {
    val id: String?

    val identifiable: Identifiable?

    fun isSameAs(other: ContentItem): Boolean
}
