/*
 * Produces a PlayerIntent from two Strings and an argument map, all drawn from providers at get()
 * time and handed to the module's providesPlayRequestIntent. The Bundle-reading factories in this
 * package produce exactly these three types, so they can feed it. A null intent is rejected with a
 * NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import java.util.HashMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.player.intent.PlayerIntent;
import javax.inject.Provider;

public final class MviStoreFactory implements Factory<PlayerIntent> {
  private final FullscreenVideoPlayerMviModule module;

  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  private final Provider<HashMap<String, Object>> argsMapProvider;

  public MviStoreFactory(FullscreenVideoPlayerMviModule module,
      Provider<String> firstStringProvider, Provider<String> secondStringProvider,
      Provider<HashMap<String, Object>> argsMapProvider) {
    this.module = module;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.argsMapProvider = argsMapProvider;
  }

  public static MviStoreFactory create(FullscreenVideoPlayerMviModule module,
      Provider<String> firstStringProvider, Provider<String> secondStringProvider,
      Provider<HashMap<String, Object>> argsMapProvider) {
    return new MviStoreFactory(module, firstStringProvider, secondStringProvider, argsMapProvider);
  }

  public static PlayerIntent provideMviStore(FullscreenVideoPlayerMviModule module,
      String firstString, String secondString, HashMap<String, Object> argsMap) {
    return Preconditions.checkNotNullFromProvides(module.providesPlayRequestIntent(firstString, secondString, argsMap));
  }

  @Override
  public PlayerIntent get() {
    // Both string providers have the same type, so the compiler cannot catch them being passed in
    // the wrong order; the first provider's value always lands in providesPlayRequestIntent's
    // first String slot.
    return provideMviStore(module, firstStringProvider.get(), secondStringProvider.get(), argsMapProvider.get());
  }
}
