package com.evtetec.media.audio.injection;

import audio.player.AudioPlayerFragment;

/**
 * Produces an AudioPlayerComponent by handing a builder, the fragment and the outer dependencies
 * to buildComponent.
 */
public final class SessionFactory implements gs.d_2<AudioPlayerComponent> {
  private final AudioPlayerComponentFactory module;

  private final ws.b_2<AudioPlayerComponent.Builder> builder;

  private final ws.b_2<AudioPlayerFragment> telemetry;

  private final ws.b_2<AudioPlayerDependencies> component;

  public SessionFactory(AudioPlayerComponentFactory module,
      ws.b_2<AudioPlayerComponent.Builder> builder, ws.b_2<AudioPlayerFragment> telemetry,
      ws.b_2<AudioPlayerDependencies> component) {
    this.module = module;
    this.builder = builder;
    this.telemetry = telemetry;
    this.component = component;
  }

  @Override
  public AudioPlayerComponent get() {
    // Each get() fetches the builder, fragment and dependencies anew and calls buildComponent
    // again, so two calls mean two builds.
    return provideInstance(module, builder.get(), telemetry.get(), component.get());
  }

  public static SessionFactory create(AudioPlayerComponentFactory module,
      ws.b_2<AudioPlayerComponent.Builder> builder, ws.b_2<AudioPlayerFragment> telemetry,
      ws.b_2<AudioPlayerDependencies> component) {
    return new SessionFactory(module, builder, telemetry, component);
  }

  public static AudioPlayerComponent provideInstance(AudioPlayerComponentFactory module,
      AudioPlayerComponent.Builder builder, AudioPlayerFragment telemetry,
      AudioPlayerDependencies component) {
    return gs.f_2.e(module.buildComponent(builder, telemetry, component));
  }
}
