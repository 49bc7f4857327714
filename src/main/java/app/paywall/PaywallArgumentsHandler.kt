/*
 * Implements the paywall navigator contract, which receives paywall activity arguments through
 * launch.
 */
package app.paywall

import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallActivityNavigator

class PaywallArgumentsHandler : PaywallActivityNavigator {
    override fun launch(arguments: ActivityArguments.Paywall) {
        // TODO() never returns normally
        TODO()
    }
}
