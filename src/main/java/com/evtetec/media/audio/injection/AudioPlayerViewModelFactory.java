/*
 * Assembles the AudioPlayerViewModel from seven injected inputs: the AudioPlayerFragment, the
 * result, view-state and side-effect factories, an AudioPlayerViewState, an error callback and a
 * BreadcrumbListener. get() resolves every provider in constructor order. It passes the values to
 * the static provideInstance, which delegates to
 * AudioPlayerViewModelModule.provideAudioPlayerViewModel. Sibling factories in this package
 * produce several of these types: ResultFactoryProvider, ViewStateFactoryProvider,
 * SideEffectFactoryProvider, DefaultViewStateFactory and BreadcrumbListenerFactory.
 */
package com.evtetec.media.audio.injection;

import app.fragment.viewmodel.BreadcrumbListener;

import com.evtetec.media.audio.viewmodel.AudioPlayerResultFactory;
import com.evtetec.media.audio.viewmodel.AudioPlayerSideEffectFactory;
import com.evtetec.media.audio.viewmodel.AudioPlayerViewModel;
import com.evtetec.media.audio.viewmodel.AudioPlayerViewState;
import com.evtetec.media.audio.viewmodel.AudioPlayerViewStateFactory;

import audio.player.AudioPlayerFragment;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AudioPlayerViewModelFactory implements dagger.internal.Factory<AudioPlayerViewModel> {
  private final AudioPlayerViewModelModule module;

  /**
   * Supplies the AudioPlayerFragment passed first to the module method.
   */
  private final javax.inject.Provider<AudioPlayerFragment> telemetry;

  private final javax.inject.Provider<AudioPlayerResultFactory> resultFactory;

  private final javax.inject.Provider<AudioPlayerViewStateFactory> viewStateFactory;

  private final javax.inject.Provider<AudioPlayerSideEffectFactory> sideEffectFactory;

  /**
   * Supplies the view state handed to the module; DefaultViewStateFactory produces this type
   * through createDefaultViewState.
   */
  private final javax.inject.Provider<AudioPlayerViewState> viewState;

  /**
   * This handler type is kotlin.jvm.functions.Function2, which is different from the io.reactivex.Observable used for action
   * streams.
   */
  private final javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandler;

  /**
   * Supplies the BreadcrumbListener, the type that BreadcrumbListenerFactory reads from
   * AudioPlayerDependencies.getBreadCrumber.
   */
  private final javax.inject.Provider<BreadcrumbListener> component;

  public AudioPlayerViewModelFactory(AudioPlayerViewModelModule module,
      javax.inject.Provider<AudioPlayerFragment> telemetry, javax.inject.Provider<AudioPlayerResultFactory> resultFactory,
      javax.inject.Provider<AudioPlayerViewStateFactory> viewStateFactory,
      javax.inject.Provider<AudioPlayerSideEffectFactory> sideEffectFactory,
      javax.inject.Provider<AudioPlayerViewState> viewState,
      javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandler,
      javax.inject.Provider<BreadcrumbListener> component) {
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
    // All seven providers are resolved on every call, in the same order as the module method's
    // parameters; no view model is cached here.
    return provideInstance(module, telemetry.get(), resultFactory.get(), viewStateFactory.get(), sideEffectFactory.get(), viewState.get(), errorHandler.get(), component.get());
  }

  public static AudioPlayerViewModelFactory create(AudioPlayerViewModelModule module,
      javax.inject.Provider<AudioPlayerFragment> telemetry, javax.inject.Provider<AudioPlayerResultFactory> resultFactory,
      javax.inject.Provider<AudioPlayerViewStateFactory> viewStateFactory,
      javax.inject.Provider<AudioPlayerSideEffectFactory> sideEffectFactory,
      javax.inject.Provider<AudioPlayerViewState> viewState,
      javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandler,
      javax.inject.Provider<BreadcrumbListener> component) {
    return new AudioPlayerViewModelFactory(module, telemetry, resultFactory, viewStateFactory, sideEffectFactory, viewState, errorHandler, component);
  }

  public static AudioPlayerViewModel provideInstance(AudioPlayerViewModelModule module,
      AudioPlayerFragment telemetry, AudioPlayerResultFactory resultFactory,
      AudioPlayerViewStateFactory viewStateFactory, AudioPlayerSideEffectFactory sideEffectFactory,
      AudioPlayerViewState viewState,
      Function2<String, Throwable, Unit> errorHandler, BreadcrumbListener component) {
    // The argument order must match the parameter list of provideAudioPlayerViewModel, and a null
    // view model throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAudioPlayerViewModel(telemetry, resultFactory, viewStateFactory, sideEffectFactory, viewState, errorHandler, component));
  }
}
