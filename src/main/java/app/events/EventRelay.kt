/*
 * Wraps one private EventBus of video presentation mode events: post emits an event into it,
 * eventsOf returns the stream filtered to one event class, and observeAll returns the whole
 * stream.
 */
package app.events

import app.event.EventBus
import app.event.EventSource

/**
 * Relays [VideoPresentationModeEvent]s to observers that subscribe by event type.
 */
class EventRelay : EventSource<VideoPresentationModeEvent> {
    private val relay = EventBus<VideoPresentationModeEvent>()

    override fun <T : VideoPresentationModeEvent> eventsOf(clazz: Class<T>) =
        relay.eventsOf(clazz)

    fun observeAll() =
        relay.asObservable()

    fun <T: VideoPresentationModeEvent> post(t: T) {
        relay.emit(t)
    }
}
