/*
 * Produces a second Observable of AudioPlayerAction, built by passing a PlayerCommandStore and a
 * String to AudioPlayerMviModule.provideMediaPlayerCommandIntents. get() resolves both providers
 * on each call, in the order the module method expects, and delegates to the static
 * provideInstance.
 */
package com.evtetec.media.audio.injection;

import com.evtetec.media.audio.view.AudioPlayerAction;

import app.player4.PlayerCommandStore;

import io.reactivex.Observable;

public final class RelayStringFactory implements dagger.internal.Factory<Observable<AudioPlayerAction>> {
  private final AudioPlayerMviModule module;

  /**
   * Supplies the PlayerCommandStore, which is passed first to the module method.
   */
  private final javax.inject.Provider<PlayerCommandStore> handler;

  private final javax.inject.Provider<String> key;

  public RelayStringFactory(AudioPlayerMviModule module, javax.inject.Provider<PlayerCommandStore> handler,
      javax.inject.Provider<String> key) {
    this.module = module;
    this.handler = handler;
    this.key = key;
  }

  @Override
  public Observable<AudioPlayerAction> get() {
    return provideInstance(module, handler.get(), key.get());
  }

  public static RelayStringFactory create(AudioPlayerMviModule module,
      javax.inject.Provider<PlayerCommandStore> handler, javax.inject.Provider<String> key) {
    return new RelayStringFactory(module, handler, key);
  }

  public static Observable<AudioPlayerAction> provideInstance(AudioPlayerMviModule module,
      PlayerCommandStore handler, String key) {
    // A null stream from the module throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMediaPlayerCommandIntents(handler, key));
  }
}
