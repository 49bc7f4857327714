/*
 * Supplies a VideoPlayerComponent by calling createComponent on the VideoPlayerComponentFactory
 * stored in the module field. It passes three values drawn from providers: a
 * VideoPlayerComponent.Builder, the owning MediaPlayerFragment and the VideoPlayerDependencies.
 * Construction only stores the providers; the component is built only when get() runs.
 */
package com.evtetec.media.video.injection;

import player.fragments.MediaPlayerFragment;
import javax.inject.Provider;

public final class VideoPlayerProvider implements dagger.internal.Factory<VideoPlayerComponent> {
    private final VideoPlayerComponentFactory module;
    private final Provider<VideoPlayerComponent.Builder> argsProvider;
    private final Provider<MediaPlayerFragment> ownerProvider;
    private final Provider<VideoPlayerDependencies> dependenciesProvider;
    public VideoPlayerProvider(VideoPlayerComponentFactory module, Provider<VideoPlayerComponent.Builder> argsProvider, Provider<MediaPlayerFragment> ownerProvider, Provider<VideoPlayerDependencies> dependenciesProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
        this.ownerProvider = ownerProvider;
        this.dependenciesProvider = dependenciesProvider;
    }
    public static VideoPlayerProvider create(VideoPlayerComponentFactory module, Provider<VideoPlayerComponent.Builder> argsProvider, Provider<MediaPlayerFragment> ownerProvider, Provider<VideoPlayerDependencies> dependenciesProvider) {
        return new VideoPlayerProvider(module,argsProvider,ownerProvider,dependenciesProvider);
    }
    public static VideoPlayerComponent provideVideoPlayer(VideoPlayerComponentFactory instance, VideoPlayerComponent.Builder args, MediaPlayerFragment owner, VideoPlayerDependencies dependencies) {
        // Forwards builder, fragment and dependencies in that order. A null component raises a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createComponent(args,owner,dependencies));
    }
    @Override
    public VideoPlayerComponent get() {
        // Every get() resolves all three providers and asks createComponent again, so each call
        // can produce a separate component unless the factory reuses one.
        return provideVideoPlayer(module,argsProvider.get(),ownerProvider.get(),dependenciesProvider.get());
    }
}
