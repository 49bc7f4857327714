package app.eltera

import app.card2.ComponentAction
import com.evtetec.prinotia.viewmodel.FeedAction
import io.reactivex.Observable

/**
 * Result is bounded by Observable<FeedAction>, so the router can return any handler's result as that
 * type.
 */
abstract class ComponentActionHandler2<Result : Observable<FeedAction>> {
    /**
     * @return true if this handles [ComponentAction], false otherwise.
     */
    abstract fun canHandle(componentAction: ComponentAction): Boolean
    /**
     * Given a [ComponentAction] executes this method. Possibly returns a [FeedAction] that will affect the
     * model from list of view models.
     */
    abstract fun handle(componentAction: ComponentAction): Result
}
