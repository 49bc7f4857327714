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
    implements gs.d_2<SyteToViewStateFactory> {
  private final SyteToViewModelModule module;

  private final ws.b_2<SortOptionItemCreator> sortOptionItemCreatorProvider;

  private final ws.b_2<SendingCourier> courierProvider;

  private final ws.b_2<SyteToTextContextBuilder> contextBuilderProvider;

  public SyteToViewStateFactoryProvider(
      SyteToViewModelModule module,
      ws.b_2<SortOptionItemCreator> sortOptionItemCreatorProvider,
      ws.b_2<SendingCourier> courierProvider,
      ws.b_2<SyteToTextContextBuilder> contextBuilderProvider) {
    this.module = module;
    this.sortOptionItemCreatorProvider = sortOptionItemCreatorProvider;
    this.courierProvider = courierProvider;
    this.contextBuilderProvider = contextBuilderProvider;
  }

  @Override
  public SyteToViewStateFactory get() {
    return proxyProvideViewStateFactory(
        module,
        sortOptionItemCreatorProvider.get(),
        courierProvider.get(),
        contextBuilderProvider.get());
  }

  public static SyteToViewStateFactoryProvider create(
      SyteToViewModelModule module,
      ws.b_2<SortOptionItemCreator> sortOptionItemCreatorProvider,
      ws.b_2<SendingCourier> courierProvider,
      ws.b_2<SyteToTextContextBuilder> contextBuilderProvider) {
    return new SyteToViewStateFactoryProvider(
        module, sortOptionItemCreatorProvider, courierProvider, contextBuilderProvider);
  }

  /**
   * Argument order must match provideViewStateFactory: sort option creator, then courier, then
   * context builder.
   */
  public static SyteToViewStateFactory proxyProvideViewStateFactory(
      SyteToViewModelModule instance,
      SortOptionItemCreator sortOptionItemCreator,
      SendingCourier courier,
      SyteToTextContextBuilder contextBuilder) {
    return gs.f_2.e(instance.provideViewStateFactory(sortOptionItemCreator, courier, contextBuilder));
  }
}
