/*
 * Dagger Factory that assembles CommerceContainerDependencies from the held
 * CommerceDependenciesModule and six inputs: service subcomponent, telemetry component,
 * SharedPreferences, ComponentCatalog2, container configuration and EntitlementUpdater. get()
 * resolves every provider in that order. It hands the values to the static
 * provideContainerDependencies, which forwards them unchanged to
 * providesCommerceContainerDependencies and rejects a null result. Nothing is cached, so each
 * get() resolves all six inputs and calls the module again.
 */
package app.commerce.injection;

import android.content.SharedPreferences;

import com.evtetec.commerce.container.EntitlementUpdater;
import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;
import com.evtetec.prism.card.ComponentCatalog2;

import app.commerce.CommerceContainerConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContainerDependenciesFactory implements Factory<CommerceContainerDependencies> {
  private final CommerceDependenciesModule module;

  private final Provider<ServiceSubcomponent> applicationProvider;

  /**
   * Named sessionProvider but typed TelemetryComponent. It fills the second module argument.
   */
  private final Provider<TelemetryComponent> sessionProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ComponentCatalog2> cardProvider;

  private final Provider<CommerceContainerConfiguration> serviceProvider;

  /**
   * Named containerHelperProvider but typed EntitlementUpdater. In this package,
   * ContainerHelperFactory produces that type from the same module class.
   */
  private final Provider<EntitlementUpdater> containerHelperProvider;

  public ContainerDependenciesFactory(CommerceDependenciesModule module,
      Provider<ServiceSubcomponent> applicationProvider,
      Provider<TelemetryComponent> sessionProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ComponentCatalog2> cardProvider,
      Provider<CommerceContainerConfiguration> serviceProvider,
      Provider<EntitlementUpdater> containerHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.cardProvider = cardProvider;
    this.serviceProvider = serviceProvider;
    this.containerHelperProvider = containerHelperProvider;
  }

  public static ContainerDependenciesFactory create(CommerceDependenciesModule module,
      Provider<ServiceSubcomponent> applicationProvider,
      Provider<TelemetryComponent> sessionProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ComponentCatalog2> cardProvider,
      Provider<CommerceContainerConfiguration> serviceProvider,
      Provider<EntitlementUpdater> containerHelperProvider) {
    return new ContainerDependenciesFactory(module, applicationProvider, sessionProvider, preferencesProvider, cardProvider, serviceProvider, containerHelperProvider);
  }

  /**
   * The argument order must match providesCommerceContainerDependencies. dependencyService and
   * containerHelper take the values from serviceProvider and containerHelperProvider in get(). All
   * six parameter types differ, so a misordered call fails to compile rather than passing a wrong
   * value.
   */
  public static CommerceContainerDependencies provideContainerDependencies(
      CommerceDependenciesModule instance, ServiceSubcomponent application,
      TelemetryComponent session, SharedPreferences preferences, ComponentCatalog2 card,
      CommerceContainerConfiguration dependencyService, EntitlementUpdater containerHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesCommerceContainerDependencies(application, session, preferences, card, dependencyService, containerHelper));
  }

  @Override
  public CommerceContainerDependencies get() {
    // Java evaluates the arguments left to right. The service subcomponent is therefore fetched
    // first and the EntitlementUpdater last, which matters if any provider has side effects.
    return provideContainerDependencies(module, applicationProvider.get(), sessionProvider.get(), preferencesProvider.get(), cardProvider.get(), serviceProvider.get(), containerHelperProvider.get());
  }
}
