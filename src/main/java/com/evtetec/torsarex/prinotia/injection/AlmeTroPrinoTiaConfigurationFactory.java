package com.evtetec.torsarex.prinotia.injection;

import android.app.Application;
import com.evtetec.prinotia.view.PrinoTiaConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the magazine-details PrinoTiaConfiguration. Unlike the browse-landing
 * configuration it depends on the Application, which is resolved from its provider on every get()
 * and passed to provideConfiguration.
 */
public final class AlmeTroPrinoTiaConfigurationFactory implements Factory<PrinoTiaConfiguration> {
  private final AlmeTroPrinoTiaDependenciesModule module;

  private final Provider<Application> application;

  public AlmeTroPrinoTiaConfigurationFactory(
      AlmeTroPrinoTiaDependenciesModule module, Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  public static AlmeTroPrinoTiaConfigurationFactory create(
      AlmeTroPrinoTiaDependenciesModule module,
      Provider<Application> application) {
    return new AlmeTroPrinoTiaConfigurationFactory(module, application);
  }

  public static PrinoTiaConfiguration provideInstance(
      AlmeTroPrinoTiaDependenciesModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideConfiguration(application));
  }

  @Override
  public PrinoTiaConfiguration get() {
    return provideInstance(module, application.get());
  }
}
