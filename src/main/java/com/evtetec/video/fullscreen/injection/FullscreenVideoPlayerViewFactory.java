package com.evtetec.video.fullscreen.injection;

import androidx.fragment.app.w_2;
import androidx.savedstate.a_2;
import app.player.config2.VideoPlayerConfiguration;
import com.evtetec.video.fullscreen.view.FullscreenVideoPlayerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.functions.p_2;
import javax.inject.Provider;
import xs.m_2;

/**
 * Supplies a FullscreenVideoPlayerView from FullscreenVideoPlayerViewModule.createView. Nothing is
 * cached here, so each get() builds a new view from freshly fetched dependencies.
 */
public final class FullscreenVideoPlayerViewFactory implements Factory<FullscreenVideoPlayerView> {
  private final FullscreenVideoPlayerViewModule module;

  private final Provider<w_2> fragmentProvider;

  private final Provider<FullscreenVideoPlayerViewHelpers> controllerProvider;

  private final Provider<a_2> savedStateProvider;

  private final Provider<p_2<String, Throwable, m_2>> errorHandlerProvider;

  /**
   * Despite its name, this yields the VideoPlayerConfiguration, which goes in as the last argument
   * of createView.
   */
  private final Provider<VideoPlayerConfiguration> helperProvider;

  public FullscreenVideoPlayerViewFactory(FullscreenVideoPlayerViewModule module,
      Provider<w_2> fragmentProvider, Provider<FullscreenVideoPlayerViewHelpers> controllerProvider,
      Provider<a_2> savedStateProvider,
      Provider<p_2<String, Throwable, m_2>> errorHandlerProvider,
      Provider<VideoPlayerConfiguration> helperProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.controllerProvider = controllerProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.helperProvider = helperProvider;
  }

  public static FullscreenVideoPlayerViewFactory create(FullscreenVideoPlayerViewModule module,
      Provider<w_2> fragmentProvider, Provider<FullscreenVideoPlayerViewHelpers> controllerProvider,
      Provider<a_2> savedStateProvider,
      Provider<p_2<String, Throwable, m_2>> errorHandlerProvider,
      Provider<VideoPlayerConfiguration> helperProvider) {
    return new FullscreenVideoPlayerViewFactory(module, fragmentProvider, controllerProvider, savedStateProvider, errorHandlerProvider, helperProvider);
  }

  /**
   * Callable directly with values that are already resolved. get() is just this call with each
   * provider's current value.
   */
  public static FullscreenVideoPlayerView provideFullscreenVideoPlayerView(
      FullscreenVideoPlayerViewModule module, w_2 fragment,
      FullscreenVideoPlayerViewHelpers controller, a_2 savedState,
      p_2<String, Throwable, m_2> errorHandler, VideoPlayerConfiguration helper) {
    return Preconditions.e(module.createView(fragment, controller, savedState, errorHandler, helper));
  }

  @Override
  public FullscreenVideoPlayerView get() {
    // Arguments are evaluated left to right, so the providers are asked in this order. If one
    // throws, the later ones are never called.
    return provideFullscreenVideoPlayerView(module, fragmentProvider.get(), controllerProvider.get(), savedStateProvider.get(), errorHandlerProvider.get(), helperProvider.get());
  }
}
