/*
 * A no-op update source: each subscription completes at once without emitting anything, and
 * unsubscribe and reset do nothing.
 */
package card.update

import com.evtetec.model.core.IssueCrop as FastcastEvent
import io.reactivex.Observable

class EmptyCardUpdateSource : CardUpdateSource {

    override fun subscribe(subscriptionInfo: FastcastEvent): Observable<CardUpdate> =
        Observable.empty()

    override fun unsubscribe(subscriptionInfo: FastcastEvent) {
        // do nothing
    }

    override fun reset() {
        // do nothing
    }
}
