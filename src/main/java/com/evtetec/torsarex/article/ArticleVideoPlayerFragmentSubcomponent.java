/*
 * Declares an AndroidInjector for MediaPlayerFragment and a Builder typed as its
 * AndroidInjector.Factory.
 */
package com.evtetec.torsarex.article;

import player.fragments.MediaPlayerFragment;

import dagger.android.AndroidInjector;

public interface ArticleVideoPlayerFragmentSubcomponent extends AndroidInjector<MediaPlayerFragment> {
  public interface Builder extends AndroidInjector.Factory<MediaPlayerFragment> {
  }
}
