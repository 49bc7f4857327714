package com.evtetec.gallery.injection;

/**
 * Builds the ImageGalleryPresenterComponent through the component factory, from a presenter
 * Builder and the gallery dependencies.
 */
public final class ImageGalleryPresenterFactory implements dagger.internal.Factory<ImageGalleryPresenterComponent> {
    private final ImageGalleryComponentFactory module;

    private final javax.inject.Provider<ImageGalleryPresenterComponent.Builder> argsProvider;

    private final javax.inject.Provider<ImageGalleryDependencies> componentProvider;

    public ImageGalleryPresenterFactory(ImageGalleryComponentFactory module,
            javax.inject.Provider<ImageGalleryPresenterComponent.Builder> argsProvider,
            javax.inject.Provider<ImageGalleryDependencies> componentProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
        this.componentProvider = componentProvider;
    }

    public static ImageGalleryPresenterFactory create(ImageGalleryComponentFactory module,
                                                      javax.inject.Provider<ImageGalleryPresenterComponent.Builder> argsProvider,
                                                      javax.inject.Provider<ImageGalleryDependencies> componentProvider) {
        return new ImageGalleryPresenterFactory(module, argsProvider, componentProvider);
    }

    public static ImageGalleryPresenterComponent proxyProvidePresenter(ImageGalleryComponentFactory instance,
                                                                       ImageGalleryPresenterComponent.Builder args,
                                                                       ImageGalleryDependencies component) {
        // instance.create is the component factory's own method. It is not this class's static
        // create, which only builds the factory.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.create(args, component));
    }

    @Override
    public ImageGalleryPresenterComponent get() {
        // The Builder and the dependencies are fetched on every get(), so each call reaches create
        // with whatever those providers return then.
        return proxyProvidePresenter(module, argsProvider.get(), componentProvider.get());
    }
}
