/*
 * Gives static-only access to NavigationModule's paywallNavigator, returning a
 * PaywallActivityNavigator and throwing if it is null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.PaywallActivityNavigator;

public abstract class NavigationHostFactory implements dagger.internal.Factory<PaywallActivityNavigator> {
    public static PaywallActivityNavigator provideNavigationHost(NavigationModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.paywallNavigator());
    }
}
