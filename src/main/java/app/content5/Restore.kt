/*
 * Identifiable value holding only a defaulted id; equality compares that id.
 */
package app.content5

data class Restore(
    override val id: String = "",
) : Identifiable
