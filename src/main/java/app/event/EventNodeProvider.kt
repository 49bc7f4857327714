package app.event

import com.evtetec.cuento.eventdispatch.DispatchedEventNode

/**
 * Used to provide access to an event source
 */
interface EventNodeProvider {
    /**
     * The node's type argument limits it to BackPressed events.
     */
    fun eventNode(): DispatchedEventNode<BackPressed>
}
