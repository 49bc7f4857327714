/*
 * Turns segmented-control URIs into a selected-segment event on a shared publisher, emitting no
 * feed actions.
 */
package app.eltera

import app.card2.ComponentAction
import com.evtetec.prinotia.viewmodel.FeedAction
import io.reactivex.Observable

class SegmentedControlActionHandler(
    private val processedActionPublisher: io.reactivex.subjects.Subject<Map<String, Any>>
) : ComponentActionHandler2<Observable<FeedAction>>() {

    override fun canHandle(componentAction: ComponentAction): Boolean {
        // The two-segment minimum is what lets handle index pathSegments[0] and [1] without
        // checking.
        return componentAction.uri.host == "segmented-control"
                && componentAction.uri.pathSegments.size >= 2
    }

    override fun handle(componentAction: ComponentAction): Observable<FeedAction> {
        val pathSegments = componentAction.uri.pathSegments
        // Path /tab/daily publishes {"$selectedSegment": "tab/daily"}; segments past the second
        // are dropped.
        processedActionPublisher.onNext(mapOf("\$selectedSegment" to "${pathSegments[0]}/${pathSegments[1]}"))
        return Observable.empty()
    }
}
