package com.evtetec.media.audio.injection;

import com.evtetec.media.audio.view.AudioPlayerAction;

import app.player4.PlayerCommandStore;

import hs.p_2;

/**
 * Yields action intents from the PlayerCommandStore and a String key. It has the same output type
 * as ActionRelayFactory, so only the binding tells the two apart.
 */
public final class RelayStringFactory implements gs.d_2<p_2<AudioPlayerAction>> {
  private final AudioPlayerMviModule module;

  private final ws.b_2<PlayerCommandStore> handler;

  private final ws.b_2<String> key;

  public RelayStringFactory(AudioPlayerMviModule module, ws.b_2<PlayerCommandStore> handler,
      ws.b_2<String> key) {
    this.module = module;
    this.handler = handler;
    this.key = key;
  }

  @Override
  public p_2<AudioPlayerAction> get() {
    return provideInstance(module, handler.get(), key.get());
  }

  public static RelayStringFactory create(AudioPlayerMviModule module,
      ws.b_2<PlayerCommandStore> handler, ws.b_2<String> key) {
    return new RelayStringFactory(module, handler, key);
  }

  public static p_2<AudioPlayerAction> provideInstance(AudioPlayerMviModule module,
      PlayerCommandStore handler, String key) {
    return gs.f_2.e(module.provideMediaPlayerCommandIntents(handler, key));
  }
}
