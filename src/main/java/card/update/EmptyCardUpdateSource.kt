package card.update

import com.evtetec.model.core.FastcastEvent
import hs.p_2

/**
 * Holds no subscriptions, so unsubscribe and reset have nothing to release.
 */
class EmptyCardUpdateSource : CardUpdateSource {

    override fun subscribe(subscriptionInfo: FastcastEvent): p_2<CardUpdate> =
        p_2.i0()

    override fun unsubscribe(subscriptionInfo: FastcastEvent) {
        // do nothing
    }

    override fun reset() {
        // do nothing
    }
}
