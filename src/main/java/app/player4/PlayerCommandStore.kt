/*
 * Wraps a private EventBus: post emits PlayerCommands, eventsOf reads them by type, and observeAll
 * reads them all.
 */
package app.player4

import app.event.EventBus
import app.event.EventSource
import io.reactivex.Observable

class PlayerCommandStore : EventSource<PlayerCommand> {

    private val store = EventBus<PlayerCommand>()
    override fun <T : PlayerCommand> eventsOf(clazz: Class<T>): Observable<T> = store.eventsOf(clazz)

    fun observeAll() = store.asObservable()

    fun <T : PlayerCommand> post(event: T) {
        store.emit(event)
    }
}
