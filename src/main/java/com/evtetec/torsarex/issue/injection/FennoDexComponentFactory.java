/*
 * Gathers the telemetry, service, navigator and navigation components together with a
 * DeepLinkUriFactory2, an IssueActionSource, two ImageLoaders, a FennoDexConfiguration, a
 * TelemetryProgressPercentMilestone and an OverflowMenuFactory, and hands them to the module's
 * provideFennoDexDependencies. In this document CardFactory, ImageLoaderFactory,
 * AltImageLoaderFactory, DataSourceFactory, ReadingTrackerFactory and ContentModelFactory build
 * values of the types several of these providers carry. Each get() pulls all eleven providers
 * again.
 */
package com.evtetec.torsarex.issue.injection;

import app.issue.FennoDexConfiguration;
import app.navigation2.DeepLinkUriFactory2;
import app.bradaro.model.IssueActionSource;
import app.bradaro.model.OverflowMenuFactory;
import com.evtetec.fennodex.injection.FennoDexDependencies;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.ui.image.ImageLoader;
import app.fennodex.telemetry.TelemetryProgressPercentMilestone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Assembles FennoDexDependencies from eleven inputs. Nothing is resolved at construction, only
 * when get() runs.
 */
public final class FennoDexComponentFactory implements Factory<FennoDexDependencies> {
  /**
   * The constructor has the same same-typed pair as the provide method: defaultImageLoaderProvider
   * and scaledImageLoaderProvider. A swapped pair still compiles and only changes which loader
   * lands in which slot.
   */
  public FennoDexComponentFactory(FennoDexDependencyModule module,
      Provider<TelemetryComponent> applicationComponentProvider,
      Provider<ServiceSubcomponent> settingsSubcomponentProvider,
      Provider<NavigatorSubcomponent> configSubcomponentProvider,
      Provider<NavigationSubcomponent> pageSubcomponentProvider,
      Provider<DeepLinkUriFactory2> cardProvider,
      Provider<IssueActionSource> personalizationCardProvider,
      Provider<ImageLoader> defaultImageLoaderProvider,
      Provider<ImageLoader> scaledImageLoaderProvider,
      Provider<FennoDexConfiguration> fennoDexConfigurationProvider,
      Provider<TelemetryProgressPercentMilestone> readingTrackerProvider,
      Provider<OverflowMenuFactory> contentModelProvider) {
    this.module = module;
    this.applicationComponentProvider = applicationComponentProvider;
    this.settingsSubcomponentProvider = settingsSubcomponentProvider;
    this.configSubcomponentProvider = configSubcomponentProvider;
    this.pageSubcomponentProvider = pageSubcomponentProvider;
    // The field named cardProvider carries a DeepLinkUriFactory2; the IssueActionSource arrives
    // through personalizationCardProvider.
    this.cardProvider = cardProvider;
    this.personalizationCardProvider = personalizationCardProvider;
    this.defaultImageLoaderProvider = defaultImageLoaderProvider;
    this.scaledImageLoaderProvider = scaledImageLoaderProvider;
    this.fennoDexConfigurationProvider = fennoDexConfigurationProvider;
    this.readingTrackerProvider = readingTrackerProvider;
    this.contentModelProvider = contentModelProvider;
  }

  /**
   * Static builder with the constructor's exact parameter order; it calls no provider.
   */
  public static FennoDexComponentFactory create(FennoDexDependencyModule module,
      Provider<TelemetryComponent> applicationComponentProvider,
      Provider<ServiceSubcomponent> settingsSubcomponentProvider,
      Provider<NavigatorSubcomponent> configSubcomponentProvider,
      Provider<NavigationSubcomponent> pageSubcomponentProvider,
      Provider<DeepLinkUriFactory2> cardProvider,
      Provider<IssueActionSource> personalizationCardProvider,
      Provider<ImageLoader> defaultImageLoaderProvider,
      Provider<ImageLoader> scaledImageLoaderProvider,
      Provider<FennoDexConfiguration> fennoDexConfigurationProvider,
      Provider<TelemetryProgressPercentMilestone> readingTrackerProvider,
      Provider<OverflowMenuFactory> contentModelProvider) {
    return new FennoDexComponentFactory(module, applicationComponentProvider,
        settingsSubcomponentProvider, configSubcomponentProvider, pageSubcomponentProvider,
        cardProvider, personalizationCardProvider, defaultImageLoaderProvider,
        scaledImageLoaderProvider, fennoDexConfigurationProvider, readingTrackerProvider,
        contentModelProvider);
  }

  /**
   * Arguments reach provideFennoDexDependencies in parameter order. The two ImageLoader values
   * are the only same-typed pair, with the default loader first and the scaled loader second.
   */
  public static FennoDexDependencies provideFennoDexComponent(
      FennoDexDependencyModule instance, TelemetryComponent applicationComponent,
      ServiceSubcomponent settingsSubcomponent, NavigatorSubcomponent configSubcomponent,
      NavigationSubcomponent pageSubcomponent, DeepLinkUriFactory2 card,
      IssueActionSource personalizationCard, ImageLoader defaultImageLoader,
      ImageLoader scaledImageLoader, FennoDexConfiguration fennoDexConfiguration,
      TelemetryProgressPercentMilestone readingTracker, OverflowMenuFactory contentModel) {
    // A null return from the module makes Dagger's check throw NullPointerException, so the
    // FennoDexDependencies handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFennoDexDependencies(applicationComponent, settingsSubcomponent, configSubcomponent, pageSubcomponent, card, personalizationCard, defaultImageLoader, scaledImageLoader, fennoDexConfiguration, readingTracker, contentModel));
  }

  @Override
  public FennoDexDependencies get() {
    // Java evaluates the eleven provider calls left to right, application component first and
    // content model last. If one throws, the providers after it are not called and nothing is
    // built. Every call repeats all eleven lookups and the module call.
    return provideFennoDexComponent(module, applicationComponentProvider.get(), settingsSubcomponentProvider.get(), configSubcomponentProvider.get(), pageSubcomponentProvider.get(), cardProvider.get(), personalizationCardProvider.get(), defaultImageLoaderProvider.get(), scaledImageLoaderProvider.get(), fennoDexConfigurationProvider.get(), readingTrackerProvider.get(), contentModelProvider.get());
  }

  /**
   * The module is called directly on every get(); the factory keeps no built result of its own.
   */
  private final FennoDexDependencyModule module;

  private final Provider<TelemetryComponent> applicationComponentProvider;

  private final Provider<ServiceSubcomponent> settingsSubcomponentProvider;

  private final Provider<NavigatorSubcomponent> configSubcomponentProvider;

  /**
   * NavigationSubcomponent is a different type from the NavigatorSubcomponent held above, so these
   * two adjacent arguments cannot be swapped without a compile error.
   */
  private final Provider<NavigationSubcomponent> pageSubcomponentProvider;

  private final Provider<DeepLinkUriFactory2> cardProvider;

  private final Provider<IssueActionSource> personalizationCardProvider;

  /**
   * ImageLoaderFactory and AltImageLoaderFactory both yield ImageLoader; whoever builds this
   * factory decides which one this provider wraps.
   */
  private final Provider<ImageLoader> defaultImageLoaderProvider;

  private final Provider<ImageLoader> scaledImageLoaderProvider;

  private final Provider<FennoDexConfiguration> fennoDexConfigurationProvider;

  private final Provider<TelemetryProgressPercentMilestone> readingTrackerProvider;

  private final Provider<OverflowMenuFactory> contentModelProvider;
}
