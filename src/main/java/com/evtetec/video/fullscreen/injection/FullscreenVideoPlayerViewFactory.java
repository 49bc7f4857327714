/*
 * Assembles a FullscreenVideoPlayerView from five inputs, each behind its own Provider: a
 * FragmentManager, the view helpers, a SavedStateRegistry, an error callback taking a String and a
 * Throwable, and a VideoPlayerConfiguration. get() resolves them left to right and passes them to
 * the module's provideView, which does the actual construction. The helpers provider can be backed
 * by FullscreenControllerFactory, since that factory produces the same type. A null view from the
 * module is turned into a NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;
import app.player.config2.VideoPlayerConfiguration;
import com.evtetec.video.fullscreen.view.FullscreenVideoPlayerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function2;
import javax.inject.Provider;
import kotlin.Unit;

public final class FullscreenVideoPlayerViewFactory implements Factory<FullscreenVideoPlayerView> {
  private final FullscreenVideoPlayerViewModule module;

  private final Provider<FragmentManager> fragmentProvider;

  private final Provider<FullscreenVideoPlayerViewHelpers> controllerProvider;

  private final Provider<SavedStateRegistry> savedStateProvider;

  /**
   * A Kotlin two-argument function returning Unit; from Java it is called through invoke(String,
   * Throwable), and its return value carries no information.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * This yields the VideoPlayerConfiguration, which goes in as the last argument
   * of createView.
   */
  private final Provider<VideoPlayerConfiguration> configurationProvider;

  public FullscreenVideoPlayerViewFactory(FullscreenVideoPlayerViewModule module,
      Provider<FragmentManager> fragmentProvider, Provider<FullscreenVideoPlayerViewHelpers> controllerProvider,
      Provider<SavedStateRegistry> savedStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<VideoPlayerConfiguration> configurationProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.controllerProvider = controllerProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.configurationProvider = configurationProvider;
  }

  public static FullscreenVideoPlayerViewFactory create(FullscreenVideoPlayerViewModule module,
      Provider<FragmentManager> fragmentProvider, Provider<FullscreenVideoPlayerViewHelpers> controllerProvider,
      Provider<SavedStateRegistry> savedStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<VideoPlayerConfiguration> configurationProvider) {
    return new FullscreenVideoPlayerViewFactory(module, fragmentProvider, controllerProvider, savedStateProvider, errorHandlerProvider, configurationProvider);
  }

  /**
   * Parameter order matches provideView exactly; since every parameter has a distinct type, a
   * reordering mistake fails to compile rather than passing wrong values.
   */
  public static FullscreenVideoPlayerView provideFullscreenVideoPlayerView(
      FullscreenVideoPlayerViewModule module, FragmentManager fragment,
      FullscreenVideoPlayerViewHelpers controller, SavedStateRegistry savedState,
      Function2<String, Throwable, Unit> errorHandler, VideoPlayerConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment, controller, savedState, errorHandler, configuration));
  }

  @Override
  public FullscreenVideoPlayerView get() {
    // Each provider is queried once per call, in argument order, so every view request triggers
    // five fresh lookups.
    return provideFullscreenVideoPlayerView(module, fragmentProvider.get(), controllerProvider.get(), savedStateProvider.get(), errorHandlerProvider.get(), configurationProvider.get());
  }
}
