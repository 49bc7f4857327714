/*
 * Supplies the DebugSettingsRepository held by SettingsDependencies as a Dagger Factory. get
 * delegates to the static provideRouter on each call.
 */
package app.settings;

import app.content2.DebugSettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterProviderFactory implements Factory<DebugSettingsRepository> {
    private final SettingsDependencies dependencies;

    public RouterProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static RouterProviderFactory create(SettingsDependencies dependencies) {
        return new RouterProviderFactory(dependencies);
    }

    public static DebugSettingsRepository provideRouter(SettingsDependencies dependencies) {
        // A null repository is rejected here by checkNotNull with a NullPointerException.
        return Preconditions.checkNotNull(dependencies.getDebugSettingsRepository());
    }

    @Override
    public DebugSettingsRepository get() {
        return provideRouter(dependencies);
    }
}
