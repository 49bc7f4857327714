/*
 * Dagger members injector that fills the four public fields of DaggerInjectionWrapper from
 * providers passed in at construction. Each injectMembers call asks every provider again, so
 * whether instances are shared depends on how the providers are scoped, not on this class. The
 * static create method does the same as calling the constructor.
 */
package com.torsarex.util;

import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerInjectionWrapper_MembersInjector implements MembersInjector<DaggerInjectionWrapper> {
  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DaggerInjectionWrapper_MembersInjector(Provider<NavigationPresenter> navigationPresenterProvider, Provider<TorsaRexService> torsaRexServiceProvider, Provider<AppPreferences> appPrefsProvider, Provider<UserRepository> userRepositoryProvider) {
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<DaggerInjectionWrapper> create(Provider<NavigationPresenter> navigationPresenterProvider, Provider<TorsaRexService> torsaRexServiceProvider, Provider<AppPreferences> appPrefsProvider, Provider<UserRepository> userRepositoryProvider) {
    return new DaggerInjectionWrapper_MembersInjector(navigationPresenterProvider, torsaRexServiceProvider, appPrefsProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(DaggerInjectionWrapper instance) {
    // Rejects null up front with a NullPointerException rather than failing partway through the
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order: presenter, service, preferences, repository. If a
    // provider throws, the fields after it keep their old values.
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.torsaRexService = torsaRexServiceProvider.get();
    instance.appPrefs = appPrefsProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }
}
