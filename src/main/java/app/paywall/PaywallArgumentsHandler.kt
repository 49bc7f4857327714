package app.paywall

import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallActivityNavigator
import stub.navigate

/**
 * The arguments are ignored, so every Paywall arguments value leads to the same call.
 */
class PaywallArgumentsHandler : PaywallActivityNavigator {
    override fun handleArguments(arguments: ActivityArguments.Paywall) {
        // navigate() never returns normally
        navigate()
    }
}
