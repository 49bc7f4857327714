/*
 * Supplies the PaywallActivityNavigator from the paywall navigator getter of SettingsDependencies,
 * as a Dagger Factory. Both create and the constructor only store the dependencies for later get
 * calls.
 */
package app.settings;

import com.evtetec.navigation.PaywallActivityNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationRouteProviderFactory implements Factory<PaywallActivityNavigator> {
    private final SettingsDependencies dependencies;

    public NavigationRouteProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static NavigationRouteProviderFactory create(SettingsDependencies dependencies) {
        return new NavigationRouteProviderFactory(dependencies);
    }

    public static PaywallActivityNavigator provideNavigationRoute(SettingsDependencies dependencies) {
        // A null from the getter raises NullPointerException here.
        return Preconditions.checkNotNull(dependencies.getPaywallNavigator());
    }

    @Override
    public PaywallActivityNavigator get() {
        return provideNavigationRoute(dependencies);
    }
}
