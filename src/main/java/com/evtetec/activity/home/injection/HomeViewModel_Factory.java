/*
 * Builds a HomeViewModel through HomeViewModelModule.provideViewModel from an activity, three
 * factories, an initial view state, an error callback and a BreadcrumbListener. get() resolves the
 * activity, the callback and the listener at once. It forwards the other four dependencies as
 * providers, so the module decides when, and how often, they are resolved. The constructor and
 * create() only store the module and providers, so nothing is resolved before get() runs. The
 * static provideHomeViewModel makes the same module call for callers that supply the activity,
 * callback and listener themselves.
 */
package com.evtetec.activity.home.injection;

import androidx.fragment.app.FragmentActivity;

import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.activity.home.viewmodel.HomeResultFactory;
import com.evtetec.activity.home.viewmodel.HomeSideEffectFactory;
import com.evtetec.activity.home.viewmodel.HomeViewModel;
import com.evtetec.activity.home.viewmodel.HomeViewState;
import com.evtetec.activity.home.viewmodel.HomeViewStateFactory;

public final class HomeViewModel_Factory implements dagger.internal.Factory<HomeViewModel> {
  private final HomeViewModelModule module;

  /**
   * Named for a fragment but typed FragmentActivity; its value reaches the module as the fragment
   * argument.
   */
  private final javax.inject.Provider<FragmentActivity> fragmentProvider;

  private final javax.inject.Provider<HomeResultFactory> homeResultFactoryProvider;

  private final javax.inject.Provider<HomeViewStateFactory> homeViewStateFactoryProvider;

  private final javax.inject.Provider<HomeSideEffectFactory> homeSideEffectFactoryProvider;

  private final javax.inject.Provider<HomeViewState> homeViewStateProvider;

  /**
   * Kotlin two-argument callback that takes a String and a Throwable and returns Unit. It is
   * resolved to an instance on each get() rather than passed on as a provider.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  private final javax.inject.Provider<BreadcrumbListener> breadcrumbListenerProvider;

  public HomeViewModel_Factory(HomeViewModelModule module, javax.inject.Provider<FragmentActivity> fragmentProvider,
      javax.inject.Provider<HomeResultFactory> homeResultFactoryProvider,
      javax.inject.Provider<HomeViewStateFactory> homeViewStateFactoryProvider,
      javax.inject.Provider<HomeSideEffectFactory> homeSideEffectFactoryProvider,
      javax.inject.Provider<HomeViewState> homeViewStateProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<BreadcrumbListener> breadcrumbListenerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.homeResultFactoryProvider = homeResultFactoryProvider;
    this.homeViewStateFactoryProvider = homeViewStateFactoryProvider;
    this.homeSideEffectFactoryProvider = homeSideEffectFactoryProvider;
    this.homeViewStateProvider = homeViewStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadcrumbListenerProvider = breadcrumbListenerProvider;
  }

  public static HomeViewModel_Factory create(HomeViewModelModule module,
      javax.inject.Provider<FragmentActivity> fragmentProvider,
      javax.inject.Provider<HomeResultFactory> homeResultFactoryProvider,
      javax.inject.Provider<HomeViewStateFactory> homeViewStateFactoryProvider,
      javax.inject.Provider<HomeSideEffectFactory> homeSideEffectFactoryProvider,
      javax.inject.Provider<HomeViewState> homeViewStateProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<BreadcrumbListener> breadcrumbListenerProvider) {
    return new HomeViewModel_Factory(module, fragmentProvider, homeResultFactoryProvider, homeViewStateFactoryProvider, homeSideEffectFactoryProvider, homeViewStateProvider, errorHandlerProvider, breadcrumbListenerProvider);
  }

  public static HomeViewModel provideHomeViewModel(HomeViewModelModule module,
      FragmentActivity fragment, javax.inject.Provider<HomeResultFactory> homeResultFactoryProvider,
      javax.inject.Provider<HomeViewStateFactory> homeViewStateFactoryProvider,
      javax.inject.Provider<HomeSideEffectFactory> homeSideEffectFactoryProvider,
      javax.inject.Provider<HomeViewState> homeViewStateProvider,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler, BreadcrumbListener breadcrumbListener) {
    // checkNotNullFromProvides rethrows a null result from provideViewModel as a
    // NullPointerException, so this either returns a HomeViewModel or throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, homeResultFactoryProvider, homeViewStateFactoryProvider, homeSideEffectFactoryProvider, homeViewStateProvider, errorHandler, breadcrumbListener));
  }

  /**
   * Java evaluates the arguments left to right, so fragmentProvider is resolved before
   * errorHandlerProvider and breadcrumbListenerProvider. If any of these three throws, the module
   * is never called.
   */
  @Override
  public HomeViewModel get() {
    // The factories and the view state are handed over as providers, not instances.
    return provideHomeViewModel(module, fragmentProvider.get(), homeResultFactoryProvider, homeViewStateFactoryProvider, homeSideEffectFactoryProvider, homeViewStateProvider, errorHandlerProvider.get(), breadcrumbListenerProvider.get());
  }
}
