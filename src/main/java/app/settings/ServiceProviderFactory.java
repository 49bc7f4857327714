/*
 * Supplies the BreadcrumbListener exposed by the dependencies' getBreadCrumber as a Dagger
 * Factory. get delegates to the static provideService.
 */
package app.settings;

import app.fragment.viewmodel.BreadcrumbListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements Factory<BreadcrumbListener> {
    private final SettingsDependencies dependencies;

    public ServiceProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static ServiceProviderFactory create(SettingsDependencies dependencies) {
        return new ServiceProviderFactory(dependencies);
    }

    public static BreadcrumbListener provideService(SettingsDependencies dependencies) {
        // checkNotNull makes a null listener fail with a NullPointerException at provision time.
        return Preconditions.checkNotNull(dependencies.getBreadCrumber());
    }

    @Override
    public BreadcrumbListener get() {
        return provideService(dependencies);
    }
}
