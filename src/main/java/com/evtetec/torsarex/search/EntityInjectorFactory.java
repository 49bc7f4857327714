/*
 * Dagger factory for EntityDependencies, assembled by EntityInjector.create from eight values: the
 * telemetry, service and navigator subcomponents, AppComponentU, DeviceInfo, StringResources, a
 * NavigationSubcomponent and an ImageResourceIdProvider. get() resolves the providers in that
 * order and hands them to provideEntityInjector, where a null from create raises
 * NullPointerException. Unlike the search and browse-landing factories, it takes both a
 * NavigatorSubcomponent and a NavigationSubcomponent.
 */
package com.evtetec.torsarex.search;

import com.evtetec.torsarex.application.injection.AppComponentU;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent;
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider;
import com.evtetec.search.libsearch.entity.injection.EntityDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import deviceinfo.DeviceInfo;
import javax.inject.Provider;
import app.android.StringResources;

public final class EntityInjectorFactory implements Factory<EntityDependencies> {
  private final EntityInjector module;

  private final Provider<TelemetrySubcomponent> telemetryProvider;

  private final Provider<ServiceSubcomponent> serviceProvider;

  private final Provider<NavigatorSubcomponent> navigatorProvider;

  private final Provider<AppComponentU> appComponentProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<StringResources> stringResourcesProvider;

  /**
   * This navigation input is separate from navigatorProvider. It is passed seventh, after
   * StringResources, not next to the navigator.
   */
  private final Provider<NavigationSubcomponent> navigationProvider;

  private final Provider<ImageResourceIdProvider> helperProvider;

  /**
   * The constructor only stores providers and resolves none of them, so the values need not exist
   * until get() is called.
   */
  public EntityInjectorFactory(EntityInjector module, Provider<TelemetrySubcomponent> telemetryProvider,
      Provider<ServiceSubcomponent> serviceProvider,
      Provider<NavigatorSubcomponent> navigatorProvider, Provider<AppComponentU> appComponentProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<StringResources> stringResourcesProvider,
      Provider<NavigationSubcomponent> navigationProvider,
      Provider<ImageResourceIdProvider> helperProvider) {
    this.module = module;
    this.telemetryProvider = telemetryProvider;
    this.serviceProvider = serviceProvider;
    this.navigatorProvider = navigatorProvider;
    this.appComponentProvider = appComponentProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.navigationProvider = navigationProvider;
    this.helperProvider = helperProvider;
  }

  public static EntityInjectorFactory create(EntityInjector module,
      Provider<TelemetrySubcomponent> telemetryProvider,
      Provider<ServiceSubcomponent> serviceProvider,
      Provider<NavigatorSubcomponent> navigatorProvider, Provider<AppComponentU> appComponentProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<StringResources> stringResourcesProvider,
      Provider<NavigationSubcomponent> navigationProvider,
      Provider<ImageResourceIdProvider> helperProvider) {
    return new EntityInjectorFactory(module, telemetryProvider, serviceProvider, navigatorProvider, appComponentProvider, deviceInfoProvider, stringResourcesProvider, navigationProvider, helperProvider);
  }

  /**
   * Direct entry for callers that hold resolved values. The argument order must match
   * EntityInjector.create, which receives the values unchanged.
   */
  public static EntityDependencies provideEntityInjector(EntityInjector instance,
      TelemetrySubcomponent telemetry, ServiceSubcomponent service, NavigatorSubcomponent navigator,
      AppComponentU appComponent, DeviceInfo deviceInfo, StringResources stringResources, NavigationSubcomponent navigation,
      ImageResourceIdProvider helper) {
    return Preconditions.checkNotNullFromProvides(instance.create(telemetry, service, navigator, appComponent, deviceInfo, stringResources, navigation, helper));
  }

  @Override
  public EntityDependencies get() {
    // All eight providers are resolved left to right on each call, so the module always gets fresh
    // provider results.
    return provideEntityInjector(module, telemetryProvider.get(), serviceProvider.get(), navigatorProvider.get(), appComponentProvider.get(), deviceInfoProvider.get(), stringResourcesProvider.get(), navigationProvider.get(), helperProvider.get());
  }
}
