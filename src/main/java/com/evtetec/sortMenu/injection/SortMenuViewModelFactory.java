package com.evtetec.sortMenu.injection;

import androidx.fragment.app.Fragment;

import app.fragment.viewmodel.BreadcrumbListener;
import app.sortmenu2.SortMenuActionProcessor;
import app.sortmenu2.SortMenuSideEffectFactory;
import app.sortmenu2.SortMenuViewModel;
import app.sortmenu2.SortMenuViewState;
import app.sortmenu2.SortMenuViewStateFactory;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Collects seven inputs for the sort menu view model. Field names do not match the types they
 * hold: stateProvider is the action processor, routerProvider the view state factory,
 * repositoryProvider the default view state, and configProvider the breadcrumb listener.
 */
public final class SortMenuViewModelFactory implements d_2<SortMenuViewModel> {
  private final SortMenuViewModelModule module;

  private final b_2<Fragment> fragmentProvider;

  private final b_2<SortMenuActionProcessor> stateProvider;

  private final b_2<SortMenuViewStateFactory> routerProvider;

  private final b_2<SortMenuSideEffectFactory> effectsProvider;

  private final b_2<SortMenuViewState> repositoryProvider;

  private final b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

  private final b_2<BreadcrumbListener> configProvider;

  public SortMenuViewModelFactory(SortMenuViewModelModule module,
      b_2<Fragment> fragmentProvider, b_2<SortMenuActionProcessor> stateProvider,
      b_2<SortMenuViewStateFactory> routerProvider,
      b_2<SortMenuSideEffectFactory> effectsProvider,
      b_2<SortMenuViewState> repositoryProvider,
      b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      b_2<BreadcrumbListener> configProvider) {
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
      b_2<Fragment> fragmentProvider, b_2<SortMenuActionProcessor> stateProvider,
      b_2<SortMenuViewStateFactory> routerProvider,
      b_2<SortMenuSideEffectFactory> effectsProvider,
      b_2<SortMenuViewState> repositoryProvider,
      b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      b_2<BreadcrumbListener> configProvider) {
    return new SortMenuViewModelFactory(module, fragmentProvider, stateProvider, routerProvider, effectsProvider, repositoryProvider, errorHandlerProvider, configProvider);
  }

  /**
   * The parameter order here must match the module's provideViewModel exactly, and each type
   * appears once.
   */
  public static SortMenuViewModel provideViewModel(SortMenuViewModelModule module, Fragment f,
      SortMenuActionProcessor stateProvider, SortMenuViewStateFactory routerProvider,
      SortMenuSideEffectFactory effectsProvider, SortMenuViewState repositoryProvider,
      gt.p_2<String, Throwable, xs.m_2> errorHandlerProvider, BreadcrumbListener configProvider) {
    // The fragment comes first. The string-and-Throwable handler and the breadcrumb listener come
    // last, as the module method expects.
    return f_2.e(module.provideViewModel(f, stateProvider, routerProvider, effectsProvider, repositoryProvider, errorHandlerProvider, configProvider));
  }
}
