/*
 * Builds GarrazoDependencies from an app-level ServiceSubcomponent, telemetry, a
 * NavigationSubcomponent, a PublishRelay of ArticleViewerAction and a
 * FetchPersonalizationRepository. Only the static provideGarrazo calls the module, and get() just
 * resolves the providers for it. Through the relay, this output is tied to
 * ArticleViewerRelayFactory, which turns a relay of the same type into an Observable of viewer
 * actions by way of provideHideGarrazoStream.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.evtetec.articleviewernative.view.ArticleViewerAction;
import com.evtetec.component.personalization.repository.FetchPersonalizationRepository;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.garrazo.injection.GarrazoDependencies;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Gathers the five inputs the garrazo feature needs from the article viewer graph and passes
 * them to provideGarrazoDependencies.
 */
public final class ArticleViewerGarrazoFactory implements Factory<GarrazoDependencies> {
  private final ArticleViewerDependencyModule module;

  /**
   * Supplies a ServiceSubcomponent, the first module argument.
   */
  private final Provider<ServiceSubcomponent> appProvider;

  private final Provider<TelemetryComponent> telemetryProvider;

  /**
   * A NavigationSubcomponent here, not the NavigatorSubcomponent that the video player
   * dependencies use.
   */
  private final Provider<NavigationSubcomponent> navigationProvider;

  /**
   * Actions flow between garrazo and the viewer event stream only if this resolves to the
   * same relay instance that ArticleViewerRelayFactory receives.
   */
  private final Provider<PublishRelay<ArticleViewerAction>> relayProvider;

  /**
   * Supplies the FetchPersonalizationRepository passed last to the module.
   */
  private final Provider<FetchPersonalizationRepository> personalizationProvider;

  public ArticleViewerGarrazoFactory(ArticleViewerDependencyModule module,
      Provider<ServiceSubcomponent> appProvider, Provider<TelemetryComponent> telemetryProvider,
      Provider<NavigationSubcomponent> navigationProvider,
      Provider<PublishRelay<ArticleViewerAction>> relayProvider,
      Provider<FetchPersonalizationRepository> personalizationProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.telemetryProvider = telemetryProvider;
    this.navigationProvider = navigationProvider;
    this.relayProvider = relayProvider;
    this.personalizationProvider = personalizationProvider;
  }

  /**
   * Static equivalent of the constructor; it checks none of the providers.
   */
  public static ArticleViewerGarrazoFactory create(ArticleViewerDependencyModule module,
      Provider<ServiceSubcomponent> appProvider, Provider<TelemetryComponent> telemetryProvider,
      Provider<NavigationSubcomponent> navigationProvider,
      Provider<PublishRelay<ArticleViewerAction>> relayProvider,
      Provider<FetchPersonalizationRepository> personalizationProvider) {
    return new ArticleViewerGarrazoFactory(module, appProvider, telemetryProvider, navigationProvider, relayProvider, personalizationProvider);
  }

  public static GarrazoDependencies provideGarrazo(ArticleViewerDependencyModule instance,
      ServiceSubcomponent app, TelemetryComponent telemetry, NavigationSubcomponent navigation,
      PublishRelay<ArticleViewerAction> relay, FetchPersonalizationRepository personalization) {
    // A null GarrazoDependencies from the module throws NullPointerException.
    return checkNotNullFromProvides(instance.provideGarrazoDependencies( app,  telemetry,  navigation,  relay,  personalization));
  }

  @Override
  public GarrazoDependencies get() {
    // relayProvider.get() is called on every get() and this class caches nothing, so whether it
    // yields the shared relay instance depends on how the relay binding is scoped.
    return provideGarrazo(module, appProvider.get(), telemetryProvider.get(), navigationProvider.get(), relayProvider.get(), personalizationProvider.get());
  }
}
