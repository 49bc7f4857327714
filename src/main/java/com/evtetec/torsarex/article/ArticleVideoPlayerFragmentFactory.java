/*
 * Supplies the PlayerViewModel for a MediaPlayerFragment: get() takes the fragment from its
 * provider and hands it through the static provideVideoPlayback to the module's
 * provideVideoMediaPlayerServiceViewModel.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import player.fragments.MediaPlayerFragment;
import player.PlayerViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the same PlayerViewModel type as ArticleAudioPlaybackFactory, but from the video module
 * and from a MediaPlayerFragment instead of an AudioPlayerFragment.
 */
public final class ArticleVideoPlayerFragmentFactory implements Factory<PlayerViewModel> {
  private final ArticleVideoPlayerFragmentDependencyModule module;

  private final Provider<MediaPlayerFragment> fragmentProvider;

  public ArticleVideoPlayerFragmentFactory(ArticleVideoPlayerFragmentDependencyModule module,
      Provider<MediaPlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ArticleVideoPlayerFragmentFactory create(
      ArticleVideoPlayerFragmentDependencyModule module,
      Provider<MediaPlayerFragment> fragmentProvider) {
    return new ArticleVideoPlayerFragmentFactory(module, fragmentProvider);
  }

  public static PlayerViewModel provideVideoPlayback(
      ArticleVideoPlayerFragmentDependencyModule instance, MediaPlayerFragment fragment) {
    // Throws NullPointerException if the module returns null.
    return checkNotNullFromProvides(instance.provideVideoMediaPlayerServiceViewModel( fragment));
  }

  @Override
  public PlayerViewModel get() {
    return provideVideoPlayback(module, fragmentProvider.get());
  }
}
