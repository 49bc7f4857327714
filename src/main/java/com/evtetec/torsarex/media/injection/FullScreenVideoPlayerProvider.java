package com.evtetec.torsarex.media.injection;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies a MediaPlayerSubcomponent from FullScreenVideoPlayerFragmentDependencyModule. Nothing
 * is cached here, so every get() asks the module again.
 */
public final class FullScreenVideoPlayerProvider implements d_2<MediaPlayerSubcomponent> {
  private final FullScreenVideoPlayerFragmentDependencyModule module;

  private final b_2<TelemetryComponent> applicationDependencies;

  private final b_2<ServiceSubcomponent> mediaDependencies;

  private final b_2<MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder> playerFactory;

  public FullScreenVideoPlayerProvider(
      FullScreenVideoPlayerFragmentDependencyModule module,
      b_2<TelemetryComponent> applicationDependencies,
      b_2<ServiceSubcomponent> mediaDependencies,
      b_2<MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder> playerFactory) {
    this.module = module;
    this.applicationDependencies = applicationDependencies;
    this.mediaDependencies = mediaDependencies;
    this.playerFactory = playerFactory;
  }

  public static FullScreenVideoPlayerProvider create(
      FullScreenVideoPlayerFragmentDependencyModule module,
      b_2<TelemetryComponent> applicationDependencies,
      b_2<ServiceSubcomponent> mediaDependencies,
      b_2<MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder> playerFactory) {
    return new FullScreenVideoPlayerProvider(
        module, applicationDependencies, mediaDependencies, playerFactory);
  }

  /**
   * Takes values that are already resolved, so it can be called without holders. A null instance
   * throws NullPointerException before anything is built.
   */
  public static MediaPlayerSubcomponent proxyProvideFullScreenVideoPlayer(
      FullScreenVideoPlayerFragmentDependencyModule instance,
      final TelemetryComponent applicationDependencies,
      final ServiceSubcomponent mediaDependencies,
      MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder playerFactory) {
    return f_2.e(
        instance.provideFullScreenVideoPlayer(
            applicationDependencies,
            mediaDependencies,
            playerFactory));
  }

  @Override
  public MediaPlayerSubcomponent get() {
    // The three holders are resolved left to right before the module runs. If one throws, the
    // later ones are never resolved.
    return proxyProvideFullScreenVideoPlayer(
        module, applicationDependencies.get(), mediaDependencies.get(), playerFactory.get());
  }
}
