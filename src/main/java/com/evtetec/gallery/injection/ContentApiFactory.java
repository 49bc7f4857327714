/*
 * Supplies the ContentApi that the held ImageGalleryDependencies returns from
 * getImageGalleryRepository, fetched anew on each get().
 */
package com.evtetec.gallery.injection;

import app.content.ContentApi;

public final class ContentApiFactory implements dagger.internal.Factory<ContentApi> {
    private final ImageGalleryDependencies component;

    public ContentApiFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static ContentApiFactory create(ImageGalleryDependencies component) {
        return new ContentApiFactory(component);
    }

    /**
     * Static entry point that get() also uses. A null result fails fast in
     * checkNotNullFromProvides with a NullPointerException.
     */
    public static ContentApi proxyProvideContentApi(ImageGalleryDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getImageGalleryRepository());
    }

    @Override
    public ContentApi get() {
        return proxyProvideContentApi(component);
    }
}
