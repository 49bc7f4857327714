/*
 * Supplies an EventRelay by calling the relay module's provideVideoEventRelay() each time get()
 * runs, rejecting a null result with a NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.events.EventRelay;

public final class EventRelayFactory implements Factory<EventRelay> {
  private final FullscreenVideoPlayerRelayModule relayModule;

  public EventRelayFactory(FullscreenVideoPlayerRelayModule relayModule) {
    this.relayModule = relayModule;
  }

  public static EventRelayFactory create(FullscreenVideoPlayerRelayModule relayModule) {
    return new EventRelayFactory(relayModule);
  }

  /**
   * Nothing is stored here, so every get() goes back to the module; any sharing of a single relay
   * instance has to come from the module or the component.
   */
  public static EventRelay provideEventRelay(FullscreenVideoPlayerRelayModule relayModule) {
    return Preconditions.checkNotNullFromProvides(relayModule.provideVideoEventRelay());
  }

  @Override
  public EventRelay get() {
    return provideEventRelay(relayModule);
  }
}
