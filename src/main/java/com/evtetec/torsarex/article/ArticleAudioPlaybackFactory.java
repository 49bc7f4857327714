/*
 * Supplies the PlayerViewModel for an AudioPlayerFragment: get() fetches the fragment from its
 * provider and passes it through the static providePlayback to the module's
 * provideMediaPlayerServiceViewModel.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import audio.player.AudioPlayerFragment;
import player.PlayerViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleAudioPlaybackFactory implements Factory<PlayerViewModel> {
  private final ArticleAudioPlayerFragmentDependencyModule module;

  private final Provider<AudioPlayerFragment> audioProvider;

  public ArticleAudioPlaybackFactory(ArticleAudioPlayerFragmentDependencyModule module,
      Provider<AudioPlayerFragment> audioProvider) {
    this.module = module;
    this.audioProvider = audioProvider;
  }

  public static ArticleAudioPlaybackFactory create(ArticleAudioPlayerFragmentDependencyModule module,
      Provider<AudioPlayerFragment> audioProvider) {
    return new ArticleAudioPlaybackFactory(module, audioProvider);
  }

  public static PlayerViewModel providePlayback(ArticleAudioPlayerFragmentDependencyModule instance,
      AudioPlayerFragment audio) {
    // Fails with NullPointerException instead of returning null when the module yields no view
    // model.
    return checkNotNullFromProvides(instance.provideMediaPlayerServiceViewModel( audio));
  }

  @Override
  public PlayerViewModel get() {
    // The fragment is requested from audioProvider on each call, so the view model is built for
    // whatever fragment that provider returns at that moment.
    return providePlayback(module, audioProvider.get());
  }
}
