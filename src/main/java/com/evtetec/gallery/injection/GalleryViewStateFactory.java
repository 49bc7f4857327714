/*
 * Supplies an AvailabilityCheck taken from getBookmarkPredicate on the held
 * ImageGalleryDependencies, asked again on each get().
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.view.AvailabilityCheck;

public final class GalleryViewStateFactory implements dagger.internal.Factory<AvailabilityCheck> {
    private final ImageGalleryDependencies component;

    public GalleryViewStateFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static GalleryViewStateFactory create(ImageGalleryDependencies component) {
        return new GalleryViewStateFactory(component);
    }

    /**
     * Returns the component's value unchanged unless it is null, in which case
     * checkNotNullFromProvides throws a NullPointerException.
     */
    public static AvailabilityCheck proxyProvideViewState(ImageGalleryDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBookmarkPredicate());
    }

    @Override
    public AvailabilityCheck get() {
        return proxyProvideViewState(component);
    }
}
