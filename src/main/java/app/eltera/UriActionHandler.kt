/*
 * Turns any action with a non-empty URI into one Navigate feed action.
 */
package app.eltera

import android.net.Uri
import app.card2.ComponentAction
import com.evtetec.prinotia.viewmodel.FeedAction
import io.reactivex.Observable

class UriActionHandler : ComponentActionHandler2<Observable<FeedAction>>() {

    /**
     * Since this accepts every non-empty URI, handlers routed after it see only Uri.EMPTY actions.
     */
    override fun canHandle(componentAction: ComponentAction): Boolean =
        componentAction.uri != Uri.EMPTY

    override fun handle(componentAction: ComponentAction): Observable<FeedAction> = Observable.just(
        FeedAction.Navigate(
            cardAction = componentAction
        )
    )
}
