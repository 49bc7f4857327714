package ui.layout;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutComponent2;
import dagger.MembersInjector;

public final class SecondaryLayoutMembersInjector implements
        MembersInjector<LayoutFragment> {

    public static void injectMembers(LayoutFragment instance,
            EntityLayoutComponent2 injector) {
        // Same forwarding as the activity injector. The fragment receives the component unchecked.
        instance.injectDependencies(injector);
    }
}
