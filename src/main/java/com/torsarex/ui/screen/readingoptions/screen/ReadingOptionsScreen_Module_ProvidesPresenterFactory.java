/*
 * Supplies ReadingOptionsPresenter instances to the dependency graph. Each get() call pulls one
 * analytics object, one preferences object and one user repository from the held providers, passes
 * them to the module's providesPresenter method and returns its result. The constructor and the
 * static create method only store the module and the three providers, so nothing is resolved until
 * get() runs.
 */
package com.torsarex.ui.screen.readingoptions.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.readingoptions.ReadingOptionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadingOptionsScreen_Module_ProvidesPresenterFactory implements Factory<ReadingOptionsPresenter> {
  private final ReadingOptionsScreen.Module module;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public ReadingOptionsScreen_Module_ProvidesPresenterFactory(ReadingOptionsScreen.Module module,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static Factory<ReadingOptionsPresenter> create(ReadingOptionsScreen.Module module,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ReadingOptionsScreen_Module_ProvidesPresenterFactory(module, analyticsProvider, appPreferencesProvider, userRepositoryProvider);
  }

  @Override
  public ReadingOptionsPresenter get() {
    // A null result from the module fails here with the given message instead of being handed on
    // to whatever asked for the presenter.
    return Preconditions.checkNotNull(
        module.providesPresenter(analyticsProvider.get(), appPreferencesProvider.get(), userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
