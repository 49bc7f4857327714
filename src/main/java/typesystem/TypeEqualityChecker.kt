/*
 * Single-method contract comparing two TypeMarker values for equality.
 */
package typesystem

interface TypeEqualityChecker {
    fun areEqualTypes(a: TypeMarker, b: TypeMarker): Boolean
}
