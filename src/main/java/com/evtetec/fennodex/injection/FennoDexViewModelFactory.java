/*
 * Assembles the FennoDexViewModel at the end of the view-model wiring: the result, view-state and
 * side-effect factories it takes are the types ResultFactoryProvider, ViewStateFactoryProvider and
 * FennoDexActionsFactory produce. get() resolves all seven providers and the static proxy passes
 * them to FennoDexViewModelModule.provideIssueViewModel, so match the module method by its return
 * type rather than its name. The proxy rejects a null view model with NullPointerException.
 */
package com.evtetec.fennodex.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.fennodex.viewmodel.FennoDexResultFactory;
import com.evtetec.fennodex.viewmodel.FennoDexSideEffectFactory;
import com.evtetec.fennodex.viewmodel.FennoDexViewState;
import com.evtetec.fennodex.viewmodel.FennoDexViewModel;
import com.evtetec.fennodex.viewmodel.FennoDexViewStateFactory;

/**
 * Builds the FennoDexViewModel from the fragment activity, the result, view-state and
 * side-effect factories, an FennoDexViewState, an error handler and a BreadcrumbListener. Every
 * dependency is re-read from its provider on each get() call.
 */
public final class FennoDexViewModelFactory implements dagger.internal.Factory<FennoDexViewModel> {
  private final FennoDexViewModelModule module;

  /**
   * The FragmentActivity handed to provideIssueViewModel first; it is typed as a FragmentActivity,
   * unlike TelemetryTrackerFactory, which asks for an AppCompatActivity.
   */
  private final javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider;

  private final javax.inject.Provider<FennoDexResultFactory> resultFactoryProvider;

  private final javax.inject.Provider<FennoDexViewStateFactory> viewStateFactoryProvider;

  private final javax.inject.Provider<FennoDexSideEffectFactory> actionsProvider;

  /**
   * Despite the stateHolder name, this supplies a FennoDexViewState instance, not a factory; the
   * view-state factory comes from viewStateFactoryProvider.
   */
  private final javax.inject.Provider<FennoDexViewState> stateHolderProvider;

  /**
   * The error handler is a Kotlin two-argument function from a String and a Throwable to Unit,
   * passed through without being called here.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  /**
   * Named sessionManagerProvider but typed as BreadcrumbListener; its value is the last argument
   * to the module.
   */
  private final javax.inject.Provider<BreadcrumbListener> sessionManagerProvider;

  /**
   * Stores the module and seven providers without calling any of them, so construction resolves no
   * value.
   */
  public FennoDexViewModelFactory(
      FennoDexViewModelModule module,
      javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider,
      javax.inject.Provider<FennoDexResultFactory> resultFactoryProvider,
      javax.inject.Provider<FennoDexViewStateFactory> viewStateFactoryProvider,
      javax.inject.Provider<FennoDexSideEffectFactory> actionsProvider,
      javax.inject.Provider<FennoDexViewState> stateHolderProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<BreadcrumbListener> sessionManagerProvider) {
    this.module = module;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.actionsProvider = actionsProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public FennoDexViewModel get() {
    // Providers are read in constructor order, fragment activity first. If any of them throws,
    // provideFennoDexViewModel is never called.
    return proxyProvideFennoDexViewModel(module, fragmentActivityProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), actionsProvider.get(), stateHolderProvider.get(), errorHandlerProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Returns a new factory on each call and resolves nothing.
   */
  public static FennoDexViewModelFactory create(
      FennoDexViewModelModule module,
      javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider,
      javax.inject.Provider<FennoDexResultFactory> resultFactoryProvider,
      javax.inject.Provider<FennoDexViewStateFactory> viewStateFactoryProvider,
      javax.inject.Provider<FennoDexSideEffectFactory> actionsProvider,
      javax.inject.Provider<FennoDexViewState> stateHolderProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<BreadcrumbListener> sessionManagerProvider) {
    return new FennoDexViewModelFactory(
        module,
        fragmentActivityProvider,
        resultFactoryProvider,
        viewStateFactoryProvider,
        actionsProvider,
        stateHolderProvider,
        errorHandlerProvider,
        sessionManagerProvider);
  }

  /**
   * Passes its seven dependencies to provideIssueViewModel unchanged and in the same order;
   * callers already holding the values can use it without a factory instance.
   */
  public static FennoDexViewModel proxyProvideFennoDexViewModel(
      FennoDexViewModelModule instance,
      androidx.fragment.app.FragmentActivity fragmentActivity,
      FennoDexResultFactory resultFactory,
      FennoDexViewStateFactory viewStateFactory,
      FennoDexSideEffectFactory actions,
      FennoDexViewState stateHolder,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler,
      BreadcrumbListener sessionManager) {
    // A null view model from the module triggers NullPointerException, so consumers can rely on a
    // non-null result.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideIssueViewModel(
            fragmentActivity,
            resultFactory,
            viewStateFactory,
            actions,
            stateHolder,
            errorHandler,
            sessionManager));
  }
}
