package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.PaywallActivityNavigator;

public final class NavigationHostFactory implements gs.d_2<PaywallActivityNavigator> {
    /**
     * Static only: maps to the module's paywallNavigator, with no inputs.
     */
    public static PaywallActivityNavigator provideNavigationHost(NavigationModule instance) {
        return gs.f_2.e(instance.paywallNavigator());
    }
}
