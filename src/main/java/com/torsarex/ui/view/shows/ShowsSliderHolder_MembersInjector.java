/*
 * Fills the three injected fields of a ShowsSliderHolder for Dagger, reading preferences, the
 * navigation presenter and the subscription helper from their providers. create() or the
 * constructor captures the providers once; injectMembers() then calls get() on each provider every
 * time it injects an instance, so each holder receives whatever the providers return at that
 * moment. The static inject methods set a single field from a given provider and skip the null
 * check that injectMembers() performs.
 */
package com.torsarex.ui.view.shows;

import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowsSliderHolder_MembersInjector implements MembersInjector<ShowsSliderHolder> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  public ShowsSliderHolder_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  public static MembersInjector<ShowsSliderHolder> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new ShowsSliderHolder_MembersInjector(appPreferencesProvider, navigationPresenterProvider, subscriptionHelperProvider);
  }

  @Override
  public void injectMembers(ShowsSliderHolder instance) {
    // Fails fast with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.subscriptionHelper = subscriptionHelperProvider.get();
  }

  /**
   * Sets only appPreferences; the other fields keep their current values, and a null instance
   * fails on the assignment.
   */
  public static void injectAppPreferences(ShowsSliderHolder instance,
      Provider<AppPreferences> appPreferencesProvider) {
    instance.appPreferences = appPreferencesProvider.get();
  }

  public static void injectNavigationPresenter(ShowsSliderHolder instance,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    instance.navigationPresenter = navigationPresenterProvider.get();
  }

  public static void injectSubscriptionHelper(ShowsSliderHolder instance,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    instance.subscriptionHelper = subscriptionHelperProvider.get();
  }
}
