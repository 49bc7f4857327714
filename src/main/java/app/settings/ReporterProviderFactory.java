/*
 * Supplies the TokenStore exposed as the dependencies' token repository, as a Dagger Factory. get
 * delegates to the static provideReporter each time.
 */
package app.settings;

import app.token.TokenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReporterProviderFactory implements Factory<TokenStore> {
    private final SettingsDependencies dependencies;

    public ReporterProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static ReporterProviderFactory create(SettingsDependencies dependencies) {
        return new ReporterProviderFactory(dependencies);
    }

    public static TokenStore provideReporter(SettingsDependencies dependencies) {
        // A null token repository causes a NullPointerException here rather than being returned.
        return Preconditions.checkNotNull(dependencies.getTokenRepository());
    }

    @Override
    public TokenStore get() {
        return provideReporter(dependencies);
    }
}
