package app.image;

import com.evtetec.dtci.cuento.glide.core.GlideModule;
import dagger.MembersInjector;

public final class GlideModuleMembersInjector implements
        MembersInjector<GlideModule> {

    public static void injectMembers(GlideModule instance,
            ImageDependencies serviceSubcomponent) {
        // Writes the field directly and overwrites any earlier value. A null argument is stored as
        // is.
        instance.serviceSubcomponent = serviceSubcomponent;
    }
}
