/*
 * Supplies ClassicMagazinePresenter instances by calling the screen Module's providesPresenter
 * with values pulled from seven providers. The module is fixed at construction, and through its
 * enclosing screen it supplies the id, position and magazine. get asks each provider for a value
 * in parameter order, because Java evaluates arguments left to right. It then rejects a null
 * result. Nothing is cached here, so every get call asks the module again, and the module's method
 * constructs a new presenter each time.
 */
package com.torsarex.ui.screen.classicmagazine.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.MagazineRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.classicmagazine.ClassicMagazinePresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassicMagazineScreen_Module_ProvidesPresenterFactory
    implements Factory<ClassicMagazinePresenter> {
  /**
   * Holds the inner Module, which in turn references its enclosing ClassicMagazineScreen; the
   * factory therefore serves presenters for that one screen only.
   */
  private final ClassicMagazineScreen.Module module;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MagazineRepository> magazineRepositoryProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  /**
   * Only stores references; no provider is asked for a value until get runs, so creating the
   * factory triggers no dependency creation.
   */
  public ClassicMagazineScreen_Module_ProvidesPresenterFactory(
      ClassicMagazineScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.module = module;
    this.viewFactoryProvider = viewFactoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.magazineRepositoryProvider = magazineRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static Factory<ClassicMagazinePresenter> create(
      ClassicMagazineScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    // Same as calling the constructor, returned under the Factory interface so callers depend only
    // on get.
    return new ClassicMagazineScreen_Module_ProvidesPresenterFactory(
        module,
        viewFactoryProvider,
        navPresenterProvider,
        feedRepositoryProvider,
        userRepositoryProvider,
        magazineRepositoryProvider,
        appPrefsProvider,
        analyticsProvider);
  }

  @Override
  public ClassicMagazinePresenter get() {
    // checkNotNull throws a NullPointerException with the given message if providesPresenter
    // returns null, rather than handing null to whoever asked for a presenter. All seven
    // dependencies have already been fetched by then.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            viewFactoryProvider.get(),
            navPresenterProvider.get(),
            feedRepositoryProvider.get(),
            userRepositoryProvider.get(),
            magazineRepositoryProvider.get(),
            appPrefsProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
