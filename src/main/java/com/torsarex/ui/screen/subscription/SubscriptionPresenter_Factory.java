/*
 * Builds SubscriptionPresenter instances. get() pulls one value from each of nine providers and
 * passes them to the presenter's constructor in a fixed order. It then runs the members injector
 * on the new object, so any field or method injection happens after construction. The argument
 * order in get(), the constructor and create() must all match the presenter constructor's
 * parameter order.
 */
package com.torsarex.ui.screen.subscription;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.model.feed.ProductModel;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RemoteConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubscriptionPresenter_Factory implements Factory<SubscriptionPresenter> {
  /**
   * Applies whatever member injection SubscriptionPresenter declares; it acts on the already-built
   * instance inside get(), never before construction.
   */
  private final MembersInjector<SubscriptionPresenter> subscriptionPresenterMembersInjector;

  private final Provider<ProductModel> productProvider;

  /**
   * Entitlement flag for the presenter; it is read once per get() call, so each presenter keeps
   * the value current when it was created.
   */
  private final Provider<Boolean> isEntitledToItemProvider;

  /**
   * Screen handed to the presenter as the intercepted one; like every provider here, it is read
   * once per presenter.
   */
  private final Provider<TorsaRexPath> interceptedScreenProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public SubscriptionPresenter_Factory(
      MembersInjector<SubscriptionPresenter> subscriptionPresenterMembersInjector,
      Provider<ProductModel> productProvider, Provider<Boolean> isEntitledToItemProvider,
      Provider<TorsaRexPath> interceptedScreenProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.subscriptionPresenterMembersInjector = subscriptionPresenterMembersInjector;
    this.productProvider = productProvider;
    this.isEntitledToItemProvider = isEntitledToItemProvider;
    this.interceptedScreenProvider = interceptedScreenProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Order matters: the constructor runs first with all nine dependencies, then
   * MembersInjectors.injectMembers fills injected members on that same object and returns it.
   * Nothing is cached, so two calls give two presenters, each built from fresh provider reads; for
   * example, calling get() twice calls productProvider.get() twice.
   */
  @Override
  public SubscriptionPresenter get() {
    return MembersInjectors.injectMembers(subscriptionPresenterMembersInjector, new SubscriptionPresenter(productProvider.get(), isEntitledToItemProvider.get(), interceptedScreenProvider.get(), subscriptionHelperProvider.get(), navigationPresenterProvider.get(), analyticsProvider.get(), networkManagerProvider.get(), appPreferencesProvider.get(), remoteConfigProvider.get()));
  }

  /**
   * Static creation path whose parameters map one for one onto the constructor's, so callers must
   * pass the providers in this same order.
   */
  public static Factory<SubscriptionPresenter> create(
      MembersInjector<SubscriptionPresenter> subscriptionPresenterMembersInjector,
      Provider<ProductModel> productProvider, Provider<Boolean> isEntitledToItemProvider,
      Provider<TorsaRexPath> interceptedScreenProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SubscriptionPresenter_Factory(subscriptionPresenterMembersInjector, productProvider, isEntitledToItemProvider, interceptedScreenProvider, subscriptionHelperProvider, navigationPresenterProvider, analyticsProvider, networkManagerProvider, appPreferencesProvider, remoteConfigProvider);
  }
}
