package com.evtetec.video.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite its name, supplies a FullscreenVideoPlayerComponent, which buildComponent assembles from
 * a builder and the dependencies.
 */
public final class InteractorFactory implements Factory<FullscreenVideoPlayerComponent> {
  private final FullscreenVideoPlayerComponentFactory componentFactory;

  private final Provider<FullscreenVideoPlayerComponent.Builder> builderProvider;

  private final Provider<FullscreenVideoPlayerDependencies> dependenciesProvider;

  public InteractorFactory(FullscreenVideoPlayerComponentFactory componentFactory,
      Provider<FullscreenVideoPlayerComponent.Builder> builderProvider,
      Provider<FullscreenVideoPlayerDependencies> dependenciesProvider) {
    this.componentFactory = componentFactory;
    this.builderProvider = builderProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static InteractorFactory create(FullscreenVideoPlayerComponentFactory componentFactory,
      Provider<FullscreenVideoPlayerComponent.Builder> builderProvider,
      Provider<FullscreenVideoPlayerDependencies> dependenciesProvider) {
    return new InteractorFactory(componentFactory, builderProvider, dependenciesProvider);
  }

  public static FullscreenVideoPlayerComponent provideInteractor(
      FullscreenVideoPlayerComponentFactory componentFactory,
      FullscreenVideoPlayerComponent.Builder builder, FullscreenVideoPlayerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(componentFactory.buildComponent(builder, dependencies));
  }

  @Override
  public FullscreenVideoPlayerComponent get() {
    // A builder and the dependencies are fetched on every call, so each get() asks buildComponent
    // for a component anew.
    return provideInteractor(componentFactory, builderProvider.get(), dependenciesProvider.get());
  }
}
