/*
 * Supplies an Observable of PlayerIntent by passing an EventBusSource, fetched from its provider
 * on each get(), to the module's provideOnNewIntentObservable; a null Observable raises a
 * NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.event.EventBusSource;
import io.reactivex.Observable;
import app.player.intent.PlayerIntent;
import javax.inject.Provider;

/**
 * Turns an EventBusSource into a Observable of PlayerIntent via provideOnNewIntentObservable.
 * StateStreamFactory2 yields the same type, so only the wiring decides which stream a consumer
 * receives.
 */
public final class StateStreamFactory implements Factory<Observable<PlayerIntent>> {
  private final FullscreenVideoPlayerMviModule module;

  /**
   * Read only inside get(), never at construction, so no EventBusSource is needed until a stream
   * is requested.
   */
  private final Provider<EventBusSource> eventBusSourceProvider;

  public StateStreamFactory(FullscreenVideoPlayerMviModule module,
      Provider<EventBusSource> eventBusSourceProvider) {
    this.module = module;
    this.eventBusSourceProvider = eventBusSourceProvider;
  }

  public static StateStreamFactory create(FullscreenVideoPlayerMviModule module,
      Provider<EventBusSource> eventBusSourceProvider) {
    return new StateStreamFactory(module, eventBusSourceProvider);
  }

  public static Observable<PlayerIntent> provideStateStream(FullscreenVideoPlayerMviModule module,
      EventBusSource eventBusSource) {
    // Returns the module's Observable unchanged and does not subscribe to it.
    return Preconditions.checkNotNullFromProvides(module.provideOnNewIntentObservable(eventBusSource));
  }

  @Override
  public Observable<PlayerIntent> get() {
    return provideStateStream(module, eventBusSourceProvider.get());
  }
}
