/*
 * Produces the Observable of VideoIntent built from player commands, by passing a
 * PlayerCommandStore and a String key from their providers to
 * VideoPlayerMviModule.provideMediaPlayerCommandIntents. Each get() pulls both values fresh and
 * calls the module once. A null Observable becomes an exception.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.video.view.VideoIntent;

import app.player4.PlayerCommandStore;

import javax.inject.Provider;

public final class PresenterWithKeyFactory implements dagger.internal.Factory<io.reactivex.Observable<VideoIntent>> {
  private final VideoPlayerMviModule module;

  private final Provider<PlayerCommandStore> sourceProvider;

  private final Provider<String> keyProvider;

  public PresenterWithKeyFactory(VideoPlayerMviModule module,
      Provider<PlayerCommandStore> sourceProvider,
      Provider<String> keyProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.keyProvider = keyProvider;
  }

  public static PresenterWithKeyFactory create(VideoPlayerMviModule module,
      Provider<PlayerCommandStore> srcProvider,
      Provider<String> keyProvider) {
    return new PresenterWithKeyFactory(module, srcProvider, keyProvider);
  }

  public static io.reactivex.Observable<VideoIntent> providePresenterWithKey(VideoPlayerMviModule instance,
      PlayerCommandStore store, String key) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerCommandIntents(store, key));
  }

  @Override
  public io.reactivex.Observable<VideoIntent> get() {
    // Both providers are asked on every call, so whether the store and key are shared instances
    // depends on those providers, not on this class.
    return providePresenterWithKey(module, sourceProvider.get(), keyProvider.get());
  }
}
