package com.evtetec.gallery.injection;

import com.squareup.moshi.q_2;

/**
 * Supplies the component's q_2 from getMoshi. Each get() forwards to the component, and this class
 * keeps no copy.
 */
public final class MoshiFactory implements gs.d_2<q_2> {
    private final ImageGalleryDependencies component;

    public MoshiFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static MoshiFactory create(ImageGalleryDependencies component) {
        return new MoshiFactory(component);
    }

    public static q_2 proxyProvideMoshi(ImageGalleryDependencies instance) {
        return gs.f_2.e(instance.getMoshi());
    }

    @Override
    public q_2 get() {
        return proxyProvideMoshi(component);
    }
}
