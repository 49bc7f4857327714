/*
 * Supplies a BreadcrumbListener by calling getBreadCrumber on the held ImageGalleryDependencies
 * each time get() runs. Nothing is stored here beyond the component.
 */
package com.evtetec.gallery.injection;

import app.fragment.viewmodel.BreadcrumbListener;

public final class BreadcrumbListenerFactory implements dagger.internal.Factory<BreadcrumbListener> {
    private final ImageGalleryDependencies component;

    public BreadcrumbListenerFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static BreadcrumbListenerFactory create(ImageGalleryDependencies component) {
        return new BreadcrumbListenerFactory(component);
    }

    /**
     * A null from getBreadCrumber ends in a NullPointerException from checkNotNullFromProvides
     * instead of reaching the class that receives it.
     */
    public static BreadcrumbListener proxyProvideBreadcrumbListener(ImageGalleryDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
    }

    @Override
    public BreadcrumbListener get() {
        return proxyProvideBreadcrumbListener(component);
    }
}
