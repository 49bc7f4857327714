package com.evtetec.gallery.injection;

import app.fragment.viewmodel.BreadcrumbListener;

import com.evtetec.gallery.viewmodel.ImageGalleryResultFactory;
import com.evtetec.gallery.viewmodel.ImageGalleryViewModel;
import com.evtetec.gallery.viewmodel.ImageGalleryViewState;
import com.evtetec.gallery.viewmodel.ImageGalleryViewStateFactory;
import com.evtetec.gallery.viewmodel.ViewEffectReducer;

/**
 * Builds the ImageGalleryViewModel from seven inputs: the fragment, the result factory and the
 * view-state factory, the ViewEffectReducer, an ImageGalleryViewState, the errorHandler value and
 * the BreadcrumbListener.
 */
public final class ImageGalleryViewModelProviderFactory implements gs.d_2<ImageGalleryViewModel> {
    private final ImageGalleryViewModelModule module;

    private final ws.b_2<androidx.fragment.app.j_2> fragmentProvider;

    private final ws.b_2<ImageGalleryResultFactory> resultFactoryProvider;

    private final ws.b_2<ImageGalleryViewStateFactory> viewStateFactoryProvider;

    private final ws.b_2<ViewEffectReducer> storeProvider;

    /**
     * This provides an ImageGalleryViewState value. The view-state factory comes from
     * viewStateFactoryProvider.
     */
    private final ws.b_2<ImageGalleryViewState> factoryProvider;

    private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

    /**
     * This provides the BreadcrumbListener, which is passed as the last argument to
     * createViewModel.
     */
    private final ws.b_2<BreadcrumbListener> modelProvider;

    public ImageGalleryViewModelProviderFactory(ImageGalleryViewModelModule module,
            ws.b_2<androidx.fragment.app.j_2> fragmentProvider, ws.b_2<ImageGalleryResultFactory> resultFactoryProvider,
            ws.b_2<ImageGalleryViewStateFactory> viewStateFactoryProvider,
            ws.b_2<ViewEffectReducer> storeProvider,
            ws.b_2<ImageGalleryViewState> factoryProvider,
            ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
            ws.b_2<BreadcrumbListener> modelProvider) {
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
            ws.b_2<androidx.fragment.app.j_2> fragmentProvider, ws.b_2<ImageGalleryResultFactory> resultFactoryProvider,
            ws.b_2<ImageGalleryViewStateFactory> viewStateFactoryProvider,
            ws.b_2<ViewEffectReducer> storeProvider,
            ws.b_2<ImageGalleryViewState> factoryProvider,
            ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
            ws.b_2<BreadcrumbListener> modelProvider) {
        return new ImageGalleryViewModelProviderFactory(module, fragmentProvider, resultFactoryProvider,
                viewStateFactoryProvider, storeProvider, factoryProvider, errorHandlerProvider, modelProvider);
    }

    /**
     * The arguments reach createViewModel by position, in the same order as they are declared
     * here. Reordering the parameters means reordering the module's parameters too.
     */
    public static ImageGalleryViewModel proxyProvideViewModelProvider(ImageGalleryViewModelModule instance,
            androidx.fragment.app.j_2 fragment, ImageGalleryResultFactory resultFactory,
            ImageGalleryViewStateFactory viewStateFactory, ViewEffectReducer viewEffectReducer,
            ImageGalleryViewState viewState,
            gt.p_2<String, Throwable, xs.m_2> errorHandler, BreadcrumbListener model) {
        return gs.f_2.e(instance.createViewModel(fragment, resultFactory, viewStateFactory, viewEffectReducer,
                viewState, errorHandler, model));
    }

    @Override
    public ImageGalleryViewModel get() {
        // Every get() resolves all seven providers, left to right. Each call therefore takes fresh
        // values unless a provider returns the same object.
        return proxyProvideViewModelProvider(module, fragmentProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), storeProvider.get(), factoryProvider.get(), errorHandlerProvider.get(), modelProvider.get());
    }
}
