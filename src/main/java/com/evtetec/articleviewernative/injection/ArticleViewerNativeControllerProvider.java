/*
 * Turns five injected collaborators into the MviRenderer returned by provideActionHandler, acting
 * as a Dagger Factory. Construction stores the module and five providers without calling any of
 * them. Each get() resolves all five and hands them to provideInstance, which calls the module and
 * rejects a null result.
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.PhotoGalleryViewerNavigator;
import com.evtetec.navigation.PaywallActivityNavigator;

/**
 * Supplies the MviRenderer that provideActionHandler assembles from the activity helper,
 * share helper, PhotoGalleryViewerNavigator, deep link factory and paywall navigator.
 * activityCallbacksProvider holds the ShareHelper and routerProvider holds the PhotoGalleryViewerNavigator.
 */
public final class ArticleViewerNativeControllerProvider implements dagger.internal.Factory<MviRenderer> {
  private final ArticleViewerNativeViewModule module;

  /**
   * None of the five providers is read before get(), and this class keeps no copy of what they
   * return.
   */
  private final javax.inject.Provider<ActivityHelper> activityHelperProvider;

  private final javax.inject.Provider<ShareHelper> activityCallbacksProvider;

  private final javax.inject.Provider<PhotoGalleryViewerNavigator> routerProvider;

  private final javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider;

  /**
   * Typed PaywallActivityNavigator although named navigatorProvider; it fills the last argument of
   * provideActionHandler.
   */
  private final javax.inject.Provider<PaywallActivityNavigator> navigatorProvider;

  public ArticleViewerNativeControllerProvider(ArticleViewerNativeViewModule module,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<ShareHelper> activityCallbacksProvider,
      javax.inject.Provider<PhotoGalleryViewerNavigator> routerProvider,
      javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider,
      javax.inject.Provider<PaywallActivityNavigator> navigatorProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.routerProvider = routerProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static ArticleViewerNativeControllerProvider create(ArticleViewerNativeViewModule module,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<ShareHelper> activityCallbacksProvider,
      javax.inject.Provider<PhotoGalleryViewerNavigator> routerProvider,
      javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider,
      javax.inject.Provider<PaywallActivityNavigator> navigatorProvider) {
    // Equivalent to the constructor. Because all five provider types differ, a swapped argument
    // here fails to compile rather than miswiring.
    return new ArticleViewerNativeControllerProvider(module, activityHelperProvider, activityCallbacksProvider, routerProvider, deepLinkFactoryProvider, navigatorProvider);
  }

  public static MviRenderer provideInstance(ArticleViewerNativeViewModule module,
      ActivityHelper activityHelper, ShareHelper activityCallbacks, PhotoGalleryViewerNavigator router,
      DeepLinkFactory deepLinkFactory, PaywallActivityNavigator navigator) {
    // A null from provideActionHandler throws NullPointerException here, so the module has to
    // return a renderer every time.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideActionHandler(activityHelper, activityCallbacks, router, deepLinkFactory, navigator));
  }

  @Override
  public MviRenderer get() {
    // Java evaluates these get() calls left to right, so the activity helper is resolved first. An
    // exception in any provider stops the providers after it and skips the module call.
    return provideInstance(module, activityHelperProvider.get(), activityCallbacksProvider.get(), routerProvider.get(), deepLinkFactoryProvider.get(), navigatorProvider.get());
  }
}
