/*
 * Supplies a ShowPresenter on demand by pulling one value from each of six providers and passing
 * them to the module's providesPresenter method. The module and providers are fixed at
 * construction, either directly or through the static create helper, and nothing is fetched until
 * get runs. Each get call asks every provider again, so whether dependencies or presenters are
 * shared depends on those providers and the caller's scoping. A null presenter from the module
 * becomes a NullPointerException instead of reaching the caller.
 */
package com.torsarex.ui.screen.show.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.show.ShowPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowScreen_Module_ProvidesPresenterFactory implements Factory<ShowPresenter> {
  /**
   * The module does the actual construction; this factory only gathers its arguments and checks
   * the result.
   */
  private final ShowScreen.Module module;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  /**
   * References are stored without null checks, so a null module or provider only fails when get is
   * first called.
   */
  public ShowScreen_Module_ProvidesPresenterFactory(
      ShowScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.module = module;
    this.viewFactoryProvider = viewFactoryProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShowPresenter get() {
    // Arguments must follow the providesPresenter signature, where appPrefs and the user
    // repository come before analytics. A null result fails here with a NullPointerException carrying this message,
    // because the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            viewFactoryProvider.get(),
            torsaRexServiceProvider.get(),
            navPresenterProvider.get(),
            appPrefsProvider.get(),
            userRepositoryProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface so callers depend only on
   * Factory<ShowPresenter>.
   */
  public static Factory<ShowPresenter> create(
      ShowScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    // A new wrapper is returned on each call; no instance is cached here.
    return new ShowScreen_Module_ProvidesPresenterFactory(
        module,
        viewFactoryProvider,
        torsaRexServiceProvider,
        navPresenterProvider,
        appPrefsProvider,
        userRepositoryProvider,
        analyticsProvider);
  }
}
