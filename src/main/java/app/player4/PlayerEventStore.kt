/*
 * Wraps a private EventBus for PlayerEvents and, unlike PlayerCommandStore, offers only typed
 * reads through eventsOf, with no observeAll.
 */
package app.player4

import app.event.EventBus
import app.event.EventSource
import io.reactivex.Observable

class PlayerEventStore : EventSource<PlayerEvent> {

    private val store = EventBus<PlayerEvent>()
    override fun <T : PlayerEvent> eventsOf(clazz: Class<T>): Observable<T> = store.eventsOf(clazz)

    fun <T : PlayerEvent> post(event: T) {
        store.emit(event)
    }
}
