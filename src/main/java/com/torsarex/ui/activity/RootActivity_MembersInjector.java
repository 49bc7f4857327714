/*
 * Fills RootActivity's injected fields from nine providers. injectMembers calls get on every
 * provider once per call and assigns the package-private fields directly, which only works from
 * the same package. The static inject methods set one field each from a given provider. Whether
 * get returns a fresh or a shared object depends on how each provider is bound.
 */
package com.torsarex.ui.activity;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.app.NetworkReceiver;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootActivity_MembersInjector
    implements MembersInjector<RootActivity> {
  /**
   * Each provider field feeds exactly one field of the activity; they are final and set only by
   * the constructor.
   */
  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<RxHelper> rxHelperProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Stores the providers without calling them, so nothing is created until injectMembers runs.
   */
  public RootActivity_MembersInjector(
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<Moshi> moshiProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<RxHelper> rxHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {  
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.moshiProvider = moshiProvider;
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  /**
   * Factory with the same parameters and order as the constructor, for use as a MembersInjector.
   */
  public static MembersInjector<RootActivity> create(
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<Moshi> moshiProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<RxHelper> rxHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {  
    return new RootActivity_MembersInjector(
        navigationPresenterProvider, 
        networkReceiverProvider, 
        moshiProvider, 
        analyticsProvider, 
        appPreferencesProvider, 
        torsaRexServiceProvider, 
        rxHelperProvider, 
        notificationsHelperProvider, 
        subscriptionHelperProvider);
  }

  /**
   * setupMortar reaches this through the root component's inject call.
   */
  @Override
  public void injectMembers(RootActivity instance) {
    // A null target fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider throws, the fields before it are
    // already set and the rest keep their old values.
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.networkReceiver = networkReceiverProvider.get();
    instance.moshi = moshiProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.torsaRexService = torsaRexServiceProvider.get();
    instance.rxHelper = rxHelperProvider.get();
    instance.notificationsHelper = notificationsHelperProvider.get();
    instance.subscriptionHelper = subscriptionHelperProvider.get();
  }

  /**
   * Sets only the presenter field, leaving every other field untouched.
   */
  public static void injectNavigationPresenter(RootActivity instance,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    instance.navigationPresenter = navigationPresenterProvider.get();
  }

  /**
   * Calls get on the supplied provider, not on one stored in this class.
   */
  public static void injectNetworkReceiver(RootActivity instance,
      Provider<NetworkReceiver> networkReceiverProvider) {
    instance.networkReceiver = networkReceiverProvider.get();
  }

  /**
   * Same pattern as the other single-field helpers.
   */
  public static void injectMoshi(RootActivity instance, Provider<Moshi> moshiProvider) {
    instance.moshi = moshiProvider.get();
  }

  /**
   * Assigns the analytics field that handleNotificationIntent and onResume use.
   */
  public static void injectAnalytics(RootActivity instance,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Assigns the preferences that setupMortar passes to the presenter.
   */
  public static void injectAppPreferences(RootActivity instance,
      Provider<AppPreferences> appPreferencesProvider) {
    instance.appPreferences = appPreferencesProvider.get();
  }

  /**
   * Assigns the service field.
   */
  public static void injectTorsaRexService(RootActivity instance,
      Provider<TorsaRexService> torsaRexServiceProvider) {
    instance.torsaRexService = torsaRexServiceProvider.get();
  }

  /**
   * Assigns the Rx helper field.
   */
  public static void injectRxHelper(RootActivity instance, Provider<RxHelper> rxHelperProvider) {
    instance.rxHelper = rxHelperProvider.get();
  }

  /**
   * Assigns the helper whose token setup onCreate starts.
   */
  public static void injectNotificationsHelper(RootActivity instance,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    instance.notificationsHelper = notificationsHelperProvider.get();
  }

  /**
   * Assigns the helper whose connection and purchase listener the activity manages.
   */
  public static void injectSubscriptionHelper(RootActivity instance,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    instance.subscriptionHelper = subscriptionHelperProvider.get();
  }
}
