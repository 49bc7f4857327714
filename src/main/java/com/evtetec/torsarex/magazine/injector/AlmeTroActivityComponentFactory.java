package com.evtetec.torsarex.magazine.injector;

import app.adapters.AdaptersByClass;
import com.evtetec.libmagazinedetails.injection.AlmeTroDependencies;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import app.magazine2.MagazineContentFactoryImpl;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds AlmeTroDependencies from five inputs through
 * module.provideAlmeTroDependencies.
 */
public final class AlmeTroActivityComponentFactory implements d_2<AlmeTroDependencies> {
  private final AlmeTroDependenciesModule module;

  /**
   * Field names do not match the types they supply. routerProvider gives the TelemetryComponent,
   * configProvider the NavigatorSubcomponent and sessionProvider the ServiceSubcomponent.
   */
  private final b_2<TelemetryComponent> routerProvider;

  private final b_2<AdaptersByClass> presenterProvider;

  private final b_2<MagazineContentFactoryImpl> repositoryProvider;

  private final b_2<NavigatorSubcomponent> configProvider;

  private final b_2<ServiceSubcomponent> sessionProvider;

  public AlmeTroActivityComponentFactory(AlmeTroDependenciesModule module,
      b_2<TelemetryComponent> routerProvider, b_2<AdaptersByClass> presenterProvider,
      b_2<MagazineContentFactoryImpl> repositoryProvider,
      b_2<NavigatorSubcomponent> configProvider,
      b_2<ServiceSubcomponent> sessionProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  public static AlmeTroActivityComponentFactory create(
      AlmeTroDependenciesModule module, b_2<TelemetryComponent> routerProvider,
      b_2<AdaptersByClass> presenterProvider,
      b_2<MagazineContentFactoryImpl> repositoryProvider,
      b_2<NavigatorSubcomponent> configProvider,
      b_2<ServiceSubcomponent> sessionProvider) {
    return new AlmeTroActivityComponentFactory(module, routerProvider, presenterProvider, 
        repositoryProvider, configProvider, sessionProvider);
  }

  public static AlmeTroDependencies provideComponent(
      AlmeTroDependenciesModule module, TelemetryComponent telemetryComponent,
      AdaptersByClass adaptersByClass, MagazineContentFactoryImpl contentFactory,
      NavigatorSubcomponent navigatorSubcomponent, ServiceSubcomponent serviceSubcomponent) {
    // Argument order follows the module method: telemetry, adapters, content factory, navigator,
    // service.
    return f_2.e(module.provideAlmeTroDependencies(telemetryComponent, adaptersByClass, contentFactory, navigatorSubcomponent, serviceSubcomponent));
  }

  @Override
  public AlmeTroDependencies get() {
    // Each call reads all five providers and then calls the module again.
    return provideComponent(module, routerProvider.get(), presenterProvider.get(), 
        repositoryProvider.get(), configProvider.get(), sessionProvider.get());
  }
}
