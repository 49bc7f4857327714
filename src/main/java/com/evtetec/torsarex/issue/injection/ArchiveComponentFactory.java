/*
 * Builds SyteToDependencies by passing the telemetry, service and navigator components, an
 * AdaptersByClass and an IssueStackedCardMapper to the module's provideSyteToDependencies. In this
 * document ArchiveStoreFactory supplies AdaptersByClass and NetworkClientFactory supplies
 * IssueStackedCardMapper, and the latter itself pulls an AdaptersByClass. When wired that way, one
 * get() here reaches the adapter provider twice, once directly and once through the mapper.
 */
package com.evtetec.torsarex.issue.injection;

import app.adapters.AdaptersByClass;
import com.evtetec.libissuearchive.injection.SyteToDependencies;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import syteto.IssueStackedCardMapper;
import javax.inject.Provider;

/**
 * Assembles SyteToDependencies from three injection components, the adapter set and the card
 * mapper. Nothing is resolved until get() runs.
 */
public final class ArchiveComponentFactory implements Factory<SyteToDependencies> {
  public ArchiveComponentFactory(SyteToDependencyModule module,
      Provider<TelemetryComponent> applicationComponentProvider,
      Provider<ServiceSubcomponent> settingsSubcomponentProvider,
      Provider<NavigatorSubcomponent> configSubcomponentProvider,
      Provider<AdaptersByClass> defaultAdapterDelegateProvider,
      Provider<IssueStackedCardMapper> syteToCardTransformerProvider) {
    this.module = module;
    this.applicationComponentProvider = applicationComponentProvider;
    this.settingsSubcomponentProvider = settingsSubcomponentProvider;
    this.configSubcomponentProvider = configSubcomponentProvider;
    this.defaultAdapterDelegateProvider = defaultAdapterDelegateProvider;
    this.syteToCardTransformerProvider = syteToCardTransformerProvider;
  }

  /**
   * Same as the constructor; a static way to build the factory that performs no lookups.
   */
  public static ArchiveComponentFactory create(SyteToDependencyModule module,
      Provider<TelemetryComponent> applicationComponentProvider,
      Provider<ServiceSubcomponent> settingsSubcomponentProvider,
      Provider<NavigatorSubcomponent> configSubcomponentProvider,
      Provider<AdaptersByClass> defaultAdapterDelegateProvider,
      Provider<IssueStackedCardMapper> syteToCardTransformerProvider) {
    return new ArchiveComponentFactory(module, applicationComponentProvider,
        settingsSubcomponentProvider, configSubcomponentProvider, defaultAdapterDelegateProvider,
        syteToCardTransformerProvider);
  }

  /**
   * Argument order must match provideSyteToDependencies: telemetry, service, navigator,
   * adapters, mapper. The three component types differ, so swapping any two of them fails to
   * compile.
   */
  public static SyteToDependencies provideArchiveComponent(
      SyteToDependencyModule instance, TelemetryComponent applicationComponent,
      ServiceSubcomponent settingsSubcomponent, NavigatorSubcomponent configSubcomponent,
      AdaptersByClass defaultAdapterDelegate, IssueStackedCardMapper syteToCardTransformer) {
    // A null from provideSyteToDependencies makes Dagger's checkNotNullFromProvides throw
    // NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSyteToDependencies(applicationComponent, settingsSubcomponent, configSubcomponent, defaultAdapterDelegate, syteToCardTransformer));
  }

  @Override
  public SyteToDependencies get() {
    // Arguments are evaluated left to right, so the providers are pulled in constructor order,
    // telemetry first and mapper last. Each get() call pulls all five again and calls the module
    // again, so any reuse of one result is up to the module or the providers.
    return provideArchiveComponent(module, applicationComponentProvider.get(), settingsSubcomponentProvider.get(), configSubcomponentProvider.get(), defaultAdapterDelegateProvider.get(), syteToCardTransformerProvider.get());
  }

  private final SyteToDependencyModule module;

  /**
   * Each component field holds a provider rather than the component, so every get() requests the
   * component from its provider.
   */
  private final Provider<TelemetryComponent> applicationComponentProvider;

  private final Provider<ServiceSubcomponent> settingsSubcomponentProvider;

  private final Provider<NavigatorSubcomponent> configSubcomponentProvider;

  private final Provider<AdaptersByClass> defaultAdapterDelegateProvider;

  private final Provider<IssueStackedCardMapper> syteToCardTransformerProvider;
}
