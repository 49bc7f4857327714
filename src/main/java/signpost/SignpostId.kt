/*
 * Data-class equality, hashCode and toString cover both id and name.
 */
package signpost

public data class SignpostId(private val id: String, public val name: String)
