/*
 * Injects a LayoutActivity by handing it an EntityLayoutComponent2 from a Provider. The activity's
 * own injectDependencies decides what to take from that component.
 */
package ui.layout;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutComponent2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LayoutMembersInjector implements MembersInjector<LayoutActivity> {
    private final Provider<EntityLayoutComponent2> injectorProvider;

    public LayoutMembersInjector(Provider<EntityLayoutComponent2> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    @Override
    public void injectMembers(LayoutActivity instance) {
        // Makes one provider get per injection, then calls the static overload.
        injectMembers(instance, injectorProvider.get());
    }

    public static void injectMembers(LayoutActivity instance, EntityLayoutComponent2 injector) {
        instance.injectDependencies(injector);
    }
}
