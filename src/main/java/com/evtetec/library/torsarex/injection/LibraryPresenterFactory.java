package com.evtetec.library.torsarex.injection;

import androidx.fragment.app.Fragment;

import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.library.torsarex.viewmodel.LibraryResultFactory;
import com.evtetec.library.torsarex.viewmodel.LibrarySideEffectFactory;
import com.evtetec.library.torsarex.viewmodel.LibraryViewModel;
import com.evtetec.library.torsarex.viewmodel.LibraryViewState;
import com.evtetec.library.torsarex.viewmodel.LibraryViewStateFactory;
import gs.d_2;
import gs.f_2;
import app.functions.p_2;
import ws.b_2;
import xs.m_2;

/**
 * Builds the LibraryViewModel for a Fragment. It uses the result, view-state and side-effect
 * factories plus a LibraryViewState, a logger and a breadcrumb listener.
 */
public final class LibraryPresenterFactory implements d_2<LibraryViewModel> {
  private final LibraryViewModelModule module;

  private final b_2<Fragment> fragmentProvider;

  private final b_2<LibraryResultFactory> resultFactoryProvider;

  private final b_2<LibraryViewStateFactory> viewStateProvider;

  /**
   * This holds the LibrarySideEffectFactory, and presenterProvider below holds the
   * LibraryViewState. get() passes them to providePresenter in that order.
   */
  private final b_2<LibrarySideEffectFactory> viewModelProvider;

  private final b_2<LibraryViewState> presenterProvider;

  /**
   * p_2 here is the app.functions type, distinct from the hs.p_2 used by LibraryMviStoreFactory.
   */
  private final b_2<p_2<String, Throwable, m_2>> loggerProvider;

  private final b_2<BreadcrumbListener> analyticsProvider;

  public LibraryPresenterFactory(LibraryViewModelModule module,
      b_2<Fragment> fragmentProvider, b_2<LibraryResultFactory> resultFactoryProvider,
      b_2<LibraryViewStateFactory> viewStateProvider,
      b_2<LibrarySideEffectFactory> viewModelProvider,
      b_2<LibraryViewState> presenterProvider,
      b_2<p_2<String, Throwable, m_2>> loggerProvider,
      b_2<BreadcrumbListener> analyticsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateProvider = viewStateProvider;
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static LibraryPresenterFactory create(LibraryViewModelModule module,
      b_2<Fragment> fragmentProvider, b_2<LibraryResultFactory> resultFactoryProvider,
      b_2<LibraryViewStateFactory> viewStateProvider,
      b_2<LibrarySideEffectFactory> viewModelProvider,
      b_2<LibraryViewState> presenterProvider,
      b_2<p_2<String, Throwable, m_2>> loggerProvider,
      b_2<BreadcrumbListener> analyticsProvider) {
    return new LibraryPresenterFactory(module, fragmentProvider, resultFactoryProvider, viewStateProvider, viewModelProvider, presenterProvider, loggerProvider, analyticsProvider);
  }

  public static LibraryViewModel providePresenter(LibraryViewModelModule module, Fragment fragment,
      LibraryResultFactory resultFactory, LibraryViewStateFactory viewStateFactory,
      LibrarySideEffectFactory sideEffectFactory, LibraryViewState viewState,
      p_2<String, Throwable, m_2> logger, BreadcrumbListener breadcrumbListener) {
    return f_2.e(module.provideLibraryViewModel(fragment, resultFactory, viewStateFactory, sideEffectFactory, viewState, logger, breadcrumbListener));
  }

  @Override
  public LibraryViewModel get() {
    // Every provider is queried once per call, left to right. The Fragment comes first, so it is
    // resolved before any of the factories.
    return providePresenter(module, fragmentProvider.get(), resultFactoryProvider.get(), viewStateProvider.get(), viewModelProvider.get(), presenterProvider.get(), loggerProvider.get(), analyticsProvider.get());
  }
}
