package com.evtetec.gallery.injection;

import com.squareup.moshi.Moshi;

/**
 * Supplies the component's Moshi from getMoshi. Each get() forwards to the component, and this class
 * keeps no copy.
 */
public final class MoshiFactory implements dagger.internal.Factory<Moshi> {
    private final ImageGalleryDependencies component;

    public MoshiFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static MoshiFactory create(ImageGalleryDependencies component) {
        return new MoshiFactory(component);
    }

    public static Moshi proxyProvideMoshi(ImageGalleryDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getMoshi());
    }

    @Override
    public Moshi get() {
        return proxyProvideMoshi(component);
    }
}
