/*
 * Creates the SyteToViewModel through SyteToViewModelModule.provideViewModel. get() reads the
 * activity, error handler and breadcrumb listener right away. It forwards the result factory, view
 * state factory and side effect factory providers unread, so those three objects are built only
 * when the module calls them, and as many times as it calls them.
 */
package com.evtetec.libissuearchive.injection;

import com.evtetec.libissuearchive.view.SyteToActivity;
import com.evtetec.libissuearchive.viewmodel.SyteToResultFactory;
import com.evtetec.libissuearchive.viewmodel.SyteToViewStateFactory;
import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.libissuearchive.viewmodel.SyteToSideEffectFactory;
import com.evtetec.libissuearchive.viewmodel.SyteToViewModel;

/**
 * Builds the SyteToViewModel. Some inputs go in as values and three go in as providers, so
 * the module decides when those are read.
 */
public final class SyteToViewModelProviderFactory implements dagger.internal.Factory<SyteToViewModel> {
  private final SyteToViewModelModule module;

  private final javax.inject.Provider<SyteToActivity> activityProvider;

  /**
   * Passed through as a Provider, and this factory never calls get() on it. Building the
   * SyteToResultFactory, including reading its courier and sources, is left to the module.
   */
  private final javax.inject.Provider<SyteToResultFactory> resultFactoryProvider;

  private final javax.inject.Provider<SyteToViewStateFactory> viewStateFactoryProvider;

  private final javax.inject.Provider<SyteToSideEffectFactory> sideEffectFactoryProvider;

  /**
   * Error callback taking a String and a Throwable, read once per get() and passed to the module
   * as a value.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  /**
   * Supplies the BreadcrumbListener, the type that SyteToHelperFactory reads from the dependencies
   * component.
   */
  private final javax.inject.Provider<BreadcrumbListener> breadcrumbListenerProvider;

  public SyteToViewModelProviderFactory(
      SyteToViewModelModule module,
      javax.inject.Provider<SyteToActivity> activityProvider,
      javax.inject.Provider<SyteToResultFactory> resultFactoryProvider,
      javax.inject.Provider<SyteToViewStateFactory> viewStateFactoryProvider,
      javax.inject.Provider<SyteToSideEffectFactory> sideEffectFactoryProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<BreadcrumbListener> breadcrumbListenerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadcrumbListenerProvider = breadcrumbListenerProvider;
  }

  @Override
  public SyteToViewModel get() {
    // Only three providers are read here, left to right: activity, then error handler, then
    // breadcrumb listener. A failure in any of them stops the call before the module runs, while
    // failures in the three forwarded providers can surface only later, inside the module.
    return proxyProvideViewModel(
        module,
        activityProvider.get(),
        resultFactoryProvider,
        viewStateFactoryProvider,
        sideEffectFactoryProvider,
        errorHandlerProvider.get(),
        breadcrumbListenerProvider.get());
  }

  /**
   * Keeps the seven arguments as given, and no provider is read until get().
   */
  public static SyteToViewModelProviderFactory create(
      SyteToViewModelModule module,
      javax.inject.Provider<SyteToActivity> activityProvider,
      javax.inject.Provider<SyteToResultFactory> resultFactoryProvider,
      javax.inject.Provider<SyteToViewStateFactory> viewStateFactoryProvider,
      javax.inject.Provider<SyteToSideEffectFactory> sideEffectFactoryProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<BreadcrumbListener> breadcrumbListenerProvider) {
    return new SyteToViewModelProviderFactory(
        module,
        activityProvider,
        resultFactoryProvider,
        viewStateFactoryProvider,
        sideEffectFactoryProvider,
        errorHandlerProvider,
        breadcrumbListenerProvider);
  }

  /**
   * Parameters follow the order of provideViewModel. The error parameter is the kotlin.jvm.functions.Function2 handler
   * that takes a String and a Throwable.
   */
  public static SyteToViewModel proxyProvideViewModel(
      SyteToViewModelModule instance,
      SyteToActivity activity,
      javax.inject.Provider<SyteToResultFactory> resultFactoryProvider,
      javax.inject.Provider<SyteToViewStateFactory> viewStateFactoryProvider,
      javax.inject.Provider<SyteToSideEffectFactory> sideEffectFactoryProvider,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> error,
      BreadcrumbListener breadcrumbListener) {
    // A null view model from the module throws a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewModel(
        activity,
        resultFactoryProvider,
        viewStateFactoryProvider,
        sideEffectFactoryProvider,
        error,
        breadcrumbListener));
  }
}
