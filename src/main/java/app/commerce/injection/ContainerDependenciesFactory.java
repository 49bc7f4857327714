package app.commerce.injection;

import android.content.SharedPreferences;

import com.evtetec.commerce.container.EntitlementUpdater;
import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;
import com.evtetec.prism.card.ComponentCatalog2;

import app.commerce.CommerceContainerConfiguration;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Gathers everything the commerce container needs into one CommerceContainerDependencies object.
 */
public final class ContainerDependenciesFactory implements d_2<CommerceContainerDependencies> {
  private final CommerceDependenciesModule module;

  private final b_2<ServiceSubcomponent> applicationProvider;

  private final b_2<TelemetryComponent> sessionProvider;

  private final b_2<SharedPreferences> preferencesProvider;

  private final b_2<ComponentCatalog2> cardProvider;

  private final b_2<CommerceContainerConfiguration> serviceProvider;

  private final b_2<EntitlementUpdater> containerHelperProvider;

  public ContainerDependenciesFactory(CommerceDependenciesModule module,
      b_2<ServiceSubcomponent> applicationProvider,
      b_2<TelemetryComponent> sessionProvider,
      b_2<SharedPreferences> preferencesProvider,
      b_2<ComponentCatalog2> cardProvider,
      b_2<CommerceContainerConfiguration> serviceProvider,
      b_2<EntitlementUpdater> containerHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.cardProvider = cardProvider;
    this.serviceProvider = serviceProvider;
    this.containerHelperProvider = containerHelperProvider;
  }

  public static ContainerDependenciesFactory create(CommerceDependenciesModule module,
      b_2<ServiceSubcomponent> applicationProvider,
      b_2<TelemetryComponent> sessionProvider,
      b_2<SharedPreferences> preferencesProvider,
      b_2<ComponentCatalog2> cardProvider,
      b_2<CommerceContainerConfiguration> serviceProvider,
      b_2<EntitlementUpdater> containerHelperProvider) {
    return new ContainerDependenciesFactory(module, applicationProvider, sessionProvider, preferencesProvider, cardProvider, serviceProvider, containerHelperProvider);
  }

  /**
   * The provider names do not match the types they carry: applicationProvider yields
   * ServiceSubcomponent, sessionProvider yields TelemetryComponent, and containerHelperProvider
   * yields EntitlementUpdater.
   */
  public static CommerceContainerDependencies provideContainerDependencies(
      CommerceDependenciesModule instance, ServiceSubcomponent application,
      TelemetryComponent session, SharedPreferences preferences, ComponentCatalog2 card,
      CommerceContainerConfiguration dependencyService, EntitlementUpdater containerHelper) {
    return f_2.e(instance.provideContainerDependencies(application, session, preferences, card, dependencyService, containerHelper));
  }

  @Override
  public CommerceContainerDependencies get() {
    // Java evaluates the six provider calls left to right before the module is invoked. If any
    // provider throws, the module is never called, and nothing is cached, so each get() repeats
    // all six lookups.
    return provideContainerDependencies(module, applicationProvider.get(), sessionProvider.get(), preferencesProvider.get(), cardProvider.get(), serviceProvider.get(), containerHelperProvider.get());
  }
}
