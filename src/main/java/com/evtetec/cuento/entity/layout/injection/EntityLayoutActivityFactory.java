/*
 * Resolves four providers and passes their values, in a fixed order, into a single module call.
 * The static provideActivityHelper lets callers supply those values directly. Although it is named
 * for an activity helper, provideActivityHelper returns a ShareHelper.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.courier.SendingCourier;

import com.evtetec.helper.activity.ActivityHelper;

import com.evtetec.helper.activity.ShareHelper;

import app.android.StringResources;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ShareHelper through the module's provideShareHelper, built from an activity
 * helper, string resources, a tracker and a courier.
 */
public final class EntityLayoutActivityFactory implements Factory<ShareHelper> {
  private final EntityLayoutMviModule module;

  /**
   * This is the only provider whose type matches the method name, and its value is the first
   * argument passed on, ahead of the string resources.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<SendingCourier> courierProvider;

  public EntityLayoutActivityFactory(EntityLayoutMviModule module,
      Provider<ActivityHelper> activityHelperProvider, Provider<StringResources> stringResourcesProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public ShareHelper get() {
    // Each get() calls all four providers in argument order: activity helper, strings, tracker,
    // then courier. A provider that throws stops the later ones from being resolved. Nothing is
    // cached here, so every call reaches the module again.
    return provideActivityHelper(module, activityHelperProvider.get(), stringResourcesProvider.get(), analyticsProvider.get(), courierProvider.get());
  }

  public static EntityLayoutActivityFactory create(EntityLayoutMviModule module,
      Provider<ActivityHelper> activityHelperProvider, Provider<StringResources> stringResourcesProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<SendingCourier> courierProvider) {
    return new EntityLayoutActivityFactory(module, activityHelperProvider, stringResourcesProvider, analyticsProvider, courierProvider);
  }

  public static ShareHelper provideActivityHelper(EntityLayoutMviModule module,
      ActivityHelper activityHelper, StringResources stringResources, AnalyticsTracker analytics,
      SendingCourier courier) {
    // A null from provideShareHelper becomes a NullPointerException here rather than a null
    // ShareHelper.
    return Preconditions.checkNotNullFromProvides(module.provideShareHelper(activityHelper, stringResources, analytics, courier));
  }
}
