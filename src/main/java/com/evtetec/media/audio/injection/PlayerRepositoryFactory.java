/*
 * Exposes the MediaPlayerRepository from AudioPlayerDependencies.getMediaPlayerRepository, called
 * on each get(). ResultFactoryProvider receives this type as its first provider.
 */
package com.evtetec.media.audio.injection;

import com.evtetec.media.player.creation.repository.MediaPlayerRepository;

public final class PlayerRepositoryFactory implements dagger.internal.Factory<MediaPlayerRepository> {
  private final AudioPlayerDependencies component;

  public PlayerRepositoryFactory(AudioPlayerDependencies component) {
    this.component = component;
  }

  @Override
  public MediaPlayerRepository get() {
    return provideInstance(component);
  }

  public static PlayerRepositoryFactory create(AudioPlayerDependencies component) {
    return new PlayerRepositoryFactory(component);
  }

  public static MediaPlayerRepository provideInstance(AudioPlayerDependencies component) {
    // Throws a NullPointerException if the dependencies return null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getMediaPlayerRepository());
  }
}
