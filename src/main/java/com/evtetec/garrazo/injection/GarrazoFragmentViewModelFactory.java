/*
 * Turns a GarrazoViewModelModule plus six providers into a GarrazoViewModel for Dagger. The
 * constructor and create() only store the providers, and nothing is resolved until get(). get()
 * resolves what it needs and hands everything to the static provideFragmentViewModel. That method
 * calls module.provideViewModel and passes the result through checkNotNullFromProvides, which
 * throws a NullPointerException rather than returning null.
 */
package com.evtetec.garrazo.injection;

import androidx.fragment.app.Fragment;

import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.garrazo.viewmodel.GarrazoResultFactory;
import com.evtetec.garrazo.viewmodel.GarrazoSideEffectFactory;
import com.evtetec.garrazo.viewmodel.GarrazoViewModel;
import com.evtetec.garrazo.viewmodel.GarrazoViewStateFactory;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds the garrazo view model. The fragment, breadcrumb listener and error handler are
 * resolved on each get(). The result, view-state and side-effect factories are handed over as
 * providers, so the module decides when, or whether, to resolve them.
 */
public final class GarrazoFragmentViewModelFactory implements Factory<GarrazoViewModel> {
  private final GarrazoViewModelModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<GarrazoResultFactory> resultFactoryProvider;

  private final Provider<GarrazoViewStateFactory> stateProvider;

  /**
   * Despite its name, this holds the provider of GarrazoSideEffectFactory, which reaches the
   * module as the fifth argument of provideViewModel.
   */
  private final Provider<GarrazoSideEffectFactory> viewModelProvider;

  private final Provider<BreadcrumbListener> analyticsProvider;

  /**
   * The error handler takes a message string and a Throwable and returns Unit, which is the Kotlin
   * shape of a two-argument callback with no result.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  public GarrazoFragmentViewModelFactory(GarrazoViewModelModule module,
      Provider<Fragment> fragmentProvider,
      Provider<GarrazoResultFactory> resultFactoryProvider,
      Provider<GarrazoViewStateFactory> stateProvider,
      Provider<GarrazoSideEffectFactory> viewModelProvider,
      Provider<BreadcrumbListener> analyticsProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.stateProvider = stateProvider;
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static GarrazoFragmentViewModelFactory create(GarrazoViewModelModule module,
      Provider<Fragment> fragmentProvider,
      Provider<GarrazoResultFactory> resultFactoryProvider,
      Provider<GarrazoViewStateFactory> stateProvider,
      Provider<GarrazoSideEffectFactory> viewModelProvider,
      Provider<BreadcrumbListener> analyticsProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    return new GarrazoFragmentViewModelFactory(module, fragmentProvider, resultFactoryProvider, stateProvider, viewModelProvider, analyticsProvider, errorHandlerProvider);
  }

  /**
   * Static, so it needs no factory instance; get() is the caller shown here. The module receives
   * whatever the arguments hold, so a fragment or listener that is wrong at this point goes
   * straight into the view model.
   */
  public static GarrazoViewModel provideFragmentViewModel(GarrazoViewModelModule instance,
      Fragment fragment, Provider<GarrazoResultFactory> resultFactory,
      Provider<GarrazoViewStateFactory> state,
      Provider<GarrazoSideEffectFactory> viewModel, BreadcrumbListener analytics,
      Function2<String, Throwable, Unit> errorHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, resultFactory, state, viewModel, analytics, errorHandler));
  }

  @Override
  public GarrazoViewModel get() {
    // Java evaluates the arguments left to right, so the fragment, breadcrumb listener and error
    // handler providers are called in that order on every get(), with nothing cached between
    // calls.
    return provideFragmentViewModel(module, fragmentProvider.get(), resultFactoryProvider, stateProvider, viewModelProvider, analyticsProvider.get(), errorHandlerProvider.get());
  }
}
