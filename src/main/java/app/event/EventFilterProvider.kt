package app.event

/**
 * Used to provide access to an event filter
 */
interface EventFilterProvider {
    /**
     * Gives the EventFilter whose matches decides which events pass.
     */
    fun filter(): EventFilter
}
