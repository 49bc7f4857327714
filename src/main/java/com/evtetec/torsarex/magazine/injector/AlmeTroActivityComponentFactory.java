/*
 * Supplies AlmeTroDependencies by pulling each collaborator from its provider on every get and
 * passing them to the static provideComponent. provideComponent calls the module method and
 * rejects a null result. Callers that already hold the five objects can therefore call
 * provideComponent without a factory instance. Two of its inputs, AdaptersByClass and
 * MagazineContentFactoryImpl, are the types that AlmeTroPresenterFactory and
 * AlmeTroRepositoryFactory in this package return.
 */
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
  /**
   * The module whose provideAlmeTroDependencies builds the result; it is stored once and used by
   * every get call.
   */
  private final AlmeTroDependenciesModule module;

  private final Provider<TelemetryComponent> telemetryComponentProvider;

  private final Provider<AdaptersByClass> adaptersByClassProvider;

  private final Provider<MagazineContentFactoryImpl> contentFactoryProvider;

  private final Provider<NavigatorSubcomponent> navigatorSubcomponentProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  public AlmeTroActivityComponentFactory(AlmeTroDependenciesModule module,
      Provider<TelemetryComponent> telemetryComponentProvider, Provider<AdaptersByClass> adaptersByClassProvider,
      Provider<MagazineContentFactoryImpl> contentFactoryProvider,
      Provider<NavigatorSubcomponent> navigatorSubcomponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    // Only stores the references; no provider is called until get runs.
    this.module = module;
    this.telemetryComponentProvider = telemetryComponentProvider;
    this.adaptersByClassProvider = adaptersByClassProvider;
    this.contentFactoryProvider = contentFactoryProvider;
    this.navigatorSubcomponentProvider = navigatorSubcomponentProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  /**
   * Static counterpart of the constructor; it adds no checks and returns a new factory on each
   * call.
   */
  public static AlmeTroActivityComponentFactory create(
      AlmeTroDependenciesModule module, Provider<TelemetryComponent> telemetryComponentProvider,
      Provider<AdaptersByClass> adaptersByClassProvider,
      Provider<MagazineContentFactoryImpl> contentFactoryProvider,
      Provider<NavigatorSubcomponent> navigatorSubcomponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new AlmeTroActivityComponentFactory(module, telemetryComponentProvider, adaptersByClassProvider, 
        contentFactoryProvider, navigatorSubcomponentProvider, serviceSubcomponentProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
   * this never returns null.
   */
  public static AlmeTroDependencies provideComponent(
      AlmeTroDependenciesModule module, TelemetryComponent telemetryComponent,
      AdaptersByClass adaptersByClass, MagazineContentFactoryImpl contentFactory,
      NavigatorSubcomponent navigatorSubcomponent, ServiceSubcomponent serviceSubcomponent) {
    return Preconditions.checkNotNullFromProvides(module.provideAlmeTroDependencies(telemetryComponent, adaptersByClass, contentFactory, navigatorSubcomponent, serviceSubcomponent));
  }

  /**
   * Resolves the providers left to right, from the TelemetryComponent to the ServiceSubcomponent,
   * on every call, and caches nothing; if one throws, the later providers and the module are not
   * reached.
   */
  @Override
  public AlmeTroDependencies get() {
    return provideComponent(module, telemetryComponentProvider.get(), adaptersByClassProvider.get(), 
        contentFactoryProvider.get(), navigatorSubcomponentProvider.get(), serviceSubcomponentProvider.get());
  }
}
