package app.event

import com.evtetec.mvi.MviEvent

/**
 * A predicate over any MviEvent; true lets the event through.
 */
fun interface EventFilter {
    /**
     * Evaluates this filter
     * @param event the event to evaluate
     * @return true if the event matches the filter, or false otherwise
     */
    fun matches(event: MviEvent): Boolean
}
