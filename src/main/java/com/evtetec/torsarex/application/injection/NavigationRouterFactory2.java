/*
 * Gives static-only access to NavigationModule's paywallGatewayNavigator, returning a
 * PaywallGatewayNavigator and throwing if it is null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.PaywallGatewayNavigator;

public abstract class NavigationRouterFactory2 implements dagger.internal.Factory<PaywallGatewayNavigator> {
    public static PaywallGatewayNavigator provideNavigationRouter(NavigationModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.paywallGatewayNavigator());
    }
}
