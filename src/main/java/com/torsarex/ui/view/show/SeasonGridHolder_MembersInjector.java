/*
 * Sets the three injected fields of a SeasonGridHolder from providers supplied at creation.
 * injectMembers fills all three in one call, and each static helper fills one field from a
 * provider passed in. Every call takes a fresh get() from the provider, so whether instances are
 * shared depends on how each provider is scoped.
 */
package com.torsarex.ui.view.show;

import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonGridHolder_MembersInjector implements MembersInjector<SeasonGridHolder> {
  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TorsaRexService> torsaRexServiceProvider;

  public SeasonGridHolder_MembersInjector(
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexService> torsaRexServiceProvider) {
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
  }

  public static MembersInjector<SeasonGridHolder> create(
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexService> torsaRexServiceProvider) {
    return new SeasonGridHolder_MembersInjector(navigationPresenterProvider,
        appPreferencesProvider, torsaRexServiceProvider);
  }

  @Override
  public void injectMembers(SeasonGridHolder instance) {
    // A null holder is rejected before any provider is touched, so no get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.torsaRexService = torsaRexServiceProvider.get();
  }

  /**
   * Sets navigationPresenter alone and leaves the other fields untouched.
   */
  public static void injectNavigationPresenter(SeasonGridHolder instance,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    instance.navigationPresenter = navigationPresenterProvider.get();
  }

  public static void injectAppPreferences(SeasonGridHolder instance,
      Provider<AppPreferences> appPreferencesProvider) {
    instance.appPreferences = appPreferencesProvider.get();
  }

  public static void injectTorsaRexService(SeasonGridHolder instance,
      Provider<TorsaRexService> torsaRexServiceProvider) {
    instance.torsaRexService = torsaRexServiceProvider.get();
  }
}
