/*
 * Implements the splash-screen navigator contract, which receives splash activity arguments
 * through launch.
 */
package app.paywall

import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.SplashActivityNavigator

class ActivityArgumentsHandler : SplashActivityNavigator {
    override fun launch(arguments: ActivityArguments.Splash) {
        // TODO() never returns normally
        TODO()
    }
}
