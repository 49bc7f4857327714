package navigation

import app.card2.ComponentAction
import com.evtetec.libdeeplink.execution.DeepLinkFactory

/**
 * A navigator that sends the card to the deeplink factory as a default in case the
 * clicks/views aren't handled internally.
 *
 */
class DeepLinkNavigator(private val deepLinkFactory: DeepLinkFactory) : ExternalNavigator {
    /**
     * create returns null when no deep link fits the URI, and the action is then silently ignored.
     */
    override fun handle(componentAction: ComponentAction) {
        deepLinkFactory.create(
            componentAction.uri
        )?.invoke()
    }
}
