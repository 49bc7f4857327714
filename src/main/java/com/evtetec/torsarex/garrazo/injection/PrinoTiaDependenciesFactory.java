/*
 * Assembles a PrinoTiaDependencies value from the Application, the AppCompatActivity and the
 * PrinoTiaFragment. It also takes the TelemetryComponent, ServiceSubcomponent and
 * NavigationSubcomponent, a FragmentNavigatorSubcomponent, analytics and deep-link helpers, a
 * PrinoTiaConfiguration, a ContentReferenceSource and a PrinoTiaViewDependencies. The constructor
 * and create only store holders. get() resolves them and hands the values to the static
 * proxyProvidePrinoTiaDependencies, which calls the module and checks the result for null.
 */
package com.evtetec.torsarex.garrazo.injection;

import android.app.Application;

import analytics.AnalyticsTracker;
import app.navigation2.DeepLinkUriFactory2;
import com.evtetec.prinotia.PrinoTiaDependencies;
import com.evtetec.prinotia.PrinoTiaFragment;
import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.component.personalization.repository.ContentReferenceSource;
import com.evtetec.prinotia.view.PrinoTiaConfiguration;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Collects thirteen values for providePrinoTiaDependencies. No result is cached, so each
 * get() builds the dependencies again.
 */
public final class PrinoTiaDependenciesFactory implements Factory<PrinoTiaDependencies> {
  /**
   * The module whose providePrinoTiaDependencies builds the result; it is used on every get()
   * call.
   */
  private final GarrazoPrinoTiaDependenciesModule module;

  /**
   * Holds the Application; it is the first holder get() resolves.
   */
  private final Provider<Application> application;

  /**
   * Holds the androidx AppCompatActivity, written with its full name because it is not imported;
   * resolved second.
   */
  private final Provider<androidx.appcompat.app.AppCompatActivity> activity;

  /**
   * feedNavigator holds the PrinoTiaFragment itself; PrinoTiaComponentFactory takes a
   * holder of the same type.
   */
  private final Provider<PrinoTiaFragment> feedNavigator;

  /**
   * Holds the TelemetryComponent. Here and below, several field names do not follow their types,
   * so go by the type when wiring.
   */
  private final Provider<TelemetryComponent> appDependencies;

  /**
   * Holds the ServiceSubcomponent, the same input type the personalization repository factories
   * take.
   */
  private final Provider<ServiceSubcomponent> coreDependencies;

  /**
   * Holds the NavigationSubcomponent, passed sixth.
   */
  private final Provider<NavigationSubcomponent> analyticsDependencies;

  /**
   * Holds the FragmentNavigatorSubcomponent, the type PrinoTiaComponentFactory builds from a
   * builder and a PrinoTiaFragment.
   */
  private final Provider<FragmentNavigatorSubcomponent> feedFactory;

  /**
   * Holds the AnalyticsTracker, passed eighth.
   */
  private final Provider<AnalyticsTracker> imageLoader;

  /**
   * Holds the DeepLinkFactory; it is resolved just before the DeepLinkUriFactory2.
   */
  private final Provider<DeepLinkFactory> deepLinkFactory;

  /**
   * Holds the DeepLinkUriFactory2, passed tenth.
   */
  private final Provider<DeepLinkUriFactory2> tracker;

  /**
   * Holds the PrinoTiaConfiguration, the type PrinoTiaConfigurationFactory supplies.
   */
  private final Provider<PrinoTiaConfiguration> feedConfiguration;

  /**
   * Holds the ContentReferenceSource, the type GarrazoPersonalizationStoreFactory supplies from
   * provideEmptyFetchContentRepository.
   */
  private final Provider<ContentReferenceSource> personalizationStore;

  /**
   * Holds the PrinoTiaViewDependencies, the last value resolved and passed.
   */
  private final Provider<PrinoTiaViewDependencies> viewDependencies;

