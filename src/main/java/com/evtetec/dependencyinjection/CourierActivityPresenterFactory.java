package com.evtetec.dependencyinjection;

import analytics.AnalyticsTracker;

import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;

import app.android.StringResources;

/**
 * Builds a ShareHelper through ErrorHelperModule.provideErrorHelper from four dependencies.
 * Nothing is cached, so each get() resolves every provider.
 */
public final class CourierActivityPresenterFactory implements gs.d_2<ShareHelper> {
  private final ErrorHelperModule module;

  private final ws.b_2<ActivityHelper> helperProvider;

  private final ws.b_2<StringResources> contextProvider;

  private final ws.b_2<AnalyticsTracker> analyticsProvider;

  private final ws.b_2<SendingCourier> courierProvider;

  public CourierActivityPresenterFactory(ErrorHelperModule module,
      ws.b_2<ActivityHelper> helperProvider, ws.b_2<StringResources> contextProvider,
      ws.b_2<AnalyticsTracker> analyticsProvider,
      ws.b_2<SendingCourier> courierProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public ShareHelper get() {
    // Providers are resolved in argument order: helper, string resources, analytics tracker, then
    // courier. One that throws leaves the later ones unresolved.
    return provideCourierPresenter(module, helperProvider.get(), contextProvider.get(), analyticsProvider.get(), courierProvider.get());
  }

  public static CourierActivityPresenterFactory create(ErrorHelperModule module,
      ws.b_2<ActivityHelper> helperProvider, ws.b_2<StringResources> contextProvider,
      ws.b_2<AnalyticsTracker> analyticsProvider,
      ws.b_2<SendingCourier> courierProvider) {
    return new CourierActivityPresenterFactory(module, helperProvider, contextProvider, analyticsProvider, courierProvider);
  }

  /**
   * Parameter order matches provideErrorHelper, so the two must change together.
   */
  public static ShareHelper provideCourierPresenter(
      ErrorHelperModule module, ActivityHelper helper, StringResources context,
      AnalyticsTracker analytics, SendingCourier courier) {
    return gs.f_2.e(module.provideErrorHelper(helper, context, analytics, courier));
  }
}
