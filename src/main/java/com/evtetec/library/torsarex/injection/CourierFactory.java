package com.evtetec.library.torsarex.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * One of two SendingCourier sources. This one goes through the module and needs a FeatureContext,
 * while CourierServiceFactory reads the courier straight from LibraryDependencies.
 */
public final class CourierFactory implements d_2<SendingCourier> {
  private final LibraryViewModelModule module;

  private final b_2<LibraryDependencies> servicesProvider;

  private final b_2<FeatureContext> coreProvider;

  public CourierFactory(LibraryViewModelModule module,
      b_2<LibraryDependencies> servicesProvider, b_2<FeatureContext> coreProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
    this.coreProvider = coreProvider;
  }

  public static CourierFactory create(LibraryViewModelModule module,
      b_2<LibraryDependencies> servicesProvider, b_2<FeatureContext> coreProvider) {
    return new CourierFactory(module, servicesProvider, coreProvider);
  }

  public static SendingCourier provideCourier(LibraryViewModelModule module,
      LibraryDependencies services, FeatureContext featureContext) {
    return f_2.e(module.provideCourier(services, featureContext));
  }

  @Override
  public SendingCourier get() {
    // The services are resolved before the FeatureContext on each call.
    return provideCourier(module, servicesProvider.get(), coreProvider.get());
  }
}
