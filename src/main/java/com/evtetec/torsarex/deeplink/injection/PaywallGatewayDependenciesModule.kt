/*
 * Builds the paywall gateway's dependencies from the navigator and service subcomponents: three
 * navigators, the entitlement repository, CodeHolder and a two-argument callback that reacts to
 * authentication.
 */
package com.evtetec.torsarex.deeplink.injection

import com.evtetec.dtci.cuento.core.paywallgateway.PaywallGatewayDependencies
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.navigation.ActivityArguments
import paywall2.CodeHolder

class PaywallGatewayDependenciesModule {

    /**
     * Each call creates a new instance; three navigators are fetched when this method runs, while
     * activityNavigator is fetched only when the callback fires.
     */
    fun providesDependencies(
        navigatorSubcomponent: NavigatorSubcomponent,
        service: ServiceSubcomponent
    ): PaywallGatewayDependencies {
        return PaywallGatewayDependencies(
            navigatorSubcomponent.mainNavigator(),
            navigatorSubcomponent.externalWebViewNavigator(),
            navigatorSubcomponent.paywallActivityNavigator(),
            service.entitlementRepository,
            CodeHolder,
        ) { _, isAuthenticated ->
            // Once the user is authenticated, continue to the home screen
            if (isAuthenticated) {
                // Nothing happens when the user is not authenticated, and the callback's first
                // argument is ignored.
                navigatorSubcomponent.activityNavigator().navigate(ActivityArguments.Home())
            }
        }
    }
}
