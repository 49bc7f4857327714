/*
 * Injects a LayoutFragment by passing it an EntityLayoutComponent2 obtained from a Provider. The
 * fragment's injectDependencies decides what to read from the component.
 */
package ui.layout;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutComponent2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SecondaryLayoutMembersInjector implements
        MembersInjector<LayoutFragment> {
    private final Provider<EntityLayoutComponent2> injectorProvider;

    public SecondaryLayoutMembersInjector(Provider<EntityLayoutComponent2> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    @Override
    public void injectMembers(LayoutFragment instance) {
        injectMembers(instance, injectorProvider.get());
    }

    public static void injectMembers(LayoutFragment instance,
            EntityLayoutComponent2 injector) {
        // This static path skips the provider and uses an injector the caller already holds.
        instance.injectDependencies(injector);
    }
}
