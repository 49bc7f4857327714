/*
 * Declares an asynchronous source called as a function that emits the None marker.
 */
package browse.loader

import io.reactivex.Observable

/**
 * An asynchronous source.
 */
interface Source {

    object None

    operator fun invoke(): Observable<None>
}
