/*
 * Assembles AudioPlayerDependencies for the article audio player from four provided inputs: a
 * courier, a TelemetryComponent, a MediaPlayerSubcomponent and a DefaultMediaPlayerRepository.
 * get() resolves each provider and forwards the values through the static provideAudioPlayer to
 * the module's provideAudioPlayerDependencies, rejecting a null result.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.evtetec.courier.SendingCourier;
import com.evtetec.media.audio.injection.AudioPlayerDependencies;
import com.evtetec.media.player.creation.repository.DefaultMediaPlayerRepository;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.media.injection.MediaPlayerSubcomponent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleAudioPlayerFactory implements Factory<AudioPlayerDependencies> {
  private final ArticleAudioPlayerFragmentDependencyModule module;

  private final Provider<SendingCourier> courierProvider;

  /**
   * Supplies the TelemetryComponent that becomes the second argument of the module method.
   */
  private final Provider<TelemetryComponent> audioSessionProvider;

  /**
   * Supplies a MediaPlayerSubcomponent, the same type ArticleAudioMediaPlayerFactory produces from
   * this module class.
   */
  private final Provider<MediaPlayerSubcomponent> mediaProvider;

  private final Provider<DefaultMediaPlayerRepository> repositoryProvider;

  public ArticleAudioPlayerFactory(ArticleAudioPlayerFragmentDependencyModule module,
      Provider<SendingCourier> courierProvider,
      Provider<TelemetryComponent> audioSessionProvider,
      Provider<MediaPlayerSubcomponent> mediaProvider,
      Provider<DefaultMediaPlayerRepository> repositoryProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.mediaProvider = mediaProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ArticleAudioPlayerFactory create(ArticleAudioPlayerFragmentDependencyModule module,
      Provider<SendingCourier> courierProvider,
      Provider<TelemetryComponent> audioSessionProvider,
      Provider<MediaPlayerSubcomponent> mediaProvider,
      Provider<DefaultMediaPlayerRepository> repositoryProvider) {
    return new ArticleAudioPlayerFactory(module, courierProvider, audioSessionProvider, mediaProvider, repositoryProvider);
  }

  public static AudioPlayerDependencies provideAudioPlayer(
      ArticleAudioPlayerFragmentDependencyModule instance, SendingCourier courier,
      TelemetryComponent audioSession, MediaPlayerSubcomponent media,
      DefaultMediaPlayerRepository repository) {
    // Argument order must match the module method's parameter list; a null result throws
    // NullPointerException.
    return checkNotNullFromProvides(instance.provideAudioPlayerDependencies( courier,  audioSession,  media,  repository));
  }

  @Override
  public AudioPlayerDependencies get() {
    // Java evaluates the four provider calls left to right before the module runs, so a failure in
    // any provider stops the call before provideAudioPlayerDependencies is reached.
    return provideAudioPlayer(module, courierProvider.get(), audioSessionProvider.get(), mediaProvider.get(), repositoryProvider.get());
  }
}
