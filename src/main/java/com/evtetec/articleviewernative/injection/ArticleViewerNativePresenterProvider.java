/*
 * Produces the ArticleViewerEvent returned by the view-model module's
 * provideArticleViewerNativeViewModel, wrapped as a Dagger Factory. The host FragmentActivity,
 * result factory, reducer, side-effect factory, view state, error callback and breadcrumb listener
 * are each held behind a provider. Every get() resolves them and passes them in that order through
 * provideInstance to the module. The reducer and the side-effect factory match the outputs of
 * ArticleViewerNativeStateViewModelProvider and ArticleViewerNativeViewModelProvider by type.
 */
package com.evtetec.articleviewernative.injection;

import app.fragment.viewmodel.BreadcrumbListener;

import com.evtetec.articleviewernative.viewmodel.ArticleViewerEvent;
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeReducer;
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeResultFactory;
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeSideEffectFactory;
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeViewState;

public final class ArticleViewerNativePresenterProvider implements dagger.internal.Factory<ArticleViewerEvent> {
  private final ArticleViewerNativeViewModelModule module;

  private final javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider;

  private final javax.inject.Provider<ArticleViewerNativeResultFactory> resultFactoryProvider;

  /**
   * Holds the ArticleViewerNativeReducer; the field name says state view model, so go by the type.
   */
  private final javax.inject.Provider<ArticleViewerNativeReducer> stateViewModelProvider;

  /**
   * Holds the ArticleViewerNativeSideEffectFactory, not a view model as the name says.
   */
  private final javax.inject.Provider<ArticleViewerNativeSideEffectFactory> viewModelProvider;

  /**
   * Holds the ArticleViewerNativeViewState, passed as the fifth module argument.
   */
  private final javax.inject.Provider<ArticleViewerNativeViewState> controllerViewModelProvider;

  /**
   * Kotlin two-argument callback that takes a String and a Throwable and returns Unit;
   * ArticleViewerNativeViewProvider takes the same shape as an input.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  /**
   * Holds a BreadcrumbListener, which is passed last to the module.
   */
  private final javax.inject.Provider<BreadcrumbListener> analyticsProvider;

  public ArticleViewerNativePresenterProvider(ArticleViewerNativeViewModelModule module,
      javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider,
      javax.inject.Provider<ArticleViewerNativeResultFactory> resultFactoryProvider,
      javax.inject.Provider<ArticleViewerNativeReducer> stateViewModelProvider,
      javax.inject.Provider<ArticleViewerNativeSideEffectFactory> viewModelProvider,
      javax.inject.Provider<ArticleViewerNativeViewState> controllerViewModelProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<BreadcrumbListener> analyticsProvider) {
    this.module = module;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.stateViewModelProvider = stateViewModelProvider;
    this.viewModelProvider = viewModelProvider;
    this.controllerViewModelProvider = controllerViewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ArticleViewerNativePresenterProvider create(ArticleViewerNativeViewModelModule module,
      javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider,
      javax.inject.Provider<ArticleViewerNativeResultFactory> resultFactoryProvider,
      javax.inject.Provider<ArticleViewerNativeReducer> stateViewModelProvider,
      javax.inject.Provider<ArticleViewerNativeSideEffectFactory> viewModelProvider,
      javax.inject.Provider<ArticleViewerNativeViewState> controllerViewModelProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<BreadcrumbListener> analyticsProvider) {
    // Equivalent to the constructor; keep the eight arguments in the same order as the fields.
    return new ArticleViewerNativePresenterProvider(module, fragmentActivityProvider, resultFactoryProvider, stateViewModelProvider, viewModelProvider, controllerViewModelProvider, errorHandlerProvider, analyticsProvider);
  }

  public static ArticleViewerEvent provideInstance(ArticleViewerNativeViewModelModule module,
      androidx.fragment.app.FragmentActivity fragmentActivity, ArticleViewerNativeResultFactory resultFactory,
      ArticleViewerNativeReducer stateViewModel,
      ArticleViewerNativeSideEffectFactory viewModel, ArticleViewerNativeViewState controllerViewModel,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler, BreadcrumbListener analytics) {
    // The module method's name says view model, while the declared result is ArticleViewerEvent; a
    // null return throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideArticleViewerNativeViewModel(fragmentActivity, resultFactory, stateViewModel, viewModel, controllerViewModel, errorHandler, analytics));
  }

  @Override
  public ArticleViewerEvent get() {
    // Arguments are resolved left to right, so the FragmentActivity is fetched first. An exception
    // from any provider skips the remaining providers and the module call.
    return provideInstance(module, fragmentActivityProvider.get(), resultFactoryProvider.get(), stateViewModelProvider.get(), viewModelProvider.get(), controllerViewModelProvider.get(), errorHandlerProvider.get(), analyticsProvider.get());
  }
}
