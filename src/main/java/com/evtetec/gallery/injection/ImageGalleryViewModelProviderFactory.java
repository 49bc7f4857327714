/*
 * Builds an ImageGalleryViewModel by passing seven values to
 * ImageGalleryViewModelModule.provideViewModel: a FragmentActivity, a result factory, a view state
 * factory, a ViewEffectReducer, an ImageGalleryViewState, an error handler and a
 * BreadcrumbListener. Each value comes from its own provider, and the providers are read in that
 * order on every get(), so no value is held between calls. Only the module's result is checked for
 * null.
 */
package com.evtetec.gallery.injection;

import app.fragment.viewmodel.BreadcrumbListener;

import com.evtetec.gallery.viewmodel.ImageGalleryResultFactory;
import com.evtetec.gallery.viewmodel.ImageGalleryViewModel;
import com.evtetec.gallery.viewmodel.ImageGalleryViewState;
import com.evtetec.gallery.viewmodel.ImageGalleryViewStateFactory;
import com.evtetec.gallery.viewmodel.ViewEffectReducer;

public final class ImageGalleryViewModelProviderFactory implements dagger.internal.Factory<ImageGalleryViewModel> {
    private final ImageGalleryViewModelModule module;

    /**
     * Supplies the FragmentActivity, which is handed to provideViewModel as its first argument.
     */
    private final javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentProvider;

    /**
     * Supplies the ImageGalleryResultFactory, passed second.
     */
    private final javax.inject.Provider<ImageGalleryResultFactory> resultFactoryProvider;

    /**
     * Supplies the ImageGalleryViewStateFactory, passed third.
     */
    private final javax.inject.Provider<ImageGalleryViewStateFactory> viewStateFactoryProvider;

    /**
     * Supplies the ViewEffectReducer, passed fourth.
     */
    private final javax.inject.Provider<ViewEffectReducer> storeProvider;

    /**
     * Supplies the ImageGalleryViewState, passed fifth, right after the reducer.
     */
    private final javax.inject.Provider<ImageGalleryViewState> factoryProvider;

    /**
     * A Kotlin function type as seen from Java. It takes a String and a Throwable and returns
     * kotlin.Unit, so the view model can only hand errors to it and never gets a value back.
     */
    private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

    /**
     * Supplies the BreadcrumbListener, passed last.
     */
    private final javax.inject.Provider<BreadcrumbListener> modelProvider;

    public ImageGalleryViewModelProviderFactory(ImageGalleryViewModelModule module,
            javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentProvider, javax.inject.Provider<ImageGalleryResultFactory> resultFactoryProvider,
            javax.inject.Provider<ImageGalleryViewStateFactory> viewStateFactoryProvider,
            javax.inject.Provider<ViewEffectReducer> storeProvider,
            javax.inject.Provider<ImageGalleryViewState> factoryProvider,
            javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
            javax.inject.Provider<BreadcrumbListener> modelProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.storeProvider = storeProvider;
        this.factoryProvider = factoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.modelProvider = modelProvider;
    }

    public static ImageGalleryViewModelProviderFactory create(ImageGalleryViewModelModule module,
            javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentProvider, javax.inject.Provider<ImageGalleryResultFactory> resultFactoryProvider,
            javax.inject.Provider<ImageGalleryViewStateFactory> viewStateFactoryProvider,
            javax.inject.Provider<ViewEffectReducer> storeProvider,
            javax.inject.Provider<ImageGalleryViewState> factoryProvider,
            javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
            javax.inject.Provider<BreadcrumbListener> modelProvider) {
        return new ImageGalleryViewModelProviderFactory(module, fragmentProvider, resultFactoryProvider,
                viewStateFactoryProvider, storeProvider, factoryProvider, errorHandlerProvider, modelProvider);
    }

    public static ImageGalleryViewModel proxyProvideViewModelProvider(ImageGalleryViewModelModule instance,
            androidx.fragment.app.FragmentActivity fragment, ImageGalleryResultFactory resultFactory,
            ImageGalleryViewStateFactory viewStateFactory, ViewEffectReducer viewEffectReducer,
            ImageGalleryViewState viewState,
            kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler, BreadcrumbListener model) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, resultFactory, viewStateFactory, viewEffectReducer,
                viewState, errorHandler, model));
    }

    @Override
    public ImageGalleryViewModel get() {
        // Arguments are evaluated left to right, so fragmentProvider is read first and
        // modelProvider last. None of the seven values is null-checked before provideViewModel
        // sees it.
        return proxyProvideViewModelProvider(module, fragmentProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), storeProvider.get(), factoryProvider.get(), errorHandlerProvider.get(), modelProvider.get());
    }
}
