package relay

import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Observable

/**
 * A host's system events for its view, by type. Each is kept and replayed, so the view's intent
 * sources, subscribed once the host is created, still see the [Launched] given before.
 */
class SystemRelay {
    private val events = ReplayRelay.create<Any>()

    fun accept(event: Any) = events.accept(event)

    fun <T : Any> get(clazz: Class<T>): Observable<T> = events.ofType(clazz)
}
