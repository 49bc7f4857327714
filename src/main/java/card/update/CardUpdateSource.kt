package card.update

import com.evtetec.model.core.FastcastEvent
import hs.p_2

/**
 * Implementations turn a FastcastEvent into CardUpdate values; EmptyCardUpdateSource does nothing.
 */
interface CardUpdateSource {

    fun subscribe(subscriptionInfo: FastcastEvent): p_2<CardUpdate>
    fun unsubscribe(subscriptionInfo: FastcastEvent)
    fun reset()

}
