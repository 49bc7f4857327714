/*
 * Builds the PrismLayoutConfiguration from the Application through
 * HomePrinoTiaDependenciesModule.providePrismLayoutConfiguration. get() fetches the Application on
 * each call and keeps no result. Its output type is the input of ComponentListLayoutFactory and
 * ComponentListsFactory.
 */
package com.evtetec.torsarex.prinotia;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.prism.layout.PrismLayoutConfiguration;

public final class FeedSettingsFactory implements Factory<PrismLayoutConfiguration> {
  private final HomePrinoTiaDependenciesModule module;

  private final Provider<Application> applicationProvider;

  public FeedSettingsFactory(HomePrinoTiaDependenciesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrismLayoutConfiguration get() {
    return provideFeedSettings(module, applicationProvider.get());
  }

  public static FeedSettingsFactory create(HomePrinoTiaDependenciesModule module,
      Provider<Application> applicationProvider) {
    return new FeedSettingsFactory(module, applicationProvider);
  }

  public static PrismLayoutConfiguration provideFeedSettings(
      HomePrinoTiaDependenciesModule module, Application context) {
    // The Application is passed on as context. A null configuration from the module makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePrismLayoutConfiguration(context));
  }
}
