/*
 * Supplies ComposeFeatureFlags as a Dagger Factory, read from the dependencies' compose settings
 * preference repository getter on each get.
 */
package app.settings;

import app.content2.ComposeFeatureFlags;
import dagger.internal.Factory;

public final class StoreProviderFactory implements Factory<ComposeFeatureFlags> {
    private final SettingsDependencies dependencies;

    public StoreProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static StoreProviderFactory create(SettingsDependencies dependencies) {
        return new StoreProviderFactory(dependencies);
    }

    public static ComposeFeatureFlags provideStore(SettingsDependencies dependencies) {
        // The value is returned without a null check, so a null reaches the caller.
        return dependencies.getComposeSettingsPreferenceRepository();
    }

    @Override
    public ComposeFeatureFlags get() {
        return provideStore(dependencies);
    }
}
