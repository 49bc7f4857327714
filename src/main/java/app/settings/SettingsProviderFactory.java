/*
 * Supplies the EnvironmentSettingsRepository held by SettingsDependencies as a Dagger Factory.
 * create builds an instance around the dependencies, and each get calls the static provideSettings
 * on them.
 */
package app.settings;

import com.evtetec.settings.data.EnvironmentSettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsProviderFactory implements Factory<EnvironmentSettingsRepository> {
    private final SettingsDependencies dependencies;

    public SettingsProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static SettingsProviderFactory create(SettingsDependencies dependencies) {
        return new SettingsProviderFactory(dependencies);
    }

    public static EnvironmentSettingsRepository provideSettings(SettingsDependencies dependencies) {
        // A null from the getter triggers a NullPointerException through checkNotNull.
        return Preconditions.checkNotNull(dependencies.getEnvironmentSettingsRepository());
    }

    @Override
    public EnvironmentSettingsRepository get() {
        return provideSettings(dependencies);
    }
}
