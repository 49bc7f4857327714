/*
 * Builds a ShareHelper through ErrorHelperModule.provideErrorHelper from four inputs: an
 * ActivityHelper, StringResources, an AnalyticsTracker and a SendingCourier. The constructor and
 * create store one provider per input. Each get() resolves all four providers and passes them to
 * the static provideCourierPresenter, which calls the module and rejects a null result.
 */
package com.evtetec.dependencyinjection;

import analytics.AnalyticsTracker;

import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;

import app.android.StringResources;

public final class CourierActivityPresenterFactory implements dagger.internal.Factory<ShareHelper> {
  private final ErrorHelperModule module;

  private final javax.inject.Provider<ActivityHelper> helperProvider;

  /**
   * Despite its name, this provider supplies StringResources, and that value goes to the module as
   * its second argument.
   */
  private final javax.inject.Provider<StringResources> contextProvider;

  /**
   * Supplies the AnalyticsTracker that is passed third. It is resolved on every get(), like the
   * other providers.
   */
  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the SendingCourier that is passed last to provideErrorHelper.
   */
  private final javax.inject.Provider<SendingCourier> courierProvider;

  public CourierActivityPresenterFactory(ErrorHelperModule module,
      javax.inject.Provider<ActivityHelper> helperProvider, javax.inject.Provider<StringResources> contextProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public ShareHelper get() {
    // The providers are resolved left to right, helper, strings, analytics, courier, before the
    // module is called. A failure in one of them stops the later ones from being resolved.
    return provideCourierPresenter(module, helperProvider.get(), contextProvider.get(), analyticsProvider.get(), courierProvider.get());
  }

  public static CourierActivityPresenterFactory create(ErrorHelperModule module,
      javax.inject.Provider<ActivityHelper> helperProvider, javax.inject.Provider<StringResources> contextProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<SendingCourier> courierProvider) {
    return new CourierActivityPresenterFactory(module, helperProvider, contextProvider, analyticsProvider, courierProvider);
  }

  public static ShareHelper provideCourierPresenter(
      ErrorHelperModule module, ActivityHelper helper, StringResources context,
      AnalyticsTracker analytics, SendingCourier courier) {
    // The module method is provideErrorHelper, and its result is returned as a ShareHelper. A null
    // from the module becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideErrorHelper(helper, context, analytics, courier));
  }
}
