package ui.layout;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutComponent2;
import dagger.MembersInjector;

public final class LayoutMembersInjector implements MembersInjector<LayoutActivity> {

    /**
     * The activity's injectDependencies does the actual binding. Neither argument is null-checked
     * here.
     */
    public static void injectMembers(LayoutActivity instance, EntityLayoutComponent2 injector) {
        instance.injectDependencies(injector);
    }
}
