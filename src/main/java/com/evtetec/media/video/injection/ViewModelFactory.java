package com.evtetec.media.video.injection;

import app.media.context.MediaPlayerContextHolder;
import app.player.telemetry.CourierRepository;
import app.player4.PlayerEventStore;
import com.evtetec.media.video.viewmodel.VideoActionProcessor;
import ws.b_2;

/**
 * Provides a VideoActionProcessor built by createSideEffectFactory, not a view model instance.
 */
public final class ViewModelFactory implements gs.d_2<VideoActionProcessor> {
    private final VideoPlayerViewModelModule module;
    private final b_2<MediaPlayerContextHolder> contextProvider;
    private final b_2<PlayerEventStore> repositoryProvider;
    private final b_2<CourierRepository> analyticsProvider;
    public ViewModelFactory(VideoPlayerViewModelModule module, b_2<MediaPlayerContextHolder> contextProvider, b_2<PlayerEventStore> repositoryProvider, b_2<CourierRepository> analyticsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }
    public static ViewModelFactory create(VideoPlayerViewModelModule module, b_2<MediaPlayerContextHolder> contextProvider, b_2<PlayerEventStore> repositoryProvider, b_2<CourierRepository> analyticsProvider) {
        return new ViewModelFactory(module,contextProvider,repositoryProvider,analyticsProvider);
    }
    /**
     * The three inputs go in this order: context holder, event store, courier repository. They are
     * fetched anew per get().
     */
    public static VideoActionProcessor provideVideoPlayerViewModel(VideoPlayerViewModelModule instance, MediaPlayerContextHolder context, PlayerEventStore repository, CourierRepository analytics) {
        return gs.f_2.e(instance.createSideEffectFactory(context,repository,analytics));
    }
    @Override
    public VideoActionProcessor get() {
        return provideVideoPlayerViewModel(module,contextProvider.get(),repositoryProvider.get(),analyticsProvider.get());
    }
}
