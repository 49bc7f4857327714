/*
 * Opens the paywall gateway for two hosts, both matched in any case. subscribe passes only its
 * request code, while interactive passes its own request code together with the whole deep link.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallGatewayNavigator

@JvmSuppressWildcards
class PaywallParser (paywallGatewayNavigator: PaywallGatewayNavigator) : DeepLinkParser<ActivityArguments.PaywallGateway, PaywallGatewayNavigator>(
        paywallGatewayNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.PaywallGateway? {
        if (PAYWALL_HOST.equals(deepLink.host, ignoreCase = true)) {
            return ActivityArguments.PaywallGateway(REQUEST_CODE_PAYWALL_SUBSCRIBE)
        } else if (PAYWALL_OFFER_HOST.equals(deepLink.host, ignoreCase = true)) {
            // The full Uri is passed on, so its path and query reach the gateway arguments
            // unchanged.
            return ActivityArguments.PaywallGateway(REQUEST_CODE_PAYWALL_OFFER, deepLink)
        }
        return null
    }

    companion object {

        private const val PAYWALL_HOST = "subscribe"
        private const val PAYWALL_OFFER_HOST = "interactive"
        /**
         * Fixed request codes, one per host, carried in the PaywallGateway arguments.
         */
        private const val REQUEST_CODE_PAYWALL_SUBSCRIBE = 5562
        private const val REQUEST_CODE_PAYWALL_OFFER = 5563
    }
}
