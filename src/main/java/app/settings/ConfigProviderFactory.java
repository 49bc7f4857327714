/*
 * Supplies a TestAdsSettings as a Dagger Factory, read from the dependencies' ads settings
 * preference repository getter on every get.
 */
package app.settings;

import app.content2.TestAdsSettings;
import dagger.internal.Factory;

public final class ConfigProviderFactory implements Factory<TestAdsSettings> {
    private final SettingsDependencies dependencies;

    public ConfigProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static ConfigProviderFactory create(SettingsDependencies dependencies) {
        return new ConfigProviderFactory(dependencies);
    }

    public static TestAdsSettings provideConfig(SettingsDependencies dependencies) {
        // The getter's value is typed as TestAdsSettings and returned without a null check.
        return dependencies.getAdsSettingsPreferenceRepository();
    }

    @Override
    public TestAdsSettings get() {
        return provideConfig(dependencies);
    }
}
