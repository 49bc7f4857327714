/*
 * Builds a MediaPlayerSubcomponent on each get() call by passing a TelemetryComponent, a
 * ServiceSubcomponent and a MediaPlayerSubcomponentBuilder to the module's
 * buildMediaPlayerSubcomponent. All three holders are resolved in get() before the module runs.
 * The static proxyProvideFullScreenVideoPlayer makes the module call and rejects a null result. No
 * instance is cached, so every call asks the module again.
 */
package com.evtetec.torsarex.media.injection;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FullScreenVideoPlayerProvider implements Factory<MediaPlayerSubcomponent> {
  private final FullScreenVideoPlayerFragmentDependencyModule module;

  private final Provider<TelemetryComponent> applicationDependencies;

  private final Provider<ServiceSubcomponent> mediaDependencies;

  /**
   * Holder of the builder the module receives; resolved last in get().
   */
  private final Provider<MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder> playerFactory;

  public FullScreenVideoPlayerProvider(
      FullScreenVideoPlayerFragmentDependencyModule module,
      Provider<TelemetryComponent> applicationDependencies,
      Provider<ServiceSubcomponent> mediaDependencies,
      Provider<MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder> playerFactory) {
    this.module = module;
    this.applicationDependencies = applicationDependencies;
    this.mediaDependencies = mediaDependencies;
    this.playerFactory = playerFactory;
  }

  public static FullScreenVideoPlayerProvider create(
      FullScreenVideoPlayerFragmentDependencyModule module,
      Provider<TelemetryComponent> applicationDependencies,
      Provider<ServiceSubcomponent> mediaDependencies,
      Provider<MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder> playerFactory) {
    return new FullScreenVideoPlayerProvider(
        module, applicationDependencies, mediaDependencies, playerFactory);
  }

  public static MediaPlayerSubcomponent proxyProvideFullScreenVideoPlayer(
      FullScreenVideoPlayerFragmentDependencyModule instance,
      final TelemetryComponent applicationDependencies,
      final ServiceSubcomponent mediaDependencies,
      MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder playerFactory) {
    // A null from buildMediaPlayerSubcomponent becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.buildMediaPlayerSubcomponent(
            applicationDependencies,
            mediaDependencies,
            playerFactory));
  }

  /**
   * Resolution order is applicationDependencies, mediaDependencies, playerFactory; an exception
   * from one stops the later ones and the module call.
   */
  @Override
  public MediaPlayerSubcomponent get() {
    return proxyProvideFullScreenVideoPlayer(
        module, applicationDependencies.get(), mediaDependencies.get(), playerFactory.get());
  }
}
