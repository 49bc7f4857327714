package com.evtetec.bootstrap.activity.bootstrap.injection;

import androidx.fragment.app.j_2;
import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapReducer;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapResultFactory;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewModel;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewStateReducer;

/**
 * Builds the BootstrapViewModel via module.provideViewModel from a fragment, four deferred inputs
 * and two resolved ones.
 */
public final class BootstrapViewModelHolderFactory implements gs.d_2<BootstrapViewModel> {
  private final BootstrapViewModelModule module;

  private final ws.b_2<j_2> fragmentProvider;

  private final ws.b_2<BootstrapResultFactory> resultFactoryProvider;

  private final ws.b_2<BootstrapViewStateReducer> viewStateProvider;

  private final ws.b_2<BootstrapReducer> viewModelProvider;

  private final ws.b_2<BootstrapViewState> stateProvider;

  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

  private final ws.b_2<BreadcrumbListener> eventSubjectProvider;

  public BootstrapViewModelHolderFactory(BootstrapViewModelModule module,
      ws.b_2<j_2> fragmentProvider,
      ws.b_2<BootstrapResultFactory> resultFactoryProvider,
      ws.b_2<BootstrapViewStateReducer> viewStateProvider,
      ws.b_2<BootstrapReducer> viewModelProvider,
      ws.b_2<BootstrapViewState> stateProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<BreadcrumbListener> eventSubjectProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateProvider = viewStateProvider;
    this.viewModelProvider = viewModelProvider;
    this.stateProvider = stateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventSubjectProvider = eventSubjectProvider;
  }

  public static BootstrapViewModelHolderFactory create(BootstrapViewModelModule module,
      ws.b_2<j_2> fragmentProvider,
      ws.b_2<BootstrapResultFactory> resultFactoryProvider,
      ws.b_2<BootstrapViewStateReducer> viewStateProvider,
      ws.b_2<BootstrapReducer> viewModelProvider,
      ws.b_2<BootstrapViewState> stateProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<BreadcrumbListener> eventSubjectProvider) {
    return new BootstrapViewModelHolderFactory(module, fragmentProvider, resultFactoryProvider, viewStateProvider, viewModelProvider, stateProvider, errorHandlerProvider, eventSubjectProvider);
  }

  /**
   * resultFactoryProvider, viewStateProvider, viewModelProvider and stateProvider are handed on as
   * ws.b_2 objects, not as values. When and how often those values are read is therefore up to
   * provideViewModel.
   */
  public static BootstrapViewModel provideViewModelHolder(BootstrapViewModelModule module,
      j_2 fragment, ws.b_2<BootstrapResultFactory> resultFactoryProvider,
      ws.b_2<BootstrapViewStateReducer> viewStateProvider,
      ws.b_2<BootstrapReducer> viewModelProvider,
      ws.b_2<BootstrapViewState> stateProvider, gt.p_2<String, Throwable, xs.m_2> errorHandler,
      BreadcrumbListener eventSubject) {
    return gs.f_2.e(module.provideViewModel(fragment, resultFactoryProvider, viewStateProvider, viewModelProvider, stateProvider, errorHandler, eventSubject));
  }

  /**
   * Only the fragment, the error handler and the event subject are read here. The other four
   * ws.b_2 fields go to the module untouched. Turning them into plain values would change when
   * they are read, for instance reading the view state before the module asks for it.
   */
  @Override
  public BootstrapViewModel get() {
    return provideViewModelHolder(module, fragmentProvider.get(), resultFactoryProvider, viewStateProvider, viewModelProvider, stateProvider, errorHandlerProvider.get(), eventSubjectProvider.get());
  }
}
