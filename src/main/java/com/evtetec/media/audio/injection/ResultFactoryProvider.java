/*
 * Creates the AudioPlayerResultFactory by giving AudioPlayerViewModelModule.createResultFactory a
 * MediaPlayerRepository and a TelxSessionViewModel. get() resolves both providers on each call and
 * delegates to the static provideInstance. The repository is the type that PlayerRepositoryFactory
 * reads from AudioPlayerDependencies.
 */
package com.evtetec.media.audio.injection;

import com.evtetec.media.audio.viewmodel.AudioPlayerResultFactory;
import com.evtetec.media.player.creation.repository.MediaPlayerRepository;
import com.evtetec.telx.TelxSessionViewModel;

/**
 * Builds the result factory from the player repository and a TelxSessionViewModel, the type that
 * TelxSessionViewModelFactory produces.
 */
public final class ResultFactoryProvider implements dagger.internal.Factory<AudioPlayerResultFactory> {
  private final AudioPlayerViewModelModule module;

  private final javax.inject.Provider<MediaPlayerRepository> repository;

  /**
   * Supplies the TelxSessionViewModel passed second to createResultFactory.
   */
  private final javax.inject.Provider<TelxSessionViewModel> telxUnit;

  public ResultFactoryProvider(AudioPlayerViewModelModule module,
      javax.inject.Provider<MediaPlayerRepository> repository, javax.inject.Provider<TelxSessionViewModel> telxUnit) {
    this.module = module;
    this.repository = repository;
    this.telxUnit = telxUnit;
  }

  @Override
  public AudioPlayerResultFactory get() {
    // Nothing is cached here; each call asks the module again with freshly resolved inputs.
    return provideInstance(module, repository.get(), telxUnit.get());
  }

  public static ResultFactoryProvider create(AudioPlayerViewModelModule module,
      javax.inject.Provider<MediaPlayerRepository> repository, javax.inject.Provider<TelxSessionViewModel> telxUnit) {
    return new ResultFactoryProvider(module, repository, telxUnit);
  }

  public static AudioPlayerResultFactory provideInstance(AudioPlayerViewModelModule module,
      MediaPlayerRepository repository, TelxSessionViewModel telxUnit) {
    // Rejects a null result factory with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createResultFactory(repository, telxUnit));
  }
}
