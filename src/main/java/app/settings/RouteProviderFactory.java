/*
 * Supplies the FeatureSettingsPreferenceRepository from SettingsDependencies as a Dagger Factory.
 * get calls the static provideRoute on each request.
 */
package app.settings;

import app.content2.FeatureSettingsPreferenceRepository;
import dagger.internal.Factory;

public final class RouteProviderFactory implements Factory<FeatureSettingsPreferenceRepository> {
    private final SettingsDependencies dependencies;

    public RouteProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static RouteProviderFactory create(SettingsDependencies dependencies) {
        return new RouteProviderFactory(dependencies);
    }

    public static FeatureSettingsPreferenceRepository provideRoute(
            SettingsDependencies dependencies) {
        // Unlike the providers that use checkNotNull, this one returns the getter's result
        // directly, so a null passes through to the caller.
        return dependencies.getFeatureSettingsPreferenceRepository();
    }

    @Override
    public FeatureSettingsPreferenceRepository get() {
        return provideRoute(dependencies);
    }
}
