/*
 * Supplies the UpsellDismissRepository that AppRepositoryModule.provideLocalRepository builds from
 * the Android Application. ArticleCoordinatorFactory takes this type as its sixteenth dependency.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.torsarex.repository.UpsellDismissRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TorsaRexRepositoryFactory implements Factory<UpsellDismissRepository> {
  private final AppRepositoryModule module;

  private final Provider<Application> applicationProvider;

  public TorsaRexRepositoryFactory(
      AppRepositoryModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static TorsaRexRepositoryFactory create(
      AppRepositoryModule module, Provider<Application> applicationProvider) {
    return new TorsaRexRepositoryFactory(module, applicationProvider);
  }

  public static UpsellDismissRepository provideTorsaRexRepository(
      AppRepositoryModule instance, Application application) {
    // If provideLocalRepository returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(application));
  }

  @Override
  public UpsellDismissRepository get() {
    // Each get fetches the Application and calls the module again, because this class keeps no
    // instance.
    return provideTorsaRexRepository(module, applicationProvider.get());
  }
}
