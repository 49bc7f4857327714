/*
 * Builds the PlayerViewModel from the fullscreen activity and six collaborators, passing
 * everything to the view-model module's provideViewModel. get() splits its inputs: the activity,
 * error callback and BreadcrumbListener are resolved immediately, while the result factory,
 * reducer, view state and side-effect factory are forwarded as Providers, so the module decides
 * when, and how often, to call them. A null view model from the module raises a
 * NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.video.fullscreen.FullscreenVideoPlayerActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function2;
import javax.inject.Provider;
import app.player.fullscreen.FullscreenVideoPlayerViewState;
import app.player.fullscreen.PlayerResultFactory;
import app.player.fullscreen.PlayerSideEffectFactory;
import app.player.fullscreen.PlayerViewModel;
import app.player.fullscreen.PlayerViewStateReducer;
import kotlin.Unit;

public final class ViewModelPresenterFactory implements Factory<PlayerViewModel> {
  private final FullscreenVideoPlayerViewModelModule module;

  private final Provider<FullscreenVideoPlayerActivity> activityProvider;

  private final Provider<PlayerResultFactory> resultFactoryProvider;

  private final Provider<PlayerViewStateReducer> reducerProvider;

  private final Provider<FullscreenVideoPlayerViewState> viewStateProvider;

  private final Provider<PlayerSideEffectFactory> sideEffectFactoryProvider;

  /**
   * Resolved once per get() and handed over as a Kotlin Function2 whose Unit return carries no
   * information.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<BreadcrumbListener> breadcrumbListenerProvider;

  public ViewModelPresenterFactory(FullscreenVideoPlayerViewModelModule module,
      Provider<FullscreenVideoPlayerActivity> activityProvider,
      Provider<PlayerResultFactory> resultFactoryProvider,
      Provider<PlayerViewStateReducer> reducerProvider,
      Provider<FullscreenVideoPlayerViewState> viewStateProvider,
      Provider<PlayerSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> breadcrumbListenerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.viewStateProvider = viewStateProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadcrumbListenerProvider = breadcrumbListenerProvider;
  }

  public static ViewModelPresenterFactory create(FullscreenVideoPlayerViewModelModule module,
      Provider<FullscreenVideoPlayerActivity> activityProvider,
      Provider<PlayerResultFactory> resultFactoryProvider,
      Provider<PlayerViewStateReducer> reducerProvider,
      Provider<FullscreenVideoPlayerViewState> viewStateProvider,
      Provider<PlayerSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> breadcrumbListenerProvider) {
    return new ViewModelPresenterFactory(module, activityProvider, resultFactoryProvider, reducerProvider, viewStateProvider, sideEffectFactoryProvider, errorHandlerProvider, breadcrumbListenerProvider);
  }

  /**
   * Takes resolved values for the activity, error handler and breadcrumb listener but Provider
   * objects for the four collaborators between them; only the final view model goes through the
   * non-null check, so nulls from those four providers are not caught here.
   */
  public static PlayerViewModel provideFullscreenPresenter(
      FullscreenVideoPlayerViewModelModule module, FullscreenVideoPlayerActivity activity,
      Provider<PlayerResultFactory> resultFactoryProvider,
      Provider<PlayerViewStateReducer> reducerProvider,
      Provider<FullscreenVideoPlayerViewState> viewStateProvider,
      Provider<PlayerSideEffectFactory> sideEffectFactoryProvider,
      Function2<String, Throwable, Unit> errorHandler, BreadcrumbListener breadcrumbListener) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(activity, resultFactoryProvider, reducerProvider, viewStateProvider, sideEffectFactoryProvider, errorHandler, breadcrumbListener));
  }

  @Override
  public PlayerViewModel get() {
    // Arguments evaluate left to right: the activity provider is queried first, then the error
    // handler, then the breadcrumb listener; the four middle providers are passed as objects, so
    // no lookup happens for them at this point.
    return provideFullscreenPresenter(module, activityProvider.get(), resultFactoryProvider, reducerProvider, viewStateProvider, sideEffectFactoryProvider, errorHandlerProvider.get(), breadcrumbListenerProvider.get());
  }
}
