/*
 * Creates an ImageGalleryComponent by calling create on an ImageGalleryComponentFactory with a
 * component Builder and the gallery dependencies. Each get() fetches both inputs afresh and calls
 * create again, so this class holds no component of its own.
 */
package com.evtetec.gallery.injection;

/**
 * Builds the ImageGalleryComponent through the component factory, from a presenter
 * Builder and the gallery dependencies.
 */
public final class ImageGalleryPresenterFactory implements dagger.internal.Factory<ImageGalleryComponent> {
    /**
     * The ImageGalleryComponentFactory whose create(args, component) builds each result.
     */
    private final ImageGalleryComponentFactory module;

    /**
     * Supplies the ImageGalleryComponent.Builder, passed as the first argument of create.
     */
    private final javax.inject.Provider<ImageGalleryComponent.Builder> argsProvider;

    /**
     * Supplies the ImageGalleryDependencies, passed as the second argument of create.
     */
    private final javax.inject.Provider<ImageGalleryDependencies> componentProvider;

    public ImageGalleryPresenterFactory(ImageGalleryComponentFactory module,
            javax.inject.Provider<ImageGalleryComponent.Builder> argsProvider,
            javax.inject.Provider<ImageGalleryDependencies> componentProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
        this.componentProvider = componentProvider;
    }

    public static ImageGalleryPresenterFactory create(ImageGalleryComponentFactory module,
                                                      javax.inject.Provider<ImageGalleryComponent.Builder> argsProvider,
                                                      javax.inject.Provider<ImageGalleryDependencies> componentProvider) {
        return new ImageGalleryPresenterFactory(module, argsProvider, componentProvider);
    }

    public static ImageGalleryComponent proxyProvidePresenter(ImageGalleryComponentFactory instance,
                                                                       ImageGalleryComponent.Builder args,
                                                                       ImageGalleryDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.create(args, component));
    }

    @Override
    public ImageGalleryComponent get() {
        // argsProvider is read before componentProvider. A null from create throws a
        // NullPointerException in checkNotNullFromProvides.
        return proxyProvidePresenter(module, argsProvider.get(), componentProvider.get());
    }
}
