package app.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A simple event bus class implemented over a [PublishSubject].
 * @param <E> the type of events this bus delivers
 */
class EventBus<E : Any> : EventSource<E> {

    /**
     * PublishSubject keeps no history, so a subscriber only sees events emitted after it
     * subscribes.
     */
    private val subject: PublishSubject<E> = PublishSubject.create()

    /**
     * Gets an observable of the events in the [PublishSubject] filtered by the provided [clazz]
     * @param <T> the type of events that the returned observable can emit
     * @param clazz the class to filter the [PublishSubject] events by.
     * @return an observable of the events in the [PublishSubject] filtered by the provided [clazz].
     */
    override fun <T : E> eventsOf(clazz: Class<T>): Observable<T> {
        // hide() stops callers casting back to the subject to emit; ofType drops events that are
        // not instances of clazz.
        return subject.hide().ofType(clazz)
    }

    /**
     * Gets the [PublishSubject] as an unfiltered observable of type [E]
     */
    fun asObservable(): Observable<E> {
        return subject.hide()
    }

    /**
     * Emits the provided [t] to the [PublishSubject].
     */
    fun <T : E> emit(t: T) {
        // Subject calls must be serialized, so emit from one thread at a time.
        subject.onNext(t)
    }
}
