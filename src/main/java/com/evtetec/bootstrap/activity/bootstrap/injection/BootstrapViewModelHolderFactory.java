/*
 * Builds the BootstrapViewModel through provideViewModel on BootstrapViewModelModule. It passes a
 * FragmentActivity, four provider-wrapped inputs (result factory, view-state reducer, reducer and
 * view state), an error handler and a BreadcrumbListener. get() resolves three of its providers
 * itself and forwards the other four unread, so the module decides when to read them. The static
 * provideViewModelHolder follows the same split, so a direct caller must supply providers for
 * those four.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import androidx.fragment.app.FragmentActivity;
import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapReducer;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapResultFactory;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewModel;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewStateReducer;

public final class BootstrapViewModelHolderFactory implements dagger.internal.Factory<BootstrapViewModel> {
  /**
   * Receives every input; this factory does no work beyond resolving and forwarding them.
   */
  private final BootstrapViewModelModule module;

  /**
   * Resolved at each get() and passed as the first argument to provideViewModel.
   */
  private final javax.inject.Provider<FragmentActivity> fragmentProvider;

  /**
   * Passed on unread. If it is backed by BootstrapResultFactoryProvider, that factory's six inputs
   * are resolved only when the module calls get() on this provider.
   */
  private final javax.inject.Provider<BootstrapResultFactory> resultFactoryProvider;

  private final javax.inject.Provider<BootstrapViewStateReducer> viewStateProvider;

  private final javax.inject.Provider<BootstrapReducer> viewModelProvider;

  /**
   * Passed on unread, so whatever builds the BootstrapViewState, such as BootstrapViewStateFactory
   * with its String id, runs only when the module asks for it.
   */
  private final javax.inject.Provider<BootstrapViewState> stateProvider;

  /**
   * Unlike the four providers above, this one is resolved at each get(). It has the same Function2
   * type as BootstrapViewFactory's error handler.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  /**
   * Resolved at each get() and passed as the last argument of provideViewModel.
   */
  private final javax.inject.Provider<BreadcrumbListener> eventSubjectProvider;

  /**
   * Stores the seven providers without reading any of them.
   */
  public BootstrapViewModelHolderFactory(BootstrapViewModelModule module,
      javax.inject.Provider<FragmentActivity> fragmentProvider,
      javax.inject.Provider<BootstrapResultFactory> resultFactoryProvider,
      javax.inject.Provider<BootstrapViewStateReducer> viewStateProvider,
      javax.inject.Provider<BootstrapReducer> viewModelProvider,
      javax.inject.Provider<BootstrapViewState> stateProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<BreadcrumbListener> eventSubjectProvider) {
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
      javax.inject.Provider<FragmentActivity> fragmentProvider,
      javax.inject.Provider<BootstrapResultFactory> resultFactoryProvider,
      javax.inject.Provider<BootstrapViewStateReducer> viewStateProvider,
      javax.inject.Provider<BootstrapReducer> viewModelProvider,
      javax.inject.Provider<BootstrapViewState> stateProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<BreadcrumbListener> eventSubjectProvider) {
    return new BootstrapViewModelHolderFactory(module, fragmentProvider, resultFactoryProvider, viewStateProvider, viewModelProvider, stateProvider, errorHandlerProvider, eventSubjectProvider);
  }

  /**
   * resultFactoryProvider, viewStateProvider, viewModelProvider and stateProvider are handed on as
   * javax.inject.Provider objects, not as values. When and how often those values are read is therefore up to
   * provideViewModel.
   */
  public static BootstrapViewModel provideViewModelHolder(BootstrapViewModelModule module,
      FragmentActivity fragment, javax.inject.Provider<BootstrapResultFactory> resultFactoryProvider,
      javax.inject.Provider<BootstrapViewStateReducer> viewStateProvider,
      javax.inject.Provider<BootstrapReducer> viewModelProvider,
      javax.inject.Provider<BootstrapViewState> stateProvider, kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler,
      BreadcrumbListener eventSubject) {
    // A null view model throws a NullPointerException here. This method does not read the four
    // providers it is given.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, resultFactoryProvider, viewStateProvider, viewModelProvider, stateProvider, errorHandler, eventSubject));
  }

  /**
   * Only the fragment, the error handler and the event subject are read here. The other four
   * javax.inject.Provider fields go to the module untouched. Turning them into plain values would change when
   * they are read, for instance reading the view state before the module asks for it.
   */
  @Override
  public BootstrapViewModel get() {
    // Java evaluates arguments left to right, so of the values read here the fragment comes first,
    // then the error handler, then the event subject.
    return provideViewModelHolder(module, fragmentProvider.get(), resultFactoryProvider, viewStateProvider, viewModelProvider, stateProvider, errorHandlerProvider.get(), eventSubjectProvider.get());
  }
}
