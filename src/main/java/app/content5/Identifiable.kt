/*
 * Base contract with a nullable id; implementers may narrow it to non-null.
 */
package app.content5

interface Identifiable {
    val id: String?
}
