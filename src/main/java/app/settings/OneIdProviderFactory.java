/*
 * Supplies the OneIdRepository held by SettingsDependencies as a Dagger Factory. Each get calls
 * the static provideOneId on the stored dependencies.
 */
package app.settings;

import com.evtetec.identity.oneid.OneIdRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneIdProviderFactory implements Factory<OneIdRepository> {
    private final SettingsDependencies dependencies;

    public OneIdProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static OneIdProviderFactory create(SettingsDependencies dependencies) {
        return new OneIdProviderFactory(dependencies);
    }

    public static OneIdRepository provideOneId(SettingsDependencies dependencies) {
        // A null from the getter becomes a NullPointerException thrown by checkNotNull.
        return Preconditions.checkNotNull(dependencies.getOneIdRepository());
    }

    @Override
    public OneIdRepository get() {
        return provideOneId(dependencies);
    }
}
