package app.eltera

import android.net.Uri
import app.card2.ComponentAction
import com.evtetec.prinotia.viewmodel.FeedAction
import com.evtetec.extension.rx.justFlowable
import hs.p_2

class UriActionHandler : ComponentActionHandler2<p_2<FeedAction>>() {

    /**
     * Accepts any Uri other than Uri.EMPTY, so it also matches actions the host-specific handlers
     * accept.
     */
    override fun canHandle(componentAction: ComponentAction): Boolean =
        componentAction.uri != Uri.EMPTY

    override fun handle(componentAction: ComponentAction): p_2<FeedAction> = justFlowable(
        FeedAction.Navigate(
            componentAction = componentAction
        )
    )
}
