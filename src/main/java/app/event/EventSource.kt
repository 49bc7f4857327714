package app.event

import io.reactivex.Observable

/**
 * An interface to define an type-based events source.
 * @param <E> the base event type that this source provides
 */
interface EventSource<E> {

    /**
     * Gets an observable of the provided E [clazz] type.
     * @param <T> the type to provide
     * @param clazz the class of the type to provide
     * @return an observable of the provided E [clazz] type.
     */
    fun <T : E> eventsOf(clazz: Class<T>): Observable<T>
}
