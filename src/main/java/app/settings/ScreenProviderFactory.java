/*
 * Supplies the SoftwareLicenseActivityNavigator from the software license navigator getter of
 * SettingsDependencies as a Dagger Factory. Each get reads the getter again instead of keeping a
 * copy.
 */
package app.settings;

import com.evtetec.navigation.SoftwareLicenseActivityNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenProviderFactory implements Factory<SoftwareLicenseActivityNavigator> {
    private final SettingsDependencies dependencies;

    public ScreenProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static ScreenProviderFactory create(SettingsDependencies dependencies) {
        return new ScreenProviderFactory(dependencies);
    }

    public static SoftwareLicenseActivityNavigator provideScreen(SettingsDependencies dependencies) {
        // checkNotNull throws NullPointerException when the navigator is null.
        return Preconditions.checkNotNull(dependencies.getSoftwareLicenseNavigator());
    }

    @Override
    public SoftwareLicenseActivityNavigator get() {
        return provideScreen(dependencies);
    }
}
