/*
 * Supplies the CourierRepository from AudioPlayerDependencies.getCourierRepository, called again
 * on each get(). The same type is one of the inputs that TelxSessionViewModelFactory passes to its
 * module.
 */
package com.evtetec.media.audio.injection;

import app.player.telemetry.CourierRepository;

public final class CourierRepositoryFactory implements dagger.internal.Factory<CourierRepository> {
  private final AudioPlayerDependencies component;

  public CourierRepositoryFactory(AudioPlayerDependencies component) {
    this.component = component;
  }

  @Override
  public CourierRepository get() {
    return provideInstance(component);
  }

  public static CourierRepositoryFactory create(AudioPlayerDependencies component) {
    return new CourierRepositoryFactory(component);
  }

  public static CourierRepository provideInstance(AudioPlayerDependencies component) {
    // Fails with a NullPointerException if the dependencies return null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getCourierRepository());
  }
}
