/*
 * Supplies the AudioPlayerComponent by passing a component Builder, the AudioPlayerFragment and
 * AudioPlayerDependencies to AudioPlayerComponentFactory.buildComponent. All three providers are
 * resolved on every get(), so each call builds from freshly provided inputs. The
 * AudioPlayerDependencies argument is the same type that the dependency-backed factories in this
 * package read from.
 */
package com.evtetec.media.audio.injection;

import audio.player.AudioPlayerFragment;

public final class SessionFactory implements dagger.internal.Factory<AudioPlayerComponent> {
  private final AudioPlayerComponentFactory module;

  /**
   * Supplies the AudioPlayerComponent.Builder that buildComponent receives first.
   */
  private final javax.inject.Provider<AudioPlayerComponent.Builder> builder;

  private final javax.inject.Provider<AudioPlayerFragment> telemetry;

  private final javax.inject.Provider<AudioPlayerDependencies> component;

  public SessionFactory(AudioPlayerComponentFactory module,
      javax.inject.Provider<AudioPlayerComponent.Builder> builder, javax.inject.Provider<AudioPlayerFragment> telemetry,
      javax.inject.Provider<AudioPlayerDependencies> component) {
    this.module = module;
    this.builder = builder;
    this.telemetry = telemetry;
    this.component = component;
  }

  @Override
  public AudioPlayerComponent get() {
    return provideInstance(module, builder.get(), telemetry.get(), component.get());
  }

  public static SessionFactory create(AudioPlayerComponentFactory module,
      javax.inject.Provider<AudioPlayerComponent.Builder> builder, javax.inject.Provider<AudioPlayerFragment> telemetry,
      javax.inject.Provider<AudioPlayerDependencies> component) {
    return new SessionFactory(module, builder, telemetry, component);
  }

  public static AudioPlayerComponent provideInstance(AudioPlayerComponentFactory module,
      AudioPlayerComponent.Builder builder, AudioPlayerFragment telemetry,
      AudioPlayerDependencies component) {
    // A null component from buildComponent throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.buildComponent(builder, telemetry, component));
  }
}
