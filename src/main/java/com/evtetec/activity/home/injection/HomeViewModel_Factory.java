package com.evtetec.activity.home.injection;

import androidx.fragment.app.j_2;

import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.activity.home.viewmodel.HomeResultFactory;
import com.evtetec.activity.home.viewmodel.HomeSideEffectFactory;
import com.evtetec.activity.home.viewmodel.HomeViewModel;
import com.evtetec.activity.home.viewmodel.HomeViewState;
import com.evtetec.activity.home.viewmodel.HomeViewStateFactory;

/**
 * Builds a HomeViewModel through module.provideViewModel. It holds only the module and seven
 * fields set once in the constructor and stores no built instance, so every get() call reaches the
 * module again.
 */
public final class HomeViewModel_Factory implements gs.d_2<HomeViewModel> {
  private final HomeViewModelModule module;

  private final ws.b_2<j_2> fragmentProvider;

  private final ws.b_2<HomeResultFactory> homeResultFactoryProvider;

  private final ws.b_2<HomeViewStateFactory> homeViewStateFactoryProvider;

  private final ws.b_2<HomeSideEffectFactory> homeSideEffectFactoryProvider;

  private final ws.b_2<HomeViewState> homeViewStateProvider;

  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

  private final ws.b_2<BreadcrumbListener> breadcrumbListenerProvider;

  public HomeViewModel_Factory(HomeViewModelModule module, ws.b_2<j_2> fragmentProvider,
      ws.b_2<HomeResultFactory> homeResultFactoryProvider,
      ws.b_2<HomeViewStateFactory> homeViewStateFactoryProvider,
      ws.b_2<HomeSideEffectFactory> homeSideEffectFactoryProvider,
      ws.b_2<HomeViewState> homeViewStateProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<BreadcrumbListener> breadcrumbListenerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.homeResultFactoryProvider = homeResultFactoryProvider;
    this.homeViewStateFactoryProvider = homeViewStateFactoryProvider;
    this.homeSideEffectFactoryProvider = homeSideEffectFactoryProvider;
    this.homeViewStateProvider = homeViewStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadcrumbListenerProvider = breadcrumbListenerProvider;
  }

  /**
   * Static entry that does exactly what the constructor does with the same arguments.
   */
  public static HomeViewModel_Factory create(HomeViewModelModule module,
      ws.b_2<j_2> fragmentProvider,
      ws.b_2<HomeResultFactory> homeResultFactoryProvider,
      ws.b_2<HomeViewStateFactory> homeViewStateFactoryProvider,
      ws.b_2<HomeSideEffectFactory> homeSideEffectFactoryProvider,
      ws.b_2<HomeViewState> homeViewStateProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<BreadcrumbListener> breadcrumbListenerProvider) {
    return new HomeViewModel_Factory(module, fragmentProvider, homeResultFactoryProvider, homeViewStateFactoryProvider, homeSideEffectFactoryProvider, homeViewStateProvider, errorHandlerProvider, breadcrumbListenerProvider);
  }

  /**
   * The fragment, error handler and breadcrumb listener arrive already resolved. The other four
   * arrive as held fields, so the module alone decides whether and when get() is called on them.
   */
  public static HomeViewModel provideHomeViewModel(HomeViewModelModule module,
      j_2 fragment, ws.b_2<HomeResultFactory> homeResultFactoryProvider,
      ws.b_2<HomeViewStateFactory> homeViewStateFactoryProvider,
      ws.b_2<HomeSideEffectFactory> homeSideEffectFactoryProvider,
      ws.b_2<HomeViewState> homeViewStateProvider,
      gt.p_2<String, Throwable, xs.m_2> errorHandler, BreadcrumbListener breadcrumbListener) {
    return gs.f_2.e(module.provideViewModel(fragment, homeResultFactoryProvider, homeViewStateFactoryProvider, homeSideEffectFactoryProvider, homeViewStateProvider, errorHandler, breadcrumbListener));
  }

  /**
   * Java evaluates arguments left to right, so fragmentProvider.get() runs first, then
   * errorHandlerProvider.get(), then breadcrumbListenerProvider.get(). If one throws, the later
   * ones and the module are never reached.
   */
  @Override
  public HomeViewModel get() {
    // The factories and the view state are handed over as providers, not instances.
    return provideHomeViewModel(module, fragmentProvider.get(), homeResultFactoryProvider, homeViewStateFactoryProvider, homeSideEffectFactoryProvider, homeViewStateProvider, errorHandlerProvider.get(), breadcrumbListenerProvider.get());
  }
}
