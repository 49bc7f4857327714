/*
 * Declares an AndroidInjector for AudioPlayerFragment, with a nested Builder typed as the
 * AndroidInjector.Factory that creates one per fragment.
 */
package com.evtetec.torsarex.article;

import audio.player.AudioPlayerFragment;

import dagger.android.AndroidInjector;

public interface ArticleAudioFragmentSubcomponent extends AndroidInjector<AudioPlayerFragment> {
  public interface Builder extends AndroidInjector.Factory<AudioPlayerFragment> {
  }
}