  /**
   * Stores the module and the thirteen holders without resolving any, so building this factory
   * triggers no work in them or in the module.
   */
  public PrinoTiaDependenciesFactory(
      GarrazoPrinoTiaDependenciesModule module,
      Provider<Application> application,
      Provider<androidx.appcompat.app.AppCompatActivity> activity,
      Provider<PrinoTiaFragment> feedNavigator,
      Provider<TelemetryComponent> appDependencies,
      Provider<ServiceSubcomponent> coreDependencies,
      Provider<NavigationSubcomponent> analyticsDependencies,
      Provider<FragmentNavigatorSubcomponent> feedFactory,
      Provider<AnalyticsTracker> imageLoader,
      Provider<DeepLinkFactory> deepLinkFactory,
      Provider<DeepLinkUriFactory2> tracker,
      Provider<PrinoTiaConfiguration> feedConfiguration,
      Provider<ContentReferenceSource> personalizationStore,
      Provider<PrinoTiaViewDependencies> viewDependencies) {
    this.module = module;
    this.application = application;
    this.activity = activity;
    this.feedNavigator = feedNavigator;
    this.appDependencies = appDependencies;
    this.coreDependencies = coreDependencies;
    this.analyticsDependencies = analyticsDependencies;
    this.feedFactory = feedFactory;
    this.imageLoader = imageLoader;
    this.deepLinkFactory = deepLinkFactory;
    this.tracker = tracker;
    this.feedConfiguration = feedConfiguration;
    this.personalizationStore = personalizationStore;
    this.viewDependencies = viewDependencies;
  }

  /**
   * Same as the constructor. Because each Provider slot has its own type, a holder passed in the
   * wrong slot is a compile error rather than a silent swap.
   */
  public static PrinoTiaDependenciesFactory create(
      GarrazoPrinoTiaDependenciesModule module,
      Provider<Application> application,
      Provider<androidx.appcompat.app.AppCompatActivity> activity,
      Provider<PrinoTiaFragment> feedNavigator,
      Provider<TelemetryComponent> appDependencies,
      Provider<ServiceSubcomponent> coreDependencies,
      Provider<NavigationSubcomponent> analyticsDependencies,
      Provider<FragmentNavigatorSubcomponent> feedFactory,
      Provider<AnalyticsTracker> imageLoader,
      Provider<DeepLinkFactory> deepLinkFactory,
      Provider<DeepLinkUriFactory2> tracker,
      Provider<PrinoTiaConfiguration> feedConfiguration,
      Provider<ContentReferenceSource> personalizationStore,
      Provider<PrinoTiaViewDependencies> viewDependencies) {
    return new PrinoTiaDependenciesFactory(
        module,
        application,
        activity,
        feedNavigator,
        appDependencies,
        coreDependencies,
        analyticsDependencies,
        feedFactory,
        imageLoader,
        deepLinkFactory,
        tracker,
        feedConfiguration,
        personalizationStore,
        viewDependencies);
  }

  /**
   * Arguments are matched to providePrinoTiaDependencies by position. The thirteen types all
   * differ, so match them by type rather than by parameter name.
   */
  public static PrinoTiaDependencies proxyProvidePrinoTiaDependencies(
      GarrazoPrinoTiaDependenciesModule instance,
      final Application application,
      final androidx.appcompat.app.AppCompatActivity activity,
      final PrinoTiaFragment feedNavigator,
      final TelemetryComponent appDependencies,
      final ServiceSubcomponent coreDependencies,
      final NavigationSubcomponent analyticsDependencies,
      final FragmentNavigatorSubcomponent feedFactory,
      final AnalyticsTracker imageLoader,
      final DeepLinkFactory deepLinkFactory,
      final DeepLinkUriFactory2 tracker,
      final PrinoTiaConfiguration feedConfiguration,
      final ContentReferenceSource personalizationStore,
      final PrinoTiaViewDependencies viewDependencies) {
    // Throws a NullPointerException if providePrinoTiaDependencies returns null; otherwise the
    // result is returned as is.
    return Preconditions.checkNotNullFromProvides(
        instance.providePrinoTiaDependencies(
            application,
            activity,
            feedNavigator,
            appDependencies,
            coreDependencies,
            analyticsDependencies,
            feedFactory,
            imageLoader,
            deepLinkFactory,
            tracker,
            feedConfiguration,
            personalizationStore,
            viewDependencies));
  }

  @Override
  public PrinoTiaDependencies get() {
    // The holders are resolved left to right in the order listed, all before the module runs. If
    // one throws, the ones after it are never resolved and no PrinoTiaDependencies is built.
    return proxyProvidePrinoTiaDependencies(
        module,
        application.get(),
        activity.get(),
        feedNavigator.get(),
        appDependencies.get(),
        coreDependencies.get(),
        analyticsDependencies.get(),
        feedFactory.get(),
        imageLoader.get(),
        deepLinkFactory.get(),
        tracker.get(),
        feedConfiguration.get(),
        personalizationStore.get(),
        viewDependencies.get());
  }
}
