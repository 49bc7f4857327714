package com.evtetec.libissuearchive.injection;

import com.evtetec.libissuearchive.viewmodel.SyteToResultFactory;
import syteto.FilterOptionsSource;
import syteto.SyteToSource;
import com.evtetec.courier.SendingCourier;

/**
 * Combines the courier, the SyteToSource and the FilterOptionsSource into the
 * SyteToResultFactory through the view model module.
 */
public final class SyteToResultFactoryProvider implements gs.d_2<SyteToResultFactory> {
  private final SyteToViewModelModule module;

  private final ws.b_2<SendingCourier> courierProvider;

  private final ws.b_2<SyteToSource> useCaseProvider;

  private final ws.b_2<FilterOptionsSource> listenerProvider;

  public SyteToResultFactoryProvider(
      SyteToViewModelModule module,
      ws.b_2<SendingCourier> courierProvider,
      ws.b_2<SyteToSource> useCaseProvider,
      ws.b_2<FilterOptionsSource> listenerProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.useCaseProvider = useCaseProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public SyteToResultFactory get() {
    return proxyProvideResultFactory(
        module, courierProvider.get(), useCaseProvider.get(), listenerProvider.get());
  }

  public static SyteToResultFactoryProvider create(
      SyteToViewModelModule module,
      ws.b_2<SendingCourier> courierProvider,
      ws.b_2<SyteToSource> useCaseProvider,
      ws.b_2<FilterOptionsSource> listenerProvider) {
    return new SyteToResultFactoryProvider(
        module, courierProvider, useCaseProvider, listenerProvider);
  }

  /**
   * Argument order must match provideSyteToResultFactory. The listener parameter carries the
   * FilterOptionsSource.
   */
  public static SyteToResultFactory proxyProvideResultFactory(
      SyteToViewModelModule instance,
      SendingCourier courier,
      SyteToSource useCase,
      FilterOptionsSource listener) {
    return gs.f_2.e(instance.provideSyteToResultFactory(courier, useCase, listener));
  }
}
