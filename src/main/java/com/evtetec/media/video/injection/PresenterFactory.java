package com.evtetec.media.video.injection;

import com.evtetec.media.video.viewmodel.VideoActionProcessor;
import com.evtetec.media.video.viewmodel.VideoPlayerReducer;
import com.evtetec.media.video.viewmodel.VideoPlayerResultFactory;
import com.evtetec.media.video.viewmodel.VideoPlayerViewModel;
import com.evtetec.media.video.viewmodel.VideoPlayerViewState;

import app.fragment.viewmodel.BreadcrumbListener;

import player.fragments.MediaPlayerFragment;

import javax.inject.Provider;

/**
 * Builds a VideoPlayerViewModel through the module from seven injected inputs.
 */
public final class PresenterFactory implements dagger.internal.Factory<VideoPlayerViewModel> {
    private final VideoPlayerViewModelModule module;

    /**
     * The field names do not match what the fields carry. This one yields the MediaPlayerFragment
     * that is passed as fragment.
     */
    private final Provider<MediaPlayerFragment> eventsProvider;

    private final Provider<VideoPlayerResultFactory> resultFactoryProvider;

    /**
     * Yields the VideoPlayerReducer passed as reducer, not a view model.
     */
    private final Provider<VideoPlayerReducer> viewModelProvider;

    /**
     * Yields the VideoActionProcessor passed as actionProcessor, not a state.
     */
    private final Provider<VideoActionProcessor> stateProvider;

    /**
     * Yields the VideoPlayerViewState passed as viewState, not captions.
     */
    private final Provider<VideoPlayerViewState> captionsProvider;

    private final Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

    private final Provider<BreadcrumbListener> loggerProvider;

    public PresenterFactory(VideoPlayerViewModelModule module,
            Provider<MediaPlayerFragment> eventsProvider,
            Provider<VideoPlayerResultFactory> resultFactoryProvider,
            Provider<VideoPlayerReducer> viewModelProvider,
            Provider<VideoActionProcessor> stateProvider,
            Provider<VideoPlayerViewState> captionsProvider,
            Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
            Provider<BreadcrumbListener> loggerProvider) {
        this.module = module;
        this.eventsProvider = eventsProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewModelProvider = viewModelProvider;
        this.stateProvider = stateProvider;
        this.captionsProvider = captionsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.loggerProvider = loggerProvider;
    }

    public static PresenterFactory create(VideoPlayerViewModelModule module,
            Provider<MediaPlayerFragment> eventsProvider,
            Provider<VideoPlayerResultFactory> resultFactoryProvider,
            Provider<VideoPlayerReducer> viewModelProvider,
            Provider<VideoActionProcessor> stateProvider,
            Provider<VideoPlayerViewState> captionsProvider,
            Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
            Provider<BreadcrumbListener> loggerProvider) {
        return new PresenterFactory(module, eventsProvider, resultFactoryProvider,
                viewModelProvider, stateProvider, captionsProvider, errorHandlerProvider,
                loggerProvider);
    }

    public static VideoPlayerViewModel providePresenter(VideoPlayerViewModelModule module,
            MediaPlayerFragment fragment, VideoPlayerResultFactory resultFactory,
            VideoPlayerReducer reducer, VideoActionProcessor actionProcessor,
            VideoPlayerViewState viewState,
            kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler, BreadcrumbListener logger) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createVideoPlayerViewModel(fragment, resultFactory,
                reducer, actionProcessor, viewState, errorHandler, logger));
    }

    @Override
    public VideoPlayerViewModel get() {
        return providePresenter(module, eventsProvider.get(), resultFactoryProvider.get(),
                viewModelProvider.get(), stateProvider.get(), captionsProvider.get(),
                errorHandlerProvider.get(), loggerProvider.get());
    }
}
