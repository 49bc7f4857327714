package com.evtetec.media.audio.injection;

import com.evtetec.media.audio.viewmodel.AudioPlayerResultFactory;
import com.evtetec.media.player.creation.repository.MediaPlayerRepository;
import com.evtetec.telx.TelxSessionViewModel;

/**
 * Builds the result factory from the player repository and a TelxSessionViewModel, the type that
 * SessionCourierFactory produces.
 */
public final class ResultFactoryProvider implements gs.d_2<AudioPlayerResultFactory> {
  private final AudioPlayerViewModelModule module;

  private final ws.b_2<MediaPlayerRepository> repository;

  private final ws.b_2<TelxSessionViewModel> telxUnit;

  public ResultFactoryProvider(AudioPlayerViewModelModule module,
      ws.b_2<MediaPlayerRepository> repository, ws.b_2<TelxSessionViewModel> telxUnit) {
    this.module = module;
    this.repository = repository;
    this.telxUnit = telxUnit;
  }

  @Override
  public AudioPlayerResultFactory get() {
    // Both providers are resolved on each get() before createResultFactory runs, so a failure in
    // either stops the build.
    return provideInstance(module, repository.get(), telxUnit.get());
  }

  public static ResultFactoryProvider create(AudioPlayerViewModelModule module,
      ws.b_2<MediaPlayerRepository> repository, ws.b_2<TelxSessionViewModel> telxUnit) {
    return new ResultFactoryProvider(module, repository, telxUnit);
  }

  public static AudioPlayerResultFactory provideInstance(AudioPlayerViewModelModule module,
      MediaPlayerRepository repository, TelxSessionViewModel telxUnit) {
    return gs.f_2.e(module.createResultFactory(repository, telxUnit));
  }
}
