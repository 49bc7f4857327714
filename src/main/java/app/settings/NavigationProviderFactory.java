/*
 * Supplies the SubscriptionActivityNavigator returned by the dependencies' manage subscription
 * navigator getter, as a Dagger Factory. Every get calls that getter again on the stored
 * dependencies, with no caching.
 */
package app.settings;

import com.evtetec.navigation.SubscriptionActivityNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationProviderFactory implements Factory<SubscriptionActivityNavigator> {
    private final SettingsDependencies dependencies;

    public NavigationProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static NavigationProviderFactory create(SettingsDependencies dependencies) {
        return new NavigationProviderFactory(dependencies);
    }

    public static SubscriptionActivityNavigator provideNavigation(SettingsDependencies dependencies) {
        // checkNotNull turns a null navigator into an immediate NullPointerException.
        return Preconditions.checkNotNull(dependencies.getManageSubscriptionNavigator());
    }

    @Override
    public SubscriptionActivityNavigator get() {
        return provideNavigation(dependencies);
    }
}
