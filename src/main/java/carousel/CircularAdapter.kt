package carousel

/**
 * An adapter that repeats its items around a circle; before accessibility reads positions, the
 * layout manager asks it to bring its circular positions up to date.
 */
interface CircularAdapter {
    fun refreshCircularPositions()
}
