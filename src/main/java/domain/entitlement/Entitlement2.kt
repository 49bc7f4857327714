/*
 * A named entitlement that reports itself available unless a subclass overrides isAvailable.
 */
package domain.entitlement

open class Entitlement2 constructor(
        val name: String
) {
    open fun isAvailable(): Boolean {
        return true
    }
}
