package com.torsarex.ui.view.magazine;

import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link MagazineHolder} that makes it injectable by Dagger.
 */
public final class MagazineHolder_MembersInjector implements MembersInjector<MagazineHolder> {
  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public MagazineHolder_MembersInjector(
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<MagazineHolder> create(
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new MagazineHolder_MembersInjector(
        navigationPresenterProvider, torsaRexServiceProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(MagazineHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.torsaRexService = torsaRexServiceProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }
}
