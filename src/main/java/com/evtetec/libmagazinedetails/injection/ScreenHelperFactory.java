/*
 * Builds a ShareHelper by resolving an ActivityHelper, StringResources, an AnalyticsTracker and a
 * SendingCourier, then passing them to AlmeTroMviModule.provideShareHelper. The result matches the
 * screenHelper argument that AlmeTroMviStoreFactory forwards to provideRouter. Each get() resolves
 * every provider anew and null-checks what the module returns.
 */
package com.evtetec.libmagazinedetails.injection;

import analytics.AnalyticsTracker;
import app.android.StringResources;
import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenHelperFactory implements Factory<ShareHelper> {
  private final AlmeTroMviModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * Holds the StringResources provider, whose value goes to the module as the second argument.
   */
  private final Provider<StringResources> preferencesProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Holds the SendingCourier provider, the type CourierFactory yields.
   */
  private final Provider<SendingCourier> courierProvider;

  public ScreenHelperFactory(AlmeTroMviModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringResources> preferencesProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.courierProvider = courierProvider;
  }

  public static ScreenHelperFactory create(AlmeTroMviModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringResources> preferencesProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<SendingCourier> courierProvider) {
    return new ScreenHelperFactory(module, activityHelperProvider, preferencesProvider, analyticsProvider, courierProvider);
  }

  public static ShareHelper provideScreenHelper(AlmeTroMviModule module,
      ActivityHelper activityHelper, StringResources preferences, AnalyticsTracker analytics,
      SendingCourier courier) {
    // The four parameter types are distinct, so arguments can't be swapped without a compile
    // error. A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideShareHelper(activityHelper, preferences, analytics, courier));
  }

  @Override
  public ShareHelper get() {
    // Providers are queried in field order on each call, and the module is asked again every time.
    return provideScreenHelper(module, activityHelperProvider.get(), preferencesProvider.get(), analyticsProvider.get(), courierProvider.get());
  }
}
