/*
 * Sets the serviceSubcomponent field of a GlideModule from a Provider of ImageDependencies. The
 * instance method pulls one value from the provider on each call and then delegates to the static
 * overload. Callers that already hold a value can call that overload directly.
 */
package app.image;

import com.evtetec.dtci.cuento.glide.core.GlideModule;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GlideModuleMembersInjector implements
        MembersInjector<GlideModule> {
    private final Provider<ImageDependencies> serviceSubcomponentProvider;

    public GlideModuleMembersInjector(Provider<ImageDependencies> serviceSubcomponentProvider) {
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    }

    public static MembersInjector<GlideModule> create(
            Provider<ImageDependencies> serviceSubcomponentProvider) {
        return new GlideModuleMembersInjector(serviceSubcomponentProvider);
    }

    @Override
    public void injectMembers(GlideModule instance) {
        injectMembers(instance, serviceSubcomponentProvider.get());
    }

    public static void injectMembers(GlideModule instance,
            ImageDependencies serviceSubcomponent) {
        // A plain field write that overwrites any earlier value.
        instance.serviceSubcomponent = serviceSubcomponent;
    }
}
