/*
 * Fills the four injected fields of a TextMenu through Dagger's MembersInjector contract. The
 * providers passed to the constructor or to create are held, and injectMembers takes one value
 * from each and writes it straight into the matching field. Because the fields are assigned
 * directly from another class, TextMenu must keep prefs, service, analytics and userRepository
 * visible to this package.
 */
package com.torsarex.ui.view.article;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextMenu_MembersInjector implements MembersInjector<TextMenu> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<TorsaRexService> serviceProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TextMenu_MembersInjector(
      Provider<AppPreferences> prefsProvider,
      Provider<TorsaRexService> serviceProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.serviceProvider = serviceProvider;
    this.analyticsProvider = analyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it only wraps the four
   * providers and asks none of them for a value yet.
   */
  public static MembersInjector<TextMenu> create(
      Provider<AppPreferences> prefsProvider,
      Provider<TorsaRexService> serviceProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TextMenu_MembersInjector(prefsProvider, serviceProvider, analyticsProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(TextMenu instance) {
    // A null target fails fast with a named message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether TextMenus share instances depends on the scope
    // behind each provider, not on this class.
    instance.prefs = prefsProvider.get();
    instance.service = serviceProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }
}
