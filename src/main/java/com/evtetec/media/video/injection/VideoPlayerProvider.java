package com.evtetec.media.video.injection;

import player.fragments.MediaPlayerFragment;
import ws.b_2;

/**
 * Builds a VideoPlayerComponent through the module's createComponent from the builder args, the
 * owning MediaPlayerFragment and the dependencies.
 */
public final class VideoPlayerProvider implements gs.d_2<VideoPlayerComponent> {
    private final VideoPlayerComponentFactory module;
    private final b_2<VideoPlayerComponent.Builder> argsProvider;
    private final b_2<MediaPlayerFragment> ownerProvider;
    private final b_2<VideoPlayerDependencies> dependenciesProvider;
    public VideoPlayerProvider(VideoPlayerComponentFactory module, b_2<VideoPlayerComponent.Builder> argsProvider, b_2<MediaPlayerFragment> ownerProvider, b_2<VideoPlayerDependencies> dependenciesProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
        this.ownerProvider = ownerProvider;
        this.dependenciesProvider = dependenciesProvider;
    }
    public static VideoPlayerProvider create(VideoPlayerComponentFactory module, b_2<VideoPlayerComponent.Builder> argsProvider, b_2<MediaPlayerFragment> ownerProvider, b_2<VideoPlayerDependencies> dependenciesProvider) {
        return new VideoPlayerProvider(module,argsProvider,ownerProvider,dependenciesProvider);
    }
    public static VideoPlayerComponent provideVideoPlayer(VideoPlayerComponentFactory instance, VideoPlayerComponent.Builder args, MediaPlayerFragment owner, VideoPlayerDependencies dependencies) {
        return gs.f_2.e(instance.createComponent(args,owner,dependencies));
    }
    @Override
    public VideoPlayerComponent get() {
        return provideVideoPlayer(module,argsProvider.get(),ownerProvider.get(),dependenciesProvider.get());
    }
}
