/*
 * Pulls five inputs from their providers when get() runs and hands them to the module's
 * provideGarrazoDependencies, checking the result for null. The relay input has the type
 * RelayFactory supplies. The repository input has the type FetchPersonalizationRepositoryFactory
 * supplies, which in turn needs a Personalization.Factory. Every get() repeats all five lookups
 * and the module call.
 */
package com.evtetec.torsarex.issue.injection;

import com.evtetec.component.personalization.repository.FetchPersonalizationRepository;
import com.evtetec.fennodex.view.FennoDexAction;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.garrazo.injection.GarrazoDependencies;
import com.jakewharton.rxrelay2.PublishRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Assembles GarrazoDependencies from the service, telemetry and navigation components, the
 * hide-garrazo relay and the personalization repository.
 */
public final class GarrazoComponentFactory implements Factory<GarrazoDependencies> {
  /**
   * Stores the five providers unchanged; none is called at construction, so a provider that cannot
   * produce its value fails only on the first get().
   */
  public GarrazoComponentFactory(FennoDexDependencyModule module,
      Provider<ServiceSubcomponent> settingsSubcomponentProvider,
      Provider<TelemetryComponent> applicationComponentProvider,
      Provider<NavigationSubcomponent> pageSubcomponentProvider,
      Provider<PublishRelay<FennoDexAction>> hideGarrazoRelayProvider,
      Provider<FetchPersonalizationRepository> fetchPersonalizationRepositoryProvider) {
    this.module = module;
    this.settingsSubcomponentProvider = settingsSubcomponentProvider;
    this.applicationComponentProvider = applicationComponentProvider;
    this.pageSubcomponentProvider = pageSubcomponentProvider;
    this.hideGarrazoRelayProvider = hideGarrazoRelayProvider;
    this.fetchPersonalizationRepositoryProvider = fetchPersonalizationRepositoryProvider;
  }

  /**
   * Static builder with the constructor's parameter order; calls no provider.
   */
  public static GarrazoComponentFactory create(FennoDexDependencyModule module,
      Provider<ServiceSubcomponent> settingsSubcomponentProvider,
      Provider<TelemetryComponent> applicationComponentProvider,
      Provider<NavigationSubcomponent> pageSubcomponentProvider,
      Provider<PublishRelay<FennoDexAction>> hideGarrazoRelayProvider,
      Provider<FetchPersonalizationRepository> fetchPersonalizationRepositoryProvider) {
    return new GarrazoComponentFactory(module, settingsSubcomponentProvider,
        applicationComponentProvider, pageSubcomponentProvider, hideGarrazoRelayProvider,
        fetchPersonalizationRepositoryProvider);
  }

  /**
   * Here the service component comes before telemetry, unlike in ArchiveComponentFactory and
   * FennoDexComponentFactory. This order matches provideGarrazoDependencies and must stay
   * in step with it, though a swap of the differing component types fails to compile.
   */
  public static GarrazoDependencies provideGarrazoComponent(
      FennoDexDependencyModule instance, ServiceSubcomponent settingsSubcomponent,
      TelemetryComponent applicationComponent, NavigationSubcomponent pageSubcomponent,
      PublishRelay<FennoDexAction> hideGarrazoRelay,
      FetchPersonalizationRepository fetchPersonalizationRepository) {
    // A null from provideGarrazoDependencies throws NullPointerException through Dagger's check
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGarrazoDependencies(settingsSubcomponent, applicationComponent, pageSubcomponent, hideGarrazoRelay, fetchPersonalizationRepository));
  }

  @Override
  public GarrazoDependencies get() {
    // Providers are called left to right, service first and repository last, so an exception from
    // the relay or repository provider is raised after the three components have already been
    // pulled.
    return provideGarrazoComponent(module, settingsSubcomponentProvider.get(), applicationComponentProvider.get(), pageSubcomponentProvider.get(), hideGarrazoRelayProvider.get(), fetchPersonalizationRepositoryProvider.get());
  }

  private final FennoDexDependencyModule module;

  private final Provider<ServiceSubcomponent> settingsSubcomponentProvider;

  private final Provider<TelemetryComponent> applicationComponentProvider;

  private final Provider<NavigationSubcomponent> pageSubcomponentProvider;

  /**
   * Holds the relay provider, so every get() requests the relay rather than capturing it once at
   * construction.
   */
  private final Provider<PublishRelay<FennoDexAction>> hideGarrazoRelayProvider;

  /**
   * When wired to FetchPersonalizationRepositoryFactory, requesting the repository also requests a
   * Personalization.Factory.
   */
  private final Provider<FetchPersonalizationRepository> fetchPersonalizationRepositoryProvider;
}
