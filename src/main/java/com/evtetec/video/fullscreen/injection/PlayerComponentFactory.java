/*
 * Each get() pulls a Builder and the dependencies object from their providers, in that order, and
 * hands both to the component factory's buildComponent; the factory object itself is fixed at
 * construction. A null component from buildComponent raises a NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a FullscreenVideoPlayerComponent, which buildComponent assembles from
 * a builder and the dependencies.
 */
public final class PlayerComponentFactory implements Factory<FullscreenVideoPlayerComponent> {
  /**
   * The only input not behind a Provider, so the same instance is reused unchanged across every
   * get().
   */
  private final FullscreenVideoPlayerComponentFactory componentFactory;

  /**
   * Queried on every get(); this class never keeps a builder between calls.
   */
  private final Provider<FullscreenVideoPlayerComponent.Builder> builderProvider;

  private final Provider<FullscreenVideoPlayerDependencies> dependenciesProvider;

  public PlayerComponentFactory(FullscreenVideoPlayerComponentFactory componentFactory,
      Provider<FullscreenVideoPlayerComponent.Builder> builderProvider,
      Provider<FullscreenVideoPlayerDependencies> dependenciesProvider) {
    this.componentFactory = componentFactory;
    this.builderProvider = builderProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static PlayerComponentFactory create(FullscreenVideoPlayerComponentFactory componentFactory,
      Provider<FullscreenVideoPlayerComponent.Builder> builderProvider,
      Provider<FullscreenVideoPlayerDependencies> dependenciesProvider) {
    return new PlayerComponentFactory(componentFactory, builderProvider, dependenciesProvider);
  }

  public static FullscreenVideoPlayerComponent providePlayerComponent(
      FullscreenVideoPlayerComponentFactory componentFactory,
      FullscreenVideoPlayerComponent.Builder builder, FullscreenVideoPlayerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(componentFactory.buildComponent(builder, dependencies));
  }

  @Override
  public FullscreenVideoPlayerComponent get() {
    // The builder is resolved before the dependencies because arguments evaluate left to right; an
    // exception from the builder provider skips the dependencies lookup.
    return providePlayerComponent(componentFactory, builderProvider.get(), dependenciesProvider.get());
  }
}
