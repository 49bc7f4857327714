package com.evtetec.sortMenu.injection;

import androidx.fragment.app.Fragment;

import app.fragment.viewmodel.BreadcrumbListener;
import app.sortmenu2.SortMenuActionProcessor;
import app.sortmenu2.SortMenuSideEffectFactory;
import app.sortmenu2.SortMenuViewModel;
import app.sortmenu2.SortMenuViewState;
import app.sortmenu2.SortMenuViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Collects seven inputs for the sort menu view model. Field names do not match the types they
 * hold: stateProvider is the action processor, routerProvider the view state factory,
 * repositoryProvider the default view state, and configProvider the breadcrumb listener.
 */
public final class SortMenuViewModelFactory implements Factory<SortMenuViewModel> {
  private final SortMenuViewModelModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<SortMenuActionProcessor> stateProvider;

  private final Provider<SortMenuViewStateFactory> routerProvider;

  private final Provider<SortMenuSideEffectFactory> effectsProvider;

  private final Provider<SortMenuViewState> repositoryProvider;

  private final Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  private final Provider<BreadcrumbListener> configProvider;

  public SortMenuViewModelFactory(SortMenuViewModelModule module,
      Provider<Fragment> fragmentProvider, Provider<SortMenuActionProcessor> stateProvider,
      Provider<SortMenuViewStateFactory> routerProvider,
      Provider<SortMenuSideEffectFactory> effectsProvider,
      Provider<SortMenuViewState> repositoryProvider,
      Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> configProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.stateProvider = stateProvider;
    this.routerProvider = routerProvider;
    this.effectsProvider = effectsProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SortMenuViewModel get() {
    // All seven providers are resolved on every get(), in the listed order, before the module is
    // called.
    return provideViewModel(module, fragmentProvider.get(), stateProvider.get(), routerProvider.get(), effectsProvider.get(), repositoryProvider.get(), errorHandlerProvider.get(), configProvider.get());
  }

  public static SortMenuViewModelFactory create(SortMenuViewModelModule module,
      Provider<Fragment> fragmentProvider, Provider<SortMenuActionProcessor> stateProvider,
      Provider<SortMenuViewStateFactory> routerProvider,
      Provider<SortMenuSideEffectFactory> effectsProvider,
      Provider<SortMenuViewState> repositoryProvider,
      Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> configProvider) {
    return new SortMenuViewModelFactory(module, fragmentProvider, stateProvider, routerProvider, effectsProvider, repositoryProvider, errorHandlerProvider, configProvider);
  }

  /**
   * The parameter order here must match the module's provideViewModel exactly, and each type
   * appears once.
   */
  public static SortMenuViewModel provideViewModel(SortMenuViewModelModule module, Fragment f,
      SortMenuActionProcessor stateProvider, SortMenuViewStateFactory routerProvider,
      SortMenuSideEffectFactory effectsProvider, SortMenuViewState repositoryProvider,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandlerProvider, BreadcrumbListener configProvider) {
    // The fragment comes first. The string-and-Throwable handler and the breadcrumb listener come
    // last, as the module method expects.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(f, stateProvider, routerProvider, effectsProvider, repositoryProvider, errorHandlerProvider, configProvider));
  }
}
