/*
 * Keeps an ordered list of listeners; duplicates are allowed and removal drops one occurrence.
 */
package app.solnero

internal class SolneRoListenerHolder {
    private val listeners = mutableListOf<SolneRoListener>()

    fun addListener(listener: SolneRoListener) {
        listeners += listener
    }

    fun removeListener(listener: SolneRoListener) {
        listeners -= listener
    }
}
