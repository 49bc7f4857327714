/*
 * Builds a SendingCourier by passing LibraryDependencies and a FeatureContext to
 * LibraryViewModelModule.provideCourier. On each get both providers are resolved before the module
 * call, services first and the context second. A null courier throws NullPointerException.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourierFactory implements Factory<SendingCourier> {
  private final LibraryViewModelModule module;

  /**
   * CourierServiceFactory reads getCourier directly, while this path hands the whole services
   * object to the module.
   */
  private final Provider<LibraryDependencies> servicesProvider;

  private final Provider<FeatureContext> coreProvider;

  public CourierFactory(LibraryViewModelModule module,
      Provider<LibraryDependencies> servicesProvider, Provider<FeatureContext> coreProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
    this.coreProvider = coreProvider;
  }

  public static CourierFactory create(LibraryViewModelModule module,
      Provider<LibraryDependencies> servicesProvider, Provider<FeatureContext> coreProvider) {
    return new CourierFactory(module, servicesProvider, coreProvider);
  }

  public static SendingCourier provideCourier(LibraryViewModelModule module,
      LibraryDependencies services, FeatureContext featureContext) {
    return Preconditions.checkNotNullFromProvides(module.provideCourier(services, featureContext));
  }

  @Override
  public SendingCourier get() {
    // Argument order matches provideCourier: module, services, context.
    return provideCourier(module, servicesProvider.get(), coreProvider.get());
  }
}
