package app.eltera

import app.card2.ComponentAction
import com.evtetec.prinotia.viewmodel.FeedAction
import hs.p_2

/**
 * Result is bounded by p_2<FeedAction>, so the router can return any handler's result as that
 * type.
 */
abstract class ComponentActionHandler2<Result : p_2<FeedAction>> {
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
