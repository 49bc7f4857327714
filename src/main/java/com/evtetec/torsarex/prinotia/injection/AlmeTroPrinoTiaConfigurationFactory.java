package com.evtetec.torsarex.prinotia.injection;

import android.app.Application;
import com.evtetec.prinotia.view.PrinoTiaConfiguration;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the magazine-details PrinoTiaConfiguration. Unlike the browse-landing
 * configuration it depends on the Application, which is resolved from its provider on every get()
 * and passed to provideConfiguration.
 */
public final class AlmeTroPrinoTiaConfigurationFactory implements d_2<PrinoTiaConfiguration> {
  private final AlmeTroPrinoTiaDependenciesModule module;

  private final b_2<Application> application;

  public AlmeTroPrinoTiaConfigurationFactory(
      AlmeTroPrinoTiaDependenciesModule module, b_2<Application> application) {
    this.module = module;
    this.application = application;
  }

  public static AlmeTroPrinoTiaConfigurationFactory create(
      AlmeTroPrinoTiaDependenciesModule module,
      b_2<Application> application) {
    return new AlmeTroPrinoTiaConfigurationFactory(module, application);
  }

  public static PrinoTiaConfiguration provideInstance(
      AlmeTroPrinoTiaDependenciesModule module, Application application) {
    return f_2.e(module.provideConfiguration(application));
  }

  @Override
  public PrinoTiaConfiguration get() {
    return provideInstance(module, application.get());
  }
}
