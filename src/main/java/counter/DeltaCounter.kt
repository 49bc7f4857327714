/*
 * Holds a mutable count starting at zero; add() applies signed deltas, wrapping on Int overflow.
 */
package counter

data class DeltaCounter(
    var count: Int = 0
) {

    fun add(i: Int) {
        count += i
    }
}
