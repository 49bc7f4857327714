/*
 * Hashes by identity, matching the inherited identity equals, so distinct instances never compare
 * equal.
 */
package payload

class Rating {
    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }
}
