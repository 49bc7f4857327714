/*
 * Supplies a PlayerEventStore by calling the relay module's provideSideEffectRelay() on each
 * get(), throwing NullPointerException on a null result.
 */
package com.evtetec.video.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.player4.PlayerEventStore;

public final class PlayerEventStoreFactory implements Factory<PlayerEventStore> {
  private final FullscreenVideoPlayerRelayModule relayModule;

  public PlayerEventStoreFactory(FullscreenVideoPlayerRelayModule relayModule) {
    this.relayModule = relayModule;
  }

  public static PlayerEventStoreFactory create(FullscreenVideoPlayerRelayModule relayModule) {
    return new PlayerEventStoreFactory(relayModule);
  }

  /**
   * Takes the same module type as EventRelayFactory and PlayerCommandStoreFactory; of the three
   * relay methods called across them, this factory uses provideSideEffectRelay.
   */
  public static PlayerEventStore providePlayerEventStore(FullscreenVideoPlayerRelayModule relayModule) {
    return Preconditions.checkNotNullFromProvides(relayModule.provideSideEffectRelay());
  }

  @Override
  public PlayerEventStore get() {
    return providePlayerEventStore(relayModule);
  }
}
