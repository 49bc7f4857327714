/*
 * Routes a component action to the first listed handler whose canHandle accepts it.
 */
package app.eltera

import app.card2.ComponentAction
import com.evtetec.prinotia.viewmodel.FeedAction
import io.reactivex.Observable

class ComponentActionRouter (
    private val componentActionHandlers: List<ComponentActionHandler2<*>>
){

    /**
     * Calls respective handler.handle(componentAction) or returns an empty observable
     */
    fun dispatch(componentAction: ComponentAction): Observable<FeedAction> {
        // With no match, the result is an empty observable that completes without emitting.
        return componentActionHandlers
            .firstOrNull {
                it.canHandle(componentAction)
            }
            ?.handle(componentAction)
            ?: Observable.empty()
    }
}
