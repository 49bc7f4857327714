package com.evtetec.articleviewernative.injection;

import analytics.AnalyticsTracker;

import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;

import app.android.StringResources;

/**
 * Supplies the ShareHelper that provideShareHelper builds from the activity helper, string
 * resources, analytics tracker and courier. eventBusProvider carries StringResources and
 * sessionProvider the AnalyticsTracker, so go by the types over the names.
 */
public final class ArticleViewerNativeHelperProvider implements gs.d_2<ShareHelper> {
  private final ArticleViewerNativeViewModule module;

  private final ws.b_2<ActivityHelper> activityHelperProvider;

  private final ws.b_2<StringResources> eventBusProvider;

  private final ws.b_2<AnalyticsTracker> sessionProvider;

  private final ws.b_2<SendingCourier> courierProvider;

  public ArticleViewerNativeHelperProvider(ArticleViewerNativeViewModule module,
      ws.b_2<ActivityHelper> activityHelperProvider,
      ws.b_2<StringResources> eventBusProvider, ws.b_2<AnalyticsTracker> sessionProvider,
      ws.b_2<SendingCourier> courierProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.sessionProvider = sessionProvider;
    this.courierProvider = courierProvider;
  }

  public static ArticleViewerNativeHelperProvider create(ArticleViewerNativeViewModule module,
      ws.b_2<ActivityHelper> activityHelperProvider,
      ws.b_2<StringResources> eventBusProvider, ws.b_2<AnalyticsTracker> sessionProvider,
      ws.b_2<SendingCourier> courierProvider) {
    return new ArticleViewerNativeHelperProvider(module, activityHelperProvider, eventBusProvider, sessionProvider, courierProvider);
  }

  public static ShareHelper provideInstance(ArticleViewerNativeViewModule module,
      ActivityHelper activityHelper, StringResources eventBus, AnalyticsTracker session,
      SendingCourier courier) {
    return gs.f_2.e(module.provideShareHelper(activityHelper, eventBus, session, courier));
  }

  @Override
  public ShareHelper get() {
    // Each provider is asked once per call in argument order, and the module receives the values
    // in the order provideInstance declares them.
    return provideInstance(module, activityHelperProvider.get(), eventBusProvider.get(), sessionProvider.get(), courierProvider.get());
  }
}
