/*
 * Supplies a UrlProvider by calling getMeteringRepository on the held ImageGalleryDependencies on
 * every get().
 */
package com.evtetec.gallery.injection;

import app.content.UrlProvider;

public final class UrlProviderFactory implements dagger.internal.Factory<UrlProvider> {
    private final ImageGalleryDependencies component;

    public UrlProviderFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static UrlProviderFactory create(ImageGalleryDependencies component) {
        return new UrlProviderFactory(component);
    }

    /**
     * The component's result is returned as a UrlProvider once checkNotNullFromProvides confirms
     * it is not null; a null throws a NullPointerException.
     */
    public static UrlProvider proxyProvideUrlProvider(ImageGalleryDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getMeteringRepository());
    }

    @Override
    public UrlProvider get() {
        return proxyProvideUrlProvider(component);
    }
}
