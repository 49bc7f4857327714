package app.event

import com.evtetec.mvi.MviEvent
import io.reactivex.Observable

/**
 * An implementation of [EventSource] backed by an [EventBus]
 */
class EventBusSource : EventSource<MviEvent> {

    /**
     * Each source owns its own bus, so events never cross instances.
     */
    private val bus = EventBus<MviEvent>()

    override fun <T : MviEvent> eventsOf(clazz: Class<T>): Observable<T> =
        bus.eventsOf(clazz)

    /**
     * Emitting stays with holders of this class; the interface only reads.
     */
    fun <T : MviEvent> emit(t: T) =
        bus.emit(t)
}
