/*
 * Dagger factory for SearchDependencies, built by SearchInjector.create from the telemetry,
 * service and navigator subcomponents, AppComponentU, DeviceInfo, StringResources and an
 * ImageResourceIdProvider. get() resolves each provider in that order and forwards the values
 * through provideSearchInjector, where a null from create throws NullPointerException. It follows
 * EntityInjectorFactory's shape but has no NavigationSubcomponent input.
 */
package com.evtetec.torsarex.search;

import com.evtetec.torsarex.application.injection.AppComponentU;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent;
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider;
import com.evtetec.search.libsearch.search.injection.SearchDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import deviceinfo.DeviceInfo;
import javax.inject.Provider;
import app.android.StringResources;

public final class SearchInjectorFactory implements Factory<SearchDependencies> {
  /**
   * SearchInjector's create method builds the result; this class supplies its arguments and
   * rejects null.
   */
  private final SearchInjector module;

  private final Provider<TelemetrySubcomponent> telemetryProvider;

  private final Provider<ServiceSubcomponent> serviceProvider;

  private final Provider<NavigatorSubcomponent> navigatorProvider;

  private final Provider<AppComponentU> appComponentProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<ImageResourceIdProvider> helperProvider;

  public SearchInjectorFactory(SearchInjector module, Provider<TelemetrySubcomponent> telemetryProvider,
      Provider<ServiceSubcomponent> serviceProvider,
      Provider<NavigatorSubcomponent> navigatorProvider, Provider<AppComponentU> appComponentProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<StringResources> stringResourcesProvider,
      Provider<ImageResourceIdProvider> helperProvider) {
    this.module = module;
    this.telemetryProvider = telemetryProvider;
    this.serviceProvider = serviceProvider;
    this.navigatorProvider = navigatorProvider;
    this.appComponentProvider = appComponentProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.helperProvider = helperProvider;
  }

  public static SearchInjectorFactory create(SearchInjector module,
      Provider<TelemetrySubcomponent> telemetryProvider,
      Provider<ServiceSubcomponent> serviceProvider,
      Provider<NavigatorSubcomponent> navigatorProvider, Provider<AppComponentU> appComponentProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<StringResources> stringResourcesProvider,
      Provider<ImageResourceIdProvider> helperProvider) {
    return new SearchInjectorFactory(module, telemetryProvider, serviceProvider, navigatorProvider, appComponentProvider, deviceInfoProvider, stringResourcesProvider, helperProvider);
  }

  /**
   * The parameter order telemetry, service, navigator must match SearchInjector.create. Browse
   * landing uses navigator before service.
   */
  public static SearchDependencies provideSearchInjector(SearchInjector instance,
      TelemetrySubcomponent telemetry, ServiceSubcomponent service, NavigatorSubcomponent navigator,
      AppComponentU appComponent, DeviceInfo deviceInfo, StringResources stringResources, ImageResourceIdProvider helper) {
    return Preconditions.checkNotNullFromProvides(instance.create(telemetry, service, navigator, appComponent, deviceInfo, stringResources, helper));
  }

  @Override
  public SearchDependencies get() {
    // Each get() resolves all seven providers again before calling the module. No earlier result
    // is reused.
    return provideSearchInjector(module, telemetryProvider.get(), serviceProvider.get(), navigatorProvider.get(), appComponentProvider.get(), deviceInfoProvider.get(), stringResourcesProvider.get(), helperProvider.get());
  }
}
