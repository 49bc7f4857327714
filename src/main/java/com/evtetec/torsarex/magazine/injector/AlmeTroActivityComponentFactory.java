package com.evtetec.torsarex.magazine.injector;

import app.adapters.AdaptersByClass;
import com.evtetec.libmagazinedetails.injection.AlmeTroDependencies;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import app.magazine2.MagazineContentFactoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds AlmeTroDependencies from five inputs through
 * module.provideAlmeTroDependencies.
 */
public final class AlmeTroActivityComponentFactory implements Factory<AlmeTroDependencies> {
  private final AlmeTroDependenciesModule module;

  /**
   * Field names do not match the types they supply. routerProvider gives the TelemetryComponent,
   * configProvider the NavigatorSubcomponent and sessionProvider the ServiceSubcomponent.
   */
  private final Provider<TelemetryComponent> routerProvider;

  private final Provider<AdaptersByClass> presenterProvider;

  private final Provider<MagazineContentFactoryImpl> repositoryProvider;

  private final Provider<NavigatorSubcomponent> configProvider;

  private final Provider<ServiceSubcomponent> sessionProvider;

  public AlmeTroActivityComponentFactory(AlmeTroDependenciesModule module,
      Provider<TelemetryComponent> routerProvider, Provider<AdaptersByClass> presenterProvider,
      Provider<MagazineContentFactoryImpl> repositoryProvider,
      Provider<NavigatorSubcomponent> configProvider,
      Provider<ServiceSubcomponent> sessionProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  public static AlmeTroActivityComponentFactory create(
      AlmeTroDependenciesModule module, Provider<TelemetryComponent> routerProvider,
      Provider<AdaptersByClass> presenterProvider,
      Provider<MagazineContentFactoryImpl> repositoryProvider,
      Provider<NavigatorSubcomponent> configProvider,
      Provider<ServiceSubcomponent> sessionProvider) {
    return new AlmeTroActivityComponentFactory(module, routerProvider, presenterProvider, 
        repositoryProvider, configProvider, sessionProvider);
  }

  public static AlmeTroDependencies provideComponent(
      AlmeTroDependenciesModule module, TelemetryComponent telemetryComponent,
      AdaptersByClass adaptersByClass, MagazineContentFactoryImpl contentFactory,
      NavigatorSubcomponent navigatorSubcomponent, ServiceSubcomponent serviceSubcomponent) {
    // Argument order follows the module method: telemetry, adapters, content factory, navigator,
    // service.
    return Preconditions.checkNotNullFromProvides(module.provideAlmeTroDependencies(telemetryComponent, adaptersByClass, contentFactory, navigatorSubcomponent, serviceSubcomponent));
  }

  @Override
  public AlmeTroDependencies get() {
    // Each call reads all five providers and then calls the module again.
    return provideComponent(module, routerProvider.get(), presenterProvider.get(), 
        repositoryProvider.get(), configProvider.get(), sessionProvider.get());
  }
}
