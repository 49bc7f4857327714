package app.paywall

import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ActivityNavigatorD
import stub.navigate

class ActivityArgumentsHandler : ActivityNavigatorD {
    /**
     * The Splash arguments are never read, so every call behaves identically.
     */
    override fun handleArguments(arguments: ActivityArguments.Splash) {
        // navigate() never returns normally
        navigate()
    }
}
