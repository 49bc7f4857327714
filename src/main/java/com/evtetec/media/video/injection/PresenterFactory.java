package com.evtetec.media.video.injection;

import com.evtetec.media.video.viewmodel.VideoActionProcessor;
import com.evtetec.media.video.viewmodel.VideoPlayerReducer;
import com.evtetec.media.video.viewmodel.VideoPlayerResultFactory;
import com.evtetec.media.video.viewmodel.VideoPlayerViewModel;
import com.evtetec.media.video.viewmodel.VideoPlayerViewState;

import app.fragment.viewmodel.BreadcrumbListener;

import player.fragments.MediaPlayerFragment;

import ws.b_2;

/**
 * Builds a VideoPlayerViewModel through the module from seven injected inputs.
 */
public final class PresenterFactory implements gs.d_2<VideoPlayerViewModel> {
    private final VideoPlayerViewModelModule module;

    /**
     * The field names do not match what the fields carry. This one yields the MediaPlayerFragment
     * that is passed as fragment.
     */
    private final b_2<MediaPlayerFragment> eventsProvider;

    private final b_2<VideoPlayerResultFactory> resultFactoryProvider;

    /**
     * Yields the VideoPlayerReducer passed as reducer, not a view model.
     */
    private final b_2<VideoPlayerReducer> viewModelProvider;

    /**
     * Yields the VideoActionProcessor passed as actionProcessor, not a state.
     */
    private final b_2<VideoActionProcessor> stateProvider;

    /**
     * Yields the VideoPlayerViewState passed as viewState, not captions.
     */
    private final b_2<VideoPlayerViewState> captionsProvider;

    private final b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

    private final b_2<BreadcrumbListener> loggerProvider;

    public PresenterFactory(VideoPlayerViewModelModule module,
            b_2<MediaPlayerFragment> eventsProvider,
            b_2<VideoPlayerResultFactory> resultFactoryProvider,
            b_2<VideoPlayerReducer> viewModelProvider,
            b_2<VideoActionProcessor> stateProvider,
            b_2<VideoPlayerViewState> captionsProvider,
            b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
            b_2<BreadcrumbListener> loggerProvider) {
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
            b_2<MediaPlayerFragment> eventsProvider,
            b_2<VideoPlayerResultFactory> resultFactoryProvider,
            b_2<VideoPlayerReducer> viewModelProvider,
            b_2<VideoActionProcessor> stateProvider,
            b_2<VideoPlayerViewState> captionsProvider,
            b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
            b_2<BreadcrumbListener> loggerProvider) {
        return new PresenterFactory(module, eventsProvider, resultFactoryProvider,
                viewModelProvider, stateProvider, captionsProvider, errorHandlerProvider,
                loggerProvider);
    }

    public static VideoPlayerViewModel providePresenter(VideoPlayerViewModelModule module,
            MediaPlayerFragment fragment, VideoPlayerResultFactory resultFactory,
            VideoPlayerReducer reducer, VideoActionProcessor actionProcessor,
            VideoPlayerViewState viewState,
            gt.p_2<String, Throwable, xs.m_2> errorHandler, BreadcrumbListener logger) {
        return gs.f_2.e(module.createVideoPlayerViewModel(fragment, resultFactory,
                reducer, actionProcessor, viewState, errorHandler, logger));
    }

    @Override
    public VideoPlayerViewModel get() {
        return providePresenter(module, eventsProvider.get(), resultFactoryProvider.get(),
                viewModelProvider.get(), stateProvider.get(), captionsProvider.get(),
                errorHandlerProvider.get(), loggerProvider.get());
    }
}
