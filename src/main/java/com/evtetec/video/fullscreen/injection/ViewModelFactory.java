/*
 * Creates the initial FullscreenVideoPlayerViewState from two Strings and an argument map: get()
 * resolves the three providers left to right and passes the values to the module's
 * createDefaultViewState. It takes the same three input types as MviStoreFactory, so both can be
 * fed from the same Bundle-reading factories. A null state becomes a NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.HashMap;
import javax.inject.Provider;
import app.player.fullscreen.FullscreenVideoPlayerViewState;

public final class ViewModelFactory implements Factory<FullscreenVideoPlayerViewState> {
  private final FullscreenVideoPlayerViewModelModule module;

  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  private final Provider<HashMap<String, Object>> argsMapProvider;

  public ViewModelFactory(FullscreenVideoPlayerViewModelModule module,
      Provider<String> firstStringProvider, Provider<String> secondStringProvider,
      Provider<HashMap<String, Object>> argsMapProvider) {
    this.module = module;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.argsMapProvider = argsMapProvider;
  }

  public static ViewModelFactory create(FullscreenVideoPlayerViewModelModule module,
      Provider<String> firstStringProvider, Provider<String> secondStringProvider,
      Provider<HashMap<String, Object>> argsMapProvider) {
    return new ViewModelFactory(module, firstStringProvider, secondStringProvider, argsMapProvider);
  }

  /**
   * Both String parameters share one type; passing the providers in swapped order would compile
   * and silently exchange the two values seen by createDefaultViewState.
   */
  public static FullscreenVideoPlayerViewState provideViewModel(
      FullscreenVideoPlayerViewModelModule module, String firstString, String secondString,
      HashMap<String, Object> argsMap) {
    return Preconditions.checkNotNullFromProvides(module.createDefaultViewState(firstString, secondString, argsMap));
  }

  @Override
  public FullscreenVideoPlayerViewState get() {
    return provideViewModel(module, firstStringProvider.get(), secondStringProvider.get(), argsMapProvider.get());
  }
}
