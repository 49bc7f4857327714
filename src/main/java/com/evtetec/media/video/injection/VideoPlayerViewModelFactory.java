/*
 * Creates the VideoPlayerViewModel by passing a MediaPlayerFragment, a result factory, a reducer,
 * an action processor, an initial VideoPlayerViewState, an error callback and a BreadcrumbListener
 * to VideoPlayerViewModelModule.createVideoPlayerViewModel. Unlike its neighbours, it is bound to
 * VideoPlayerViewModelModule rather than the view or MVI module. The VideoPlayerViewState input is
 * the type MviViewModelFactory produces, so that factory's result can feed this one. get()
 * resolves the seven providers in field order on every call and the static method rejects a null
 * view model.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.video.viewmodel.VideoActionProcessor;
import com.evtetec.media.video.viewmodel.VideoPlayerReducer;
import com.evtetec.media.video.viewmodel.VideoPlayerResultFactory;
import com.evtetec.media.video.viewmodel.VideoPlayerViewModel;
import com.evtetec.media.video.viewmodel.VideoPlayerViewState;

import app.fragment.viewmodel.BreadcrumbListener;

import player.fragments.MediaPlayerFragment;

import javax.inject.Provider;

public final class VideoPlayerViewModelFactory implements dagger.internal.Factory<VideoPlayerViewModel> {
    private final VideoPlayerViewModelModule module;

    /**
     * This one yields the MediaPlayerFragment that is passed as fragment.
     */
    private final Provider<MediaPlayerFragment> fragmentProvider;

    /**
     * Supplies the VideoPlayerResultFactory passed as resultFactory; the provider is stored and
     * not called until get() runs.
     */
    private final Provider<VideoPlayerResultFactory> resultFactoryProvider;

    private final Provider<VideoPlayerReducer> reducerProvider;

    private final Provider<VideoActionProcessor> actionProcessorProvider;

    /**
     * Supplies the VideoPlayerViewState handed to createVideoPlayerViewModel as viewState.
     */
    private final Provider<VideoPlayerViewState> viewStateProvider;

    /**
     * Error callback of (String, Throwable) returning Unit, the same function type
     * VideoPlayerViewFactory takes.
     */
    private final Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

    private final Provider<BreadcrumbListener> breadcrumbListenerProvider;

    public VideoPlayerViewModelFactory(VideoPlayerViewModelModule module,
            Provider<MediaPlayerFragment> fragmentProvider,
            Provider<VideoPlayerResultFactory> resultFactoryProvider,
            Provider<VideoPlayerReducer> reducerProvider,
            Provider<VideoActionProcessor> actionProcessorProvider,
            Provider<VideoPlayerViewState> viewStateProvider,
            Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
            Provider<BreadcrumbListener> breadcrumbListenerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.reducerProvider = reducerProvider;
        this.actionProcessorProvider = actionProcessorProvider;
        this.viewStateProvider = viewStateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.breadcrumbListenerProvider = breadcrumbListenerProvider;
    }

    public static VideoPlayerViewModelFactory create(VideoPlayerViewModelModule module,
            Provider<MediaPlayerFragment> fragmentProvider,
            Provider<VideoPlayerResultFactory> resultFactoryProvider,
            Provider<VideoPlayerReducer> reducerProvider,
            Provider<VideoActionProcessor> actionProcessorProvider,
            Provider<VideoPlayerViewState> viewStateProvider,
            Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
            Provider<BreadcrumbListener> breadcrumbListenerProvider) {
        return new VideoPlayerViewModelFactory(module, fragmentProvider, resultFactoryProvider,
                reducerProvider, actionProcessorProvider, viewStateProvider, errorHandlerProvider,
                breadcrumbListenerProvider);
    }

    /**
     * Arguments reach createVideoPlayerViewModel in the order received, fragment first and
     * breadcrumbListener last; a null result throws via checkNotNullFromProvides.
     */
    public static VideoPlayerViewModel provideVideoPlayerViewModel(VideoPlayerViewModelModule module,
            MediaPlayerFragment fragment, VideoPlayerResultFactory resultFactory,
            VideoPlayerReducer reducer, VideoActionProcessor actionProcessor,
            VideoPlayerViewState viewState,
            kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler, BreadcrumbListener breadcrumbListener) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createVideoPlayerViewModel(fragment, resultFactory,
                reducer, actionProcessor, viewState, errorHandler, breadcrumbListener));
    }

    @Override
    public VideoPlayerViewModel get() {
        // Each call queries every provider again, fragmentProvider first, so a repeated get() asks
        // the module for another view model instead of returning a cached one.
        return provideVideoPlayerViewModel(module, fragmentProvider.get(), resultFactoryProvider.get(),
                reducerProvider.get(), actionProcessorProvider.get(), viewStateProvider.get(),
                errorHandlerProvider.get(), breadcrumbListenerProvider.get());
    }
}
