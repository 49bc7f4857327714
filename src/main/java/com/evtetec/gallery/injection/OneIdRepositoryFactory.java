/*
 * Supplies the OneIdRepository from getOneIdRepository on the held ImageGalleryDependencies,
 * calling it again each time get() runs.
 */
package com.evtetec.gallery.injection;

import com.evtetec.identity.oneid.OneIdRepository;

public final class OneIdRepositoryFactory implements dagger.internal.Factory<OneIdRepository> {
    private final ImageGalleryDependencies component;

    public OneIdRepositoryFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static OneIdRepositoryFactory create(ImageGalleryDependencies component) {
        return new OneIdRepositoryFactory(component);
    }

    /**
     * Callable with just the component. A null repository fails in checkNotNullFromProvides with a
     * NullPointerException.
     */
    public static OneIdRepository proxyProvideOneIdRepository(ImageGalleryDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getOneIdRepository());
    }

    @Override
    public OneIdRepository get() {
        return proxyProvideOneIdRepository(component);
    }
}
