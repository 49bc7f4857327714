/*
 * create() only stores the module and three providers. Each get() reads the courier, source and
 * filter options providers once, in that order, and hands the values to
 * provideSyteToResultFactory, so the module is asked for a new SyteToResultFactory on every call
 * unless a scope wraps this factory.
 */
package com.evtetec.libissuearchive.injection;

import com.evtetec.libissuearchive.viewmodel.SyteToResultFactory;
import syteto.FilterOptionsSource;
import syteto.SyteToSource;
import com.evtetec.courier.SendingCourier;

/**
 * Combines the courier, the SyteToSource and the FilterOptionsSource into the
 * SyteToResultFactory through the view model module.
 */
public final class SyteToResultFactoryProvider implements dagger.internal.Factory<SyteToResultFactory> {
  private final SyteToViewModelModule module;

  private final javax.inject.Provider<SendingCourier> courierProvider;

  /**
   * Supplies the SyteToSource passed as the second module argument.
   */
  private final javax.inject.Provider<SyteToSource> useCaseProvider;

  /**
   * Supplies the FilterOptionsSource passed as the third module argument.
   */
  private final javax.inject.Provider<FilterOptionsSource> listenerProvider;

  public SyteToResultFactoryProvider(
      SyteToViewModelModule module,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<SyteToSource> useCaseProvider,
      javax.inject.Provider<FilterOptionsSource> listenerProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.useCaseProvider = useCaseProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public SyteToResultFactory get() {
    // If any provider throws, the module is never called and the providers listed after it are not
    // read.
    return proxyProvideResultFactory(
        module, courierProvider.get(), useCaseProvider.get(), listenerProvider.get());
  }

  public static SyteToResultFactoryProvider create(
      SyteToViewModelModule module,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<SyteToSource> useCaseProvider,
      javax.inject.Provider<FilterOptionsSource> listenerProvider) {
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
    // A null return from the module is turned into a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSyteToResultFactory(courier, useCase, listener));
  }
}
