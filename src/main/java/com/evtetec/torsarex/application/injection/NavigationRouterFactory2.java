package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.PaywallGatewayNavigator;

public final class NavigationRouterFactory2 implements gs.d_2<PaywallGatewayNavigator> {
    /**
     * Static only: returns the module's paywall gateway navigator, with no inputs needed.
     */
    public static PaywallGatewayNavigator provideNavigationRouter(NavigationModule instance) {
        return gs.f_2.e(instance.paywallGatewayNavigator());
    }
}
