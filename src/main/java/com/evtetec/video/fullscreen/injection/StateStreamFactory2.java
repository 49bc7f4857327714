/*
 * Supplies another Observable of PlayerIntent, built by the module's
 * provideVideoPresentationModeRelayIntents from an EventRelay resolved on each get(); a null
 * result raises a NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import app.player.intent.PlayerIntent;
import javax.inject.Provider;
import app.events.EventRelay;

public final class StateStreamFactory2 implements Factory<Observable<PlayerIntent>> {
  private final FullscreenVideoPlayerMviModule module;

  /**
   * Its EventRelay type matches what EventRelayFactory produces, so that factory can back this
   * provider.
   */
  private final Provider<EventRelay> eventRelayProvider;

  public StateStreamFactory2(FullscreenVideoPlayerMviModule module,
      Provider<EventRelay> eventRelayProvider) {
    this.module = module;
    this.eventRelayProvider = eventRelayProvider;
  }

  public static StateStreamFactory2 create(FullscreenVideoPlayerMviModule module,
      Provider<EventRelay> eventRelayProvider) {
    return new StateStreamFactory2(module, eventRelayProvider);
  }

  /**
   * Returns the module's Observable unchanged; the EventRelay is only passed in, not subscribed to
   * here.
   */
  public static Observable<PlayerIntent> provideVideoPresentationModeIntents(FullscreenVideoPlayerMviModule module,
      EventRelay eventRelay) {
    return Preconditions.checkNotNullFromProvides(module.provideVideoPresentationModeRelayIntents(eventRelay));
  }

  @Override
  public Observable<PlayerIntent> get() {
    return provideVideoPresentationModeIntents(module, eventRelayProvider.get());
  }
}
