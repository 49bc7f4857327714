/*
 * Adapts HomeViewModelModule.provideViewStateFactory to the dagger.internal.Factory contract, so
 * the graph can get a HomeViewStateFactory from a HomeContextBuilder.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.activity.home.viewmodel.HomeViewStateFactory;
import telemetry.HomeContextBuilder;

/**
 * Yields a HomeViewStateFactory, not a view model, made by module.provideViewStateFactory. A fresh
 * HomeContextBuilder is resolved for it on every get().
 */
public final class HomeStateViewModel_Factory implements dagger.internal.Factory<HomeViewStateFactory> {
  private final HomeViewModelModule module;

  /**
   * Despite its name, this supplies the HomeContextBuilder that provideViewStateFactory consumes,
   * and it is queried only inside get().
   */
  private final javax.inject.Provider<HomeContextBuilder> homeStateSourceProvider;

  public HomeStateViewModel_Factory(HomeViewModelModule module,
      javax.inject.Provider<HomeContextBuilder> homeStateSourceProvider) {
    this.module = module;
    this.homeStateSourceProvider = homeStateSourceProvider;
  }

  public static HomeStateViewModel_Factory create(HomeViewModelModule module,
      javax.inject.Provider<HomeContextBuilder> homeStateSourceProvider) {
    return new HomeStateViewModel_Factory(module, homeStateSourceProvider);
  }

  /**
   * Static path for callers that already hold a HomeContextBuilder. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException instead of letting the null through.
   */
  public static HomeViewStateFactory provideHomeStateViewModel(HomeViewModelModule module,
      HomeContextBuilder homeStateSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewStateFactory(homeStateSource));
  }

  @Override
  public HomeViewStateFactory get() {
    return provideHomeStateViewModel(module, homeStateSourceProvider.get());
  }
}
