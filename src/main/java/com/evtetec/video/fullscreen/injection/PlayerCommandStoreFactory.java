/*
 * Supplies a PlayerCommandStore by calling the relay module's provideResultRelay() each time get()
 * runs, throwing NullPointerException if it returns null.
 */
package com.evtetec.video.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.player4.PlayerCommandStore;

public final class PlayerCommandStoreFactory implements Factory<PlayerCommandStore> {
  private final FullscreenVideoPlayerRelayModule relayModule;

  public PlayerCommandStoreFactory(FullscreenVideoPlayerRelayModule relayModule) {
    this.relayModule = relayModule;
  }

  public static PlayerCommandStoreFactory create(FullscreenVideoPlayerRelayModule relayModule) {
    return new PlayerCommandStoreFactory(relayModule);
  }

  /**
   * The store here is whatever provideResultRelay() returns; this class builds no object of its
   * own.
   */
  public static PlayerCommandStore providePlayerCommandStore(FullscreenVideoPlayerRelayModule relayModule) {
    return Preconditions.checkNotNullFromProvides(relayModule.provideResultRelay());
  }

  @Override
  public PlayerCommandStore get() {
    return providePlayerCommandStore(relayModule);
  }
}
