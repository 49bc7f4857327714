/*
 * Supplies the ExternalWebViewActivityNavigator from SettingsDependencies as a Dagger Factory. get
 * delegates to the static provideNavigator, so the static and instance paths give the same result.
 */
package app.settings;

import com.evtetec.navigation.ExternalWebViewActivityNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorProviderFactory implements Factory<ExternalWebViewActivityNavigator> {
    private final SettingsDependencies dependencies;

    public NavigatorProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static NavigatorProviderFactory create(SettingsDependencies dependencies) {
        return new NavigatorProviderFactory(dependencies);
    }

    public static ExternalWebViewActivityNavigator provideNavigator(SettingsDependencies dependencies) {
        // checkNotNull enforces a non-null result and throws NullPointerException otherwise.
        return Preconditions.checkNotNull(dependencies.getExternalWebViewNavigator());
    }

    @Override
    public ExternalWebViewActivityNavigator get() {
        return provideNavigator(dependencies);
    }
}
