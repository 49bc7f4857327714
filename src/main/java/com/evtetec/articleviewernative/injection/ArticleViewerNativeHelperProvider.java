/*
 * Wraps the view module's provideShareHelper in a Dagger Factory so that ShareHelper can be
 * requested through a Provider. The four inputs stay behind providers until get(), which resolves
 * them in argument order and routes them through the static provideInstance.
 */
package com.evtetec.articleviewernative.injection;

import analytics.AnalyticsTracker;

import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;

import app.android.StringResources;

/**
 * Supplies the ShareHelper that provideShareHelper builds from the activity helper, string
 * resources, analytics tracker and courier.
 */
public final class ArticleViewerNativeHelperProvider implements dagger.internal.Factory<ShareHelper> {
  private final ArticleViewerNativeViewModule module;

  /**
   * The same ActivityHelper type is also an input of ArticleViewerNativeControllerProvider, and
   * that class also takes the ShareHelper built here.
   */
  private final javax.inject.Provider<ActivityHelper> activityHelperProvider;

  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * SendingCourier, also consumed by ArticleViewerNativeViewProvider; its provider is called last
   * on each get().
   */
  private final javax.inject.Provider<SendingCourier> courierProvider;

  public ArticleViewerNativeHelperProvider(ArticleViewerNativeViewModule module,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.courierProvider = courierProvider;
  }

  public static ArticleViewerNativeHelperProvider create(ArticleViewerNativeViewModule module,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<SendingCourier> courierProvider) {
    // Static shortcut for the constructor, taking identical arguments in the same order.
    return new ArticleViewerNativeHelperProvider(module, activityHelperProvider, stringResourcesProvider, analyticsTrackerProvider, courierProvider);
  }

  public static ShareHelper provideInstance(ArticleViewerNativeViewModule module,
      ActivityHelper activityHelper, StringResources stringResources, AnalyticsTracker analyticsTracker,
      SendingCourier courier) {
    // NullPointerException is thrown if provideShareHelper returns null, so a ShareHelper is never
    // handed out as null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideShareHelper(activityHelper, stringResources, analyticsTracker, courier));
  }

  @Override
  public ShareHelper get() {
    // The order here must match provideInstance's parameter list. StringResources and
    // AnalyticsTracker differ in type, so a mix-up would not compile.
    return provideInstance(module, activityHelperProvider.get(), stringResourcesProvider.get(), analyticsTrackerProvider.get(), courierProvider.get());
  }
}
