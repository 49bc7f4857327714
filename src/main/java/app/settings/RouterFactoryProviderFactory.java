/*
 * Supplies the IdentityActivityNavigator returned by the dependencies' identity navigator getter,
 * as a Dagger Factory. get, create and provideRouterFactory all work through the stored or passed
 * dependencies.
 */
package app.settings;

import com.evtetec.navigation.IdentityActivityNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterFactoryProviderFactory implements Factory<IdentityActivityNavigator> {
    private final SettingsDependencies dependencies;

    public RouterFactoryProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static RouterFactoryProviderFactory create(SettingsDependencies dependencies) {
        return new RouterFactoryProviderFactory(dependencies);
    }

    public static IdentityActivityNavigator provideRouterFactory(SettingsDependencies dependencies) {
        // checkNotNull throws NullPointerException if the identity navigator is null.
        return Preconditions.checkNotNull(dependencies.getIdentityNavigator());
    }

    @Override
    public IdentityActivityNavigator get() {
        return provideRouterFactory(dependencies);
    }
}
