package com.evtetec.articleviewernative.injection;

import app.fragment.viewmodel.BreadcrumbListener;

import com.evtetec.articleviewernative.viewmodel.ArticleViewerEvent;
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeReducer;
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeResultFactory;
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeSideEffectFactory;
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeViewState;

/**
 * Supplies the ArticleViewerEvent built by provideArticleViewerNativeViewModel from seven inputs,
 * each read from its own provider. Field names do not always match their types:
 * stateViewModelProvider holds the reducer, viewModelProvider the side effect factory, and
 * controllerViewModelProvider the view state.
 */
public final class ArticleViewerNativePresenterProvider implements gs.d_2<ArticleViewerEvent> {
  private final ArticleViewerNativeViewModelModule module;

  private final ws.b_2<androidx.fragment.app.j_2> fragmentActivityProvider;

  private final ws.b_2<ArticleViewerNativeResultFactory> resultFactoryProvider;

  private final ws.b_2<ArticleViewerNativeReducer> stateViewModelProvider;

  private final ws.b_2<ArticleViewerNativeSideEffectFactory> viewModelProvider;

  private final ws.b_2<ArticleViewerNativeViewState> controllerViewModelProvider;

  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

  private final ws.b_2<BreadcrumbListener> analyticsProvider;

  public ArticleViewerNativePresenterProvider(ArticleViewerNativeViewModelModule module,
      ws.b_2<androidx.fragment.app.j_2> fragmentActivityProvider,
      ws.b_2<ArticleViewerNativeResultFactory> resultFactoryProvider,
      ws.b_2<ArticleViewerNativeReducer> stateViewModelProvider,
      ws.b_2<ArticleViewerNativeSideEffectFactory> viewModelProvider,
      ws.b_2<ArticleViewerNativeViewState> controllerViewModelProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<BreadcrumbListener> analyticsProvider) {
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
      ws.b_2<androidx.fragment.app.j_2> fragmentActivityProvider,
      ws.b_2<ArticleViewerNativeResultFactory> resultFactoryProvider,
      ws.b_2<ArticleViewerNativeReducer> stateViewModelProvider,
      ws.b_2<ArticleViewerNativeSideEffectFactory> viewModelProvider,
      ws.b_2<ArticleViewerNativeViewState> controllerViewModelProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<BreadcrumbListener> analyticsProvider) {
    return new ArticleViewerNativePresenterProvider(module, fragmentActivityProvider, resultFactoryProvider, stateViewModelProvider, viewModelProvider, controllerViewModelProvider, errorHandlerProvider, analyticsProvider);
  }

  /**
   * Arguments reach the module method in this same order. All seven types are distinct, so a swap
   * fails to compile instead of silently miswiring.
   */
  public static ArticleViewerEvent provideInstance(ArticleViewerNativeViewModelModule module,
      androidx.fragment.app.j_2 fragmentActivity, ArticleViewerNativeResultFactory resultFactory,
      ArticleViewerNativeReducer stateViewModel,
      ArticleViewerNativeSideEffectFactory viewModel, ArticleViewerNativeViewState controllerViewModel,
      gt.p_2<String, Throwable, xs.m_2> errorHandler, BreadcrumbListener analytics) {
    return gs.f_2.e(module.provideArticleViewerNativeViewModel(fragmentActivity, resultFactory, stateViewModel, viewModel, controllerViewModel, errorHandler, analytics));
  }

  @Override
  public ArticleViewerEvent get() {
    // Each provider is asked once per get(), left to right as Java evaluates arguments. A provider
    // with side effects therefore runs on every call, in this order.
    return provideInstance(module, fragmentActivityProvider.get(), resultFactoryProvider.get(), stateViewModelProvider.get(), viewModelProvider.get(), controllerViewModelProvider.get(), errorHandlerProvider.get(), analyticsProvider.get());
  }
}
