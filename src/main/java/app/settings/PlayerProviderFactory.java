/*
 * Supplies a SettingsResponse, taken from the dependencies' getService, as a Dagger Factory whose
 * get goes through the static providePlayer.
 */
package app.settings;

import settings.SettingsResponse;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerProviderFactory implements Factory<SettingsResponse> {
    private final SettingsDependencies dependencies;

    public PlayerProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static PlayerProviderFactory create(SettingsDependencies dependencies) {
        return new PlayerProviderFactory(dependencies);
    }

    public static SettingsResponse providePlayer(SettingsDependencies dependencies) {
        // checkNotNull rejects a null service with a NullPointerException before it is returned.
        return Preconditions.checkNotNull(dependencies.getService());
    }

    @Override
    public SettingsResponse get() {
        return providePlayer(dependencies);
    }
}
