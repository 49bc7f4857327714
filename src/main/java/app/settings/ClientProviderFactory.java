/*
 * Supplies the expressive components settings repository from SettingsDependencies as a Dagger
 * Factory. Each get calls the static provide method on the stored dependencies object.
 */
package app.settings;

import app.content2.ExpressiveComponentsSettingsPreferenceRepository;
import dagger.internal.Factory;

public final class ClientProviderFactory implements
        Factory<ExpressiveComponentsSettingsPreferenceRepository> {
    private final SettingsDependencies dependencies;

    public ClientProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static ClientProviderFactory create(SettingsDependencies dependencies) {
        return new ClientProviderFactory(dependencies);
    }

    public static ExpressiveComponentsSettingsPreferenceRepository provideClient(
            SettingsDependencies dependencies) {
        // There is no null check here, so a null from the getter reaches the caller unchanged.
        return dependencies.getExpressiveComponentsSettingsPreferenceRepository();
    }

    @Override
    public ExpressiveComponentsSettingsPreferenceRepository get() {
        return provideClient(dependencies);
    }
}
