/*
 * Handles "weather"-host actions by publishing the host to a relay rather than emitting feed
 * actions.
 */
package app.eltera

import app.card2.ComponentAction
import com.evtetec.prinotia.viewmodel.FeedAction
import io.reactivex.Observable

class HomeTabActionHandler(
    private val homeTabRelay: io.reactivex.subjects.Subject<String>
) : ComponentActionHandler2<Observable<FeedAction>>() {

    override fun canHandle(componentAction: ComponentAction): Boolean {
        return componentAction.uri.host == "weather"
    }

    override fun handle(componentAction: ComponentAction): Observable<FeedAction>{
        // Through canHandle the host is always "weather"; "" covers a null host on direct calls.
        homeTabRelay.onNext(componentAction.uri.host ?: "")
        return Observable.empty()
    }
}
