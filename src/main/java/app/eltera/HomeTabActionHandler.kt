package app.eltera

import app.card2.ComponentAction
import com.evtetec.prinotia.viewmodel.FeedAction
import hs.p_2

class HomeTabActionHandler(
    private val homeTabRelay: io.reactivex.subjects.c_2<String>
) : ComponentActionHandler2<p_2<FeedAction>>() {

    override fun canHandle(componentAction: ComponentAction): Boolean {
        return componentAction.uri.host == "weather"
    }

    override fun handle(componentAction: ComponentAction): p_2<FeedAction>{
        // Pushes the Uri host, which is "weather" for actions accepted by canHandle; no FeedAction
        // is emitted.
        homeTabRelay.onNext(componentAction.uri.host ?: "")
        return p_2.empty()
    }
}
