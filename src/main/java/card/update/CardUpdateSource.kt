/*
 * Contract for card-update streams per subscribed event, with unsubscribe and reset operations.
 */
package card.update

import com.evtetec.model.core.IssueCrop as FastcastEvent
import io.reactivex.Observable

interface CardUpdateSource {

    fun subscribe(subscriptionInfo: FastcastEvent): Observable<CardUpdate>
    fun unsubscribe(subscriptionInfo: FastcastEvent)
    fun reset()

}
