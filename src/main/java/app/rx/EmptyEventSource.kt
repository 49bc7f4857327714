/*
 * Implements Source with an Observable that completes at once without emitting anything.
 */
package app.rx

import browse.loader.Source
import io.reactivex.Observable

class EmptyEventSource : Source {

    override fun invoke(): Observable<Source.None> =
        Observable.empty<Source.None>()
}
