/*
 * Dagger factory whose get() resolves five providers and passes their values to
 * GarrazoDependencyModule.provideGarrazoDependencies, then null-checks the result. The static
 * create and provideDependencies methods let callers either keep a factory or call the module
 * directly with ready values. No state is held beyond the module and the providers fixed at
 * construction.
 */
package com.evtetec.torsarex.garrazo.injection;

import com.evtetec.component.personalization.repository.FetchPersonalizationRepository;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent;
import com.evtetec.garrazo.injection.GarrazoDependencies;
import com.evtetec.gallery.view.GalleryIntent;
import com.jakewharton.rxrelay2.PublishRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Bundles the service, telemetry and navigation subcomponents, the GalleryIntent relay and the
 * personalization repository into GarrazoDependencies.
 */
public final class GarrazoDependenciesFactory implements Factory<GarrazoDependencies> {
  /**
   * The module's provideGarrazoDependencies does the actual assembly; this class adds only
   * provider resolution and the null check.
   */
  private final GarrazoDependencyModule module;

  private final Provider<ServiceSubcomponent> serviceProvider;

  private final Provider<TelemetrySubcomponent> telemetryProvider;

  private final Provider<NavigationSubcomponent> navigationProvider;

  private final Provider<PublishRelay<GalleryIntent>> relayProvider;

  private final Provider<FetchPersonalizationRepository> repositoryProvider;

  /**
   * The providers are stored without being called, so no dependency is created until get() runs.
   */
  public GarrazoDependenciesFactory(GarrazoDependencyModule module,
      Provider<ServiceSubcomponent> serviceProvider,
      Provider<TelemetrySubcomponent> telemetryProvider,
      Provider<NavigationSubcomponent> navigationProvider,
      Provider<PublishRelay<GalleryIntent>> relayProvider,
      Provider<FetchPersonalizationRepository> repositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.telemetryProvider = telemetryProvider;
    this.navigationProvider = navigationProvider;
    this.relayProvider = relayProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GarrazoDependenciesFactory create(GarrazoDependencyModule module,
      Provider<ServiceSubcomponent> serviceProvider,
      Provider<TelemetrySubcomponent> telemetryProvider,
      Provider<NavigationSubcomponent> navigationProvider,
      Provider<PublishRelay<GalleryIntent>> relayProvider,
      Provider<FetchPersonalizationRepository> repositoryProvider) {
    return new GarrazoDependenciesFactory(module, serviceProvider, telemetryProvider, navigationProvider, relayProvider, repositoryProvider);
  }

  /**
   * Arguments must stay in provideGarrazoDependencies order: service, telemetry, navigation,
   * relay, repository. A null result throws NullPointerException.
   */
  public static GarrazoDependencies provideDependencies(GarrazoDependencyModule instance,
      ServiceSubcomponent service, TelemetrySubcomponent telemetry, NavigationSubcomponent navigation,
      PublishRelay<GalleryIntent> relay, FetchPersonalizationRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGarrazoDependencies(service, telemetry, navigation, relay, repository));
  }

  @Override
  public GarrazoDependencies get() {
    // Java evaluates arguments left to right, so service is requested first and repository last.
    // Each get() calls every provider again rather than reusing earlier values.
    return provideDependencies(module, serviceProvider.get(), telemetryProvider.get(), navigationProvider.get(), relayProvider.get(), repositoryProvider.get());
  }
}
