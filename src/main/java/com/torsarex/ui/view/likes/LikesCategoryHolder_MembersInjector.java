/*
 * Dagger members injector for LikesCategoryHolder: it holds one provider for each of the three
 * injected fields and, in injectMembers, copies one value from each provider into the holder. The
 * values are fetched on every call, so each holder gets whatever its provider returns at that
 * moment. The static helpers set a single field from a given provider without building an
 * injector.
 */
package com.torsarex.ui.view.likes;

import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesCategoryHolder_MembersInjector
    implements MembersInjector<LikesCategoryHolder> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexService> torsaRexServiceProvider;

  public LikesCategoryHolder_MembersInjector(
      Provider<AppPreferences> preferencesProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexService> torsaRexServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
  }

  public static MembersInjector<LikesCategoryHolder> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexService> torsaRexServiceProvider) {
    return new LikesCategoryHolder_MembersInjector(
        preferencesProvider, navigationPresenterProvider, torsaRexServiceProvider);
  }

  @Override
  public void injectMembers(LikesCategoryHolder instance) {
    // Fails fast with a NullPointerException before any provider is called, so a null holder never
    // triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled in a fixed order: preferences, presenter, then service.
    instance.preferences = preferencesProvider.get();
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.torsaRexService = torsaRexServiceProvider.get();
  }

  /**
   * Each static helper reads its provider once and overwrites only that one field.
   */
  public static void injectPreferences(
      LikesCategoryHolder instance, Provider<AppPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectNavigationPresenter(
      LikesCategoryHolder instance, Provider<NavigationPresenter> navigationPresenterProvider) {
    instance.navigationPresenter = navigationPresenterProvider.get();
  }

  public static void injectTorsaRexService(
      LikesCategoryHolder instance, Provider<TorsaRexService> torsaRexServiceProvider) {
    instance.torsaRexService = torsaRexServiceProvider.get();
  }
}
