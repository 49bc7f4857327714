/*
 * Dagger factory for BrowseLandingDependencies, built by BrowseLandingInjector.create from seven
 * values: the telemetry, navigator and service subcomponents, AppComponentU, DeviceInfo,
 * StringResources and an ImageResourceIdProvider. get() resolves each provider in that order and
 * passes the results to provideBrowseLandingInjector, which throws NullPointerException if create
 * returns null. The class holds only the module and the providers.
 */
package com.evtetec.torsarex.search;

import com.evtetec.torsarex.application.injection.AppComponentU;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent;
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider;
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import deviceinfo.DeviceInfo;
import javax.inject.Provider;
import app.android.StringResources;

public final class BrowseLandingInjectorFactory implements Factory<BrowseLandingDependencies> {
  /**
   * Although the field is named module, its type is BrowseLandingInjector, and its create method,
   * not a constructor, produces the dependencies.
   */
  private final BrowseLandingInjector module;

  private final Provider<TelemetrySubcomponent> telemetryProvider;

  /**
   * This factory takes only the navigator subcomponent; the separate NavigationSubcomponent type
   * appears only in EntityInjectorFactory.
   */
  private final Provider<NavigatorSubcomponent> navigatorProvider;

  private final Provider<ServiceSubcomponent> serviceProvider;

  private final Provider<AppComponentU> appComponentProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<ImageResourceIdProvider> helperProvider;

  public BrowseLandingInjectorFactory(BrowseLandingInjector module,
      Provider<TelemetrySubcomponent> telemetryProvider,
      Provider<NavigatorSubcomponent> navigatorProvider, Provider<ServiceSubcomponent> serviceProvider,
      Provider<AppComponentU> appComponentProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<ImageResourceIdProvider> helperProvider) {
    this.module = module;
    this.telemetryProvider = telemetryProvider;
    this.navigatorProvider = navigatorProvider;
    this.serviceProvider = serviceProvider;
    this.appComponentProvider = appComponentProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.helperProvider = helperProvider;
  }

  public static BrowseLandingInjectorFactory create(BrowseLandingInjector module,
      Provider<TelemetrySubcomponent> telemetryProvider,
      Provider<NavigatorSubcomponent> navigatorProvider, Provider<ServiceSubcomponent> serviceProvider,
      Provider<AppComponentU> appComponentProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<ImageResourceIdProvider> helperProvider) {
    return new BrowseLandingInjectorFactory(module, telemetryProvider, navigatorProvider, serviceProvider, appComponentProvider, deviceInfoProvider, stringResourcesProvider, helperProvider);
  }

  /**
   * The order here is telemetry, navigator, service, which differs from the search and entity
   * factories (telemetry, service, navigator). Each order must match its own create signature.
   */
  public static BrowseLandingDependencies provideBrowseLandingInjector(
      BrowseLandingInjector instance, TelemetrySubcomponent telemetry, NavigatorSubcomponent navigator,
      ServiceSubcomponent service, AppComponentU appComponent, DeviceInfo deviceInfo, StringResources stringResources,
      ImageResourceIdProvider helper) {
    return Preconditions.checkNotNullFromProvides(instance.create(telemetry, navigator, service, appComponent, deviceInfo, stringResources, helper));
  }

  @Override
  public BrowseLandingDependencies get() {
    // Every get() resolves all seven providers before the module runs, so if any provider throws,
    // create is never reached.
    return provideBrowseLandingInjector(module, telemetryProvider.get(), navigatorProvider.get(), serviceProvider.get(), appComponentProvider.get(), deviceInfoProvider.get(), stringResourcesProvider.get(), helperProvider.get());
  }
}
