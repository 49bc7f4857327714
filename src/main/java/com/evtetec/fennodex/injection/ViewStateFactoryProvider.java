package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.viewmodel.FennoDexViewStateFactory;

/**
 * Needs only the module: each get() call asks provideViewStateFactory for an
 * FennoDexViewStateFactory, with no inputs and no caching here.
 */
public final class ViewStateFactoryProvider implements dagger.internal.Factory<FennoDexViewStateFactory> {
  private final FennoDexViewModelModule module;

  public ViewStateFactoryProvider(FennoDexViewModelModule module) {
    this.module = module;
  }

  @Override
  public FennoDexViewStateFactory get() {
    return proxyProvideFennoDexViewStateFactory(module);
  }

  public static ViewStateFactoryProvider create(FennoDexViewModelModule module) {
    return new ViewStateFactoryProvider(module);
  }

  public static FennoDexViewStateFactory proxyProvideFennoDexViewStateFactory(
      FennoDexViewModelModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideFennoDexViewStateFactory());
  }
}
