/*
 * Supplies a BookmarkMapper from the module's provideBookmarkMapper. The class and method names
 * speak of playback settings, but the bound type is BookmarkMapper. There are no dependencies
 * besides the module.
 */
package com.evtetec.torsarex.application.injection.service;

import bookmark.BookmarkMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaybackSettingsFactory implements Factory<BookmarkMapper> {
  private final BookmarkModule module;

  public PlaybackSettingsFactory(BookmarkModule module) {
    this.module = module;
  }

  public static PlaybackSettingsFactory create(BookmarkModule module) {
    return new PlaybackSettingsFactory(module);
  }

  /**
   * Each call asks the module again. A null result throws NullPointerException.
   */
  public static BookmarkMapper providePlaybackSettings(BookmarkModule module) {
    return Preconditions.checkNotNull(
        module.provideBookmarkMapper());
  }

  @Override
  public BookmarkMapper get() {
    return providePlaybackSettings(module);
  }
}
