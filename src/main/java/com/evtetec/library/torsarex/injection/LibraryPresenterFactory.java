/*
 * Assembles a LibraryViewModel by passing a Fragment, a LibraryResultFactory, a
 * LibraryViewStateFactory, a LibrarySideEffectFactory, a LibraryViewState, an error logger and a
 * BreadcrumbListener to LibraryViewModelModule.provideLibraryViewModel. Each get resolves the
 * seven providers in that order and hands the results straight to the module. A null view model
 * throws NullPointerException.
 */
package com.evtetec.library.torsarex.injection;

import androidx.fragment.app.Fragment;

import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.library.torsarex.viewmodel.LibraryResultFactory;
import com.evtetec.library.torsarex.viewmodel.LibrarySideEffectFactory;
import com.evtetec.library.torsarex.viewmodel.LibraryViewModel;
import com.evtetec.library.torsarex.viewmodel.LibraryViewState;
import com.evtetec.library.torsarex.viewmodel.LibraryViewStateFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function2;
import javax.inject.Provider;
import kotlin.Unit;

public final class LibraryPresenterFactory implements Factory<LibraryViewModel> {
  private final LibraryViewModelModule module;

  /**
   * Typed as a plain androidx Fragment, so the module receives no LibraryFragment-specific type.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<LibraryResultFactory> resultFactoryProvider;

  private final Provider<LibraryViewStateFactory> viewStateProvider;

  /**
   * Supplies the LibrarySideEffectFactory, which the module receives as its fourth argument, after
   * the view state factory.
   */
  private final Provider<LibrarySideEffectFactory> viewModelProvider;

  /**
   * Supplies the LibraryViewState, which the module receives as its fifth argument.
   */
  private final Provider<LibraryViewState> presenterProvider;

  /**
   * Function2 here is the kotlin.jvm.functions type, distinct from the io.reactivex.Observable used by LibraryMviStoreFactory.
   */
  private final Provider<Function2<String, Throwable, Unit>> loggerProvider;

  /**
   * Supplies the BreadcrumbListener, which the module receives last.
   */
  private final Provider<BreadcrumbListener> analyticsProvider;

  public LibraryPresenterFactory(LibraryViewModelModule module,
      Provider<Fragment> fragmentProvider, Provider<LibraryResultFactory> resultFactoryProvider,
      Provider<LibraryViewStateFactory> viewStateProvider,
      Provider<LibrarySideEffectFactory> viewModelProvider,
      Provider<LibraryViewState> presenterProvider,
      Provider<Function2<String, Throwable, Unit>> loggerProvider,
      Provider<BreadcrumbListener> analyticsProvider) {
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
      Provider<Fragment> fragmentProvider, Provider<LibraryResultFactory> resultFactoryProvider,
      Provider<LibraryViewStateFactory> viewStateProvider,
      Provider<LibrarySideEffectFactory> viewModelProvider,
      Provider<LibraryViewState> presenterProvider,
      Provider<Function2<String, Throwable, Unit>> loggerProvider,
      Provider<BreadcrumbListener> analyticsProvider) {
    return new LibraryPresenterFactory(module, fragmentProvider, resultFactoryProvider, viewStateProvider, viewModelProvider, presenterProvider, loggerProvider, analyticsProvider);
  }

  public static LibraryViewModel providePresenter(LibraryViewModelModule module, Fragment fragment,
      LibraryResultFactory resultFactory, LibraryViewStateFactory viewStateFactory,
      LibrarySideEffectFactory sideEffectFactory, LibraryViewState viewState,
      Function2<String, Throwable, Unit> logger, BreadcrumbListener breadcrumbListener) {
    // The module call takes its inputs positionally, in the same order as this method's
    // parameters. Every parameter has a distinct type, so a swap would not compile. Only the
    // returned view model is null-checked.
    return Preconditions.checkNotNullFromProvides(module.provideLibraryViewModel(fragment, resultFactory, viewStateFactory, sideEffectFactory, viewState, logger, breadcrumbListener));
  }

  @Override
  public LibraryViewModel get() {
    // Every provider is resolved on each call, so all seven inputs are requested again each time;
    // nothing is memoized.
    return providePresenter(module, fragmentProvider.get(), resultFactoryProvider.get(), viewStateProvider.get(), viewModelProvider.get(), presenterProvider.get(), loggerProvider.get(), analyticsProvider.get());
  }
}
