/*
 * Supplies a VideoActionProcessor built by VideoPlayerViewModelModule.createSideEffectFactory from
 * a MediaPlayerContextHolder, a PlayerEventStore and a CourierRepository. On each get() the three
 * inputs are taken from their providers and passed in that order. The static method lets callers
 * who already hold the values skip the providers.
 */
package com.evtetec.media.video.injection;

import app.media.context.MediaPlayerContextHolder;
import app.player.telemetry.CourierRepository;
import app.player4.PlayerEventStore;
import com.evtetec.media.video.viewmodel.VideoActionProcessor;
import javax.inject.Provider;

public final class VideoActionProcessorFactory implements dagger.internal.Factory<VideoActionProcessor> {
    private final VideoPlayerViewModelModule module;
    private final Provider<MediaPlayerContextHolder> contextProvider;
    private final Provider<PlayerEventStore> repositoryProvider;
    private final Provider<CourierRepository> analyticsProvider;
    public VideoActionProcessorFactory(VideoPlayerViewModelModule module, Provider<MediaPlayerContextHolder> contextProvider, Provider<PlayerEventStore> repositoryProvider, Provider<CourierRepository> analyticsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }
    public static VideoActionProcessorFactory create(VideoPlayerViewModelModule module, Provider<MediaPlayerContextHolder> contextProvider, Provider<PlayerEventStore> repositoryProvider, Provider<CourierRepository> analyticsProvider) {
        return new VideoActionProcessorFactory(module,contextProvider,repositoryProvider,analyticsProvider);
    }
    public static VideoActionProcessor provideVideoActionProcessor(VideoPlayerViewModelModule instance, MediaPlayerContextHolder context, PlayerEventStore repository, CourierRepository analytics) {
        // Whatever createSideEffectFactory returns is typed here as VideoActionProcessor. A null
        // return raises a NullPointerException instead of reaching the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSideEffectFactory(context,repository,analytics));
    }
    @Override
    public VideoActionProcessor get() {
        // context, repository and analytics are resolved in that order, once per get(), and no
        // result is cached between calls.
        return provideVideoActionProcessor(module,contextProvider.get(),repositoryProvider.get(),analyticsProvider.get());
    }
}
