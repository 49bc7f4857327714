/*
 * Identifiable value holding only a defaulted id; two instances are equal when their ids match.
 */
package app.content5

data class Actionable(
    override val id: String = "",
) : Identifiable
