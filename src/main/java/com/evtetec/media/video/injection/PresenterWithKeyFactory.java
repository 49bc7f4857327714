package com.evtetec.media.video.injection;

import com.evtetec.media.video.view.VideoIntent;

import app.player4.PlayerCommandStore;

import ws.b_2;

/**
 * Supplies VideoIntent values from the module's media player command intents. These are built from
 * a PlayerCommandStore and a String key.
 */
public final class PresenterWithKeyFactory implements gs.d_2<hs.p_2<VideoIntent>> {
  private final VideoPlayerMviModule module;

  private final b_2<PlayerCommandStore> sourceProvider;

  private final b_2<String> keyProvider;

  public PresenterWithKeyFactory(VideoPlayerMviModule module,
      b_2<PlayerCommandStore> sourceProvider,
      b_2<String> keyProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.keyProvider = keyProvider;
  }

  public static PresenterWithKeyFactory create(VideoPlayerMviModule module,
      b_2<PlayerCommandStore> srcProvider,
      b_2<String> keyProvider) {
    return new PresenterWithKeyFactory(module, srcProvider, keyProvider);
  }

  /**
   * The key goes to the module unchanged. Store and key are fetched again on each get(), so both
   * can differ between calls.
   */
  public static hs.p_2<VideoIntent> providePresenterWithKey(VideoPlayerMviModule instance,
      PlayerCommandStore store, String key) {
    return gs.f_2.e(instance.provideMediaPlayerCommandIntents(store, key));
  }

  @Override
  public hs.p_2<VideoIntent> get() {
    return providePresenterWithKey(module, sourceProvider.get(), keyProvider.get());
  }
}
