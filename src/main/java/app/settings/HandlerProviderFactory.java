/*
 * Supplies a CastSettingsUpdater as a Dagger Factory, taken from the cast settings preference
 * repository getter of the stored dependencies on each get.
 */
package app.settings;

import app.content2.CastSettingsUpdater;
import dagger.internal.Factory;

public final class HandlerProviderFactory implements Factory<CastSettingsUpdater> {
    private final SettingsDependencies dependencies;

    public HandlerProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static HandlerProviderFactory create(SettingsDependencies dependencies) {
        return new HandlerProviderFactory(dependencies);
    }

    public static CastSettingsUpdater provideHandler(SettingsDependencies dependencies) {
        // The value is returned without a null check, so a null from the getter passes through.
        return dependencies.getCastSettingsPreferenceRepository();
    }

    @Override
    public CastSettingsUpdater get() {
        return provideHandler(dependencies);
    }
}
