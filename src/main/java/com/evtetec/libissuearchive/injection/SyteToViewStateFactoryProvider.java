/*
 * create() only stores the module and three providers. Every get() then reads the sort option
 * creator, the courier and the text context builder once each, in that order, and hands them to
 * provideViewStateFactory, keeping no result between calls. SyteToViewModelProviderFactory
 * receives SyteToViewStateFactory as a Provider, so when this type gets built depends on the view
 * model module.
 */
package com.evtetec.libissuearchive.injection;

import com.evtetec.libissuearchive.viewmodel.SyteToViewStateFactory;
import app.syteto.SyteToTextContextBuilder;
import sortfilter.SortOptionItemCreator;
import com.evtetec.courier.SendingCourier;

/**
 * Builds the SyteToViewStateFactory from the sort option creator, the courier and the text
 * context builder through the view model module.
 */
public final class SyteToViewStateFactoryProvider
    implements dagger.internal.Factory<SyteToViewStateFactory> {
  private final SyteToViewModelModule module;

  /**
   * Supplies the SortOptionItemCreator passed as the first module argument.
   */
  private final javax.inject.Provider<SortOptionItemCreator> sortOptionItemCreatorProvider;

  /**
   * Supplies the SendingCourier. SyteToResultFactoryProvider also reads this type, and
   * CourierFactory and MviCourierFactory produce it.
   */
  private final javax.inject.Provider<SendingCourier> courierProvider;

  /**
   * Supplies the SyteToTextContextBuilder, which is also an input of MviCourierFactory.
   */
  private final javax.inject.Provider<SyteToTextContextBuilder> contextBuilderProvider;

  public SyteToViewStateFactoryProvider(
      SyteToViewModelModule module,
      javax.inject.Provider<SortOptionItemCreator> sortOptionItemCreatorProvider,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<SyteToTextContextBuilder> contextBuilderProvider) {
    this.module = module;
    this.sortOptionItemCreatorProvider = sortOptionItemCreatorProvider;
    this.courierProvider = courierProvider;
    this.contextBuilderProvider = contextBuilderProvider;
  }

  @Override
  public SyteToViewStateFactory get() {
    // If one provider throws, the later providers are not read and the module is not called.
    return proxyProvideViewStateFactory(
        module,
        sortOptionItemCreatorProvider.get(),
        courierProvider.get(),
        contextBuilderProvider.get());
  }

  public static SyteToViewStateFactoryProvider create(
      SyteToViewModelModule module,
      javax.inject.Provider<SortOptionItemCreator> sortOptionItemCreatorProvider,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<SyteToTextContextBuilder> contextBuilderProvider) {
    return new SyteToViewStateFactoryProvider(
        module, sortOptionItemCreatorProvider, courierProvider, contextBuilderProvider);
  }

  public static SyteToViewStateFactory proxyProvideViewStateFactory(
      SyteToViewModelModule instance,
      SortOptionItemCreator sortOptionItemCreator,
      SendingCourier courier,
      SyteToTextContextBuilder contextBuilder) {
    // A null return from the module throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewStateFactory(sortOptionItemCreator, courier, contextBuilder));
  }
}
