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
public final class FennoDexViewModelFactory implements gs.d_2<FennoDexViewModel> {
  private final FennoDexViewModelModule module;

  private final ws.b_2<androidx.fragment.app.j_2> fragmentActivityProvider;

  private final ws.b_2<FennoDexResultFactory> resultFactoryProvider;

  private final ws.b_2<FennoDexViewStateFactory> viewStateFactoryProvider;

  private final ws.b_2<FennoDexSideEffectFactory> actionsProvider;

  private final ws.b_2<FennoDexViewState> stateHolderProvider;

  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

  private final ws.b_2<BreadcrumbListener> sessionManagerProvider;

  /**
   * Providers are stored as given. A null one fails only when get() reaches it.
   */
  public FennoDexViewModelFactory(
      FennoDexViewModelModule module,
      ws.b_2<androidx.fragment.app.j_2> fragmentActivityProvider,
      ws.b_2<FennoDexResultFactory> resultFactoryProvider,
      ws.b_2<FennoDexViewStateFactory> viewStateFactoryProvider,
      ws.b_2<FennoDexSideEffectFactory> actionsProvider,
      ws.b_2<FennoDexViewState> stateHolderProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<BreadcrumbListener> sessionManagerProvider) {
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

  public static FennoDexViewModelFactory create(
      FennoDexViewModelModule module,
      ws.b_2<androidx.fragment.app.j_2> fragmentActivityProvider,
      ws.b_2<FennoDexResultFactory> resultFactoryProvider,
      ws.b_2<FennoDexViewStateFactory> viewStateFactoryProvider,
      ws.b_2<FennoDexSideEffectFactory> actionsProvider,
      ws.b_2<FennoDexViewState> stateHolderProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<BreadcrumbListener> sessionManagerProvider) {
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
   * Static entry that bypasses the providers: callers pass ready-made values, which reach the
   * module unchanged and in the same order. The position of each argument must match the module's
   * parameters.
   */
  public static FennoDexViewModel proxyProvideFennoDexViewModel(
      FennoDexViewModelModule instance,
      androidx.fragment.app.j_2 fragmentActivity,
      FennoDexResultFactory resultFactory,
      FennoDexViewStateFactory viewStateFactory,
      FennoDexSideEffectFactory actions,
      FennoDexViewState stateHolder,
      gt.p_2<String, Throwable, xs.m_2> errorHandler,
      BreadcrumbListener sessionManager) {
    return gs.f_2.e(
        instance.provideFennoDexViewModel(
            fragmentActivity,
            resultFactory,
            viewStateFactory,
            actions,
            stateHolder,
            errorHandler,
            sessionManager));
  }
}
