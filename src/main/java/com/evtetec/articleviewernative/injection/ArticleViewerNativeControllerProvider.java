package com.evtetec.articleviewernative.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.ActivityNavigatorT;
import com.evtetec.navigation.PaywallActivityNavigator;

/**
 * Supplies the MviRenderer that provideArticleActionHandler assembles from the activity helper,
 * share helper, ActivityNavigatorT, deep link factory and paywall navigator.
 * activityCallbacksProvider holds the ShareHelper and routerProvider holds the ActivityNavigatorT.
 */
public final class ArticleViewerNativeControllerProvider implements gs.d_2<MviRenderer> {
  private final ArticleViewerNativeViewModule module;

  private final ws.b_2<ActivityHelper> activityHelperProvider;

  private final ws.b_2<ShareHelper> activityCallbacksProvider;

  private final ws.b_2<ActivityNavigatorT> routerProvider;

  private final ws.b_2<DeepLinkFactory> deepLinkFactoryProvider;

  private final ws.b_2<PaywallActivityNavigator> navigatorProvider;

  public ArticleViewerNativeControllerProvider(ArticleViewerNativeViewModule module,
      ws.b_2<ActivityHelper> activityHelperProvider,
      ws.b_2<ShareHelper> activityCallbacksProvider,
      ws.b_2<ActivityNavigatorT> routerProvider,
      ws.b_2<DeepLinkFactory> deepLinkFactoryProvider,
      ws.b_2<PaywallActivityNavigator> navigatorProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.routerProvider = routerProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static ArticleViewerNativeControllerProvider create(ArticleViewerNativeViewModule module,
      ws.b_2<ActivityHelper> activityHelperProvider,
      ws.b_2<ShareHelper> activityCallbacksProvider,
      ws.b_2<ActivityNavigatorT> routerProvider,
      ws.b_2<DeepLinkFactory> deepLinkFactoryProvider,
      ws.b_2<PaywallActivityNavigator> navigatorProvider) {
    return new ArticleViewerNativeControllerProvider(module, activityHelperProvider, activityCallbacksProvider, routerProvider, deepLinkFactoryProvider, navigatorProvider);
  }

  /**
   * All five inputs have distinct types, so a reordering that still compiles cannot miswire the
   * module call. Add any new input at the same position in every signature.
   */
  public static MviRenderer provideInstance(ArticleViewerNativeViewModule module,
      ActivityHelper activityHelper, ShareHelper activityCallbacks, ActivityNavigatorT router,
      DeepLinkFactory deepLinkFactory, PaywallActivityNavigator navigator) {
    return gs.f_2.e(module.provideArticleActionHandler(activityHelper, activityCallbacks, router, deepLinkFactory, navigator));
  }

  @Override
  public MviRenderer get() {
    // Each provider is asked once per call, left to right.
    return provideInstance(module, activityHelperProvider.get(), activityCallbacksProvider.get(), routerProvider.get(), deepLinkFactoryProvider.get(), navigatorProvider.get());
  }
}
