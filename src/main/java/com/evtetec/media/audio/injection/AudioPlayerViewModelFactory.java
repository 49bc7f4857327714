package com.evtetec.media.audio.injection;

import app.fragment.viewmodel.BreadcrumbListener;

import com.evtetec.media.audio.viewmodel.AudioPlayerResultFactory;
import com.evtetec.media.audio.viewmodel.AudioPlayerSideEffectFactory;
import com.evtetec.media.audio.viewmodel.AudioPlayerViewModel;
import com.evtetec.media.audio.viewmodel.AudioPlayerViewState;
import com.evtetec.media.audio.viewmodel.AudioPlayerViewStateFactory;

import audio.player.AudioPlayerFragment;

import app.functions.p_2;

import xs.m_2;

/**
 * Builds the view model from the module plus seven providers. The fields hold the providers, not
 * their values, so each get() fetches fresh inputs.
 */
public final class AudioPlayerViewModelFactory implements gs.d_2<AudioPlayerViewModel> {
  private final AudioPlayerViewModelModule module;

  /**
   * Supplies the AudioPlayerFragment, which is the first argument passed to the view model.
   */
  private final ws.b_2<AudioPlayerFragment> telemetry;

  private final ws.b_2<AudioPlayerResultFactory> resultFactory;

  private final ws.b_2<AudioPlayerViewStateFactory> viewStateFactory;

  private final ws.b_2<AudioPlayerSideEffectFactory> sideEffectFactory;

  private final ws.b_2<AudioPlayerViewState> viewState;

  /**
   * This handler type is app.functions.p_2, which is different from the hs.p_2 used for action
   * streams.
   */
  private final ws.b_2<p_2<String, Throwable, m_2>> errorHandler;

  /**
   * Supplies the BreadcrumbListener, which is the last argument to createAudioPlayerViewModel.
   */
  private final ws.b_2<BreadcrumbListener> component;

  public AudioPlayerViewModelFactory(AudioPlayerViewModelModule module,
      ws.b_2<AudioPlayerFragment> telemetry, ws.b_2<AudioPlayerResultFactory> resultFactory,
      ws.b_2<AudioPlayerViewStateFactory> viewStateFactory,
      ws.b_2<AudioPlayerSideEffectFactory> sideEffectFactory,
      ws.b_2<AudioPlayerViewState> viewState,
      ws.b_2<p_2<String, Throwable, m_2>> errorHandler,
      ws.b_2<BreadcrumbListener> component) {
    this.module = module;
    this.telemetry = telemetry;
    this.resultFactory = resultFactory;
    this.viewStateFactory = viewStateFactory;
    this.sideEffectFactory = sideEffectFactory;
    this.viewState = viewState;
    this.errorHandler = errorHandler;
    this.component = component;
  }

  @Override
  public AudioPlayerViewModel get() {
    // All seven providers are resolved on every call, left to right in argument order, before the
    // module runs; one that throws stops the build before createAudioPlayerViewModel.
    return provideInstance(module, telemetry.get(), resultFactory.get(), viewStateFactory.get(), sideEffectFactory.get(), viewState.get(), errorHandler.get(), component.get());
  }

  public static AudioPlayerViewModelFactory create(AudioPlayerViewModelModule module,
      ws.b_2<AudioPlayerFragment> telemetry, ws.b_2<AudioPlayerResultFactory> resultFactory,
      ws.b_2<AudioPlayerViewStateFactory> viewStateFactory,
      ws.b_2<AudioPlayerSideEffectFactory> sideEffectFactory,
      ws.b_2<AudioPlayerViewState> viewState,
      ws.b_2<p_2<String, Throwable, m_2>> errorHandler,
      ws.b_2<BreadcrumbListener> component) {
    return new AudioPlayerViewModelFactory(module, telemetry, resultFactory, viewStateFactory, sideEffectFactory, viewState, errorHandler, component);
  }

  public static AudioPlayerViewModel provideInstance(AudioPlayerViewModelModule module,
      AudioPlayerFragment telemetry, AudioPlayerResultFactory resultFactory,
      AudioPlayerViewStateFactory viewStateFactory, AudioPlayerSideEffectFactory sideEffectFactory,
      AudioPlayerViewState viewState,
      p_2<String, Throwable, m_2> errorHandler, BreadcrumbListener component) {
    return gs.f_2.e(module.createAudioPlayerViewModel(telemetry, resultFactory, viewStateFactory, sideEffectFactory, viewState, errorHandler, component));
  }
}
