/*
 * Assembles the VideoPlayerDependencies bundle for the fullscreen player from five inputs: a
 * TelemetryComponent, a MediaPlayerSubcomponent, a ServiceSubcomponent, a
 * FragmentNavigatorSubcomponent and a DefaultMediaPlayerRepository. get() resolves each one from
 * its provider and passes them through the static proxy to the module's
 * createVideoPlayerDependencies, while create() wraps the constructor. Two of the inputs are types
 * that other factories here produce: the navigator subcomponent from FullscreenComponentFactory
 * and the repository from MediaPlayerRepositoryFactory.
 */
package bralevo;

import com.evtetec.media.player.creation.repository.DefaultMediaPlayerRepository;
import com.evtetec.media.video.injection.VideoPlayerDependencies;
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.media.injection.FullScreenVideoPlayerFragmentDependencyModule;
import com.evtetec.torsarex.media.injection.MediaPlayerSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerDependenciesFactory implements Factory<VideoPlayerDependencies> {
    private final FullScreenVideoPlayerFragmentDependencyModule module;
    private final Provider<TelemetryComponent> telemetryComponentProvider;
    private final Provider<MediaPlayerSubcomponent> mediaPlayerSubcomponentProvider;
    /**
     * Four of the five providers yield component types, and their constructor order matches the
     * order of the module call's parameters one for one.
     */
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    private final Provider<FragmentNavigatorSubcomponent> fragmentNavigatorSubcomponentProvider;
    private final Provider<DefaultMediaPlayerRepository> repositoryProvider;

    public VideoPlayerDependenciesFactory(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, Provider<TelemetryComponent> provider, Provider<MediaPlayerSubcomponent> provider2, Provider<ServiceSubcomponent> provider3, Provider<FragmentNavigatorSubcomponent> provider4, Provider<DefaultMediaPlayerRepository> provider5) {
        this.module = fullScreenVideoPlayerFragmentDependencyModule;
        this.telemetryComponentProvider = provider;
        this.mediaPlayerSubcomponentProvider = provider2;
        this.serviceSubcomponentProvider = provider3;
        this.fragmentNavigatorSubcomponentProvider = provider4;
        this.repositoryProvider = provider5;
    }

    public static VideoPlayerDependenciesFactory create(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, Provider<TelemetryComponent> provider, Provider<MediaPlayerSubcomponent> provider2, Provider<ServiceSubcomponent> provider3, Provider<FragmentNavigatorSubcomponent> provider4, Provider<DefaultMediaPlayerRepository> provider5) {
        return new VideoPlayerDependenciesFactory(fullScreenVideoPlayerFragmentDependencyModule, provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Callers that already hold all five inputs can use this method without a factory instance.
     */
    public static VideoPlayerDependencies proxyProvideVideoPlayerDependencies(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, TelemetryComponent telemetryComponent, MediaPlayerSubcomponent mediaPlayerSubcomponent, ServiceSubcomponent serviceSubcomponent, FragmentNavigatorSubcomponent fragmentNavigatorSubcomponent, DefaultMediaPlayerRepository defaultMediaPlayerRepository) {
        // A null bundle from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(fullScreenVideoPlayerFragmentDependencyModule.createVideoPlayerDependencies(telemetryComponent, mediaPlayerSubcomponent, serviceSubcomponent, fragmentNavigatorSubcomponent, defaultMediaPlayerRepository));
    }

    @Override
    public VideoPlayerDependencies get() {
        // Arguments are evaluated left to right, so the telemetry component is resolved first and
        // the repository last. If any provider throws, the module is never called.
        return proxyProvideVideoPlayerDependencies(this.module, this.telemetryComponentProvider.get(), this.mediaPlayerSubcomponentProvider.get(), this.serviceSubcomponentProvider.get(), this.fragmentNavigatorSubcomponentProvider.get(), this.repositoryProvider.get());
    }
}
