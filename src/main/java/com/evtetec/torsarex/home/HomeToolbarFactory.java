package com.evtetec.torsarex.home;

import gs.d_2;
import gs.f_2;
import ws.b_2;
import viewmodel.HomeViewModel;

/**
 * Supplies a HomeViewModel from the HomeViewModelProvider for the value returned by
 * activityProvider.
 */
public final class HomeToolbarFactory implements d_2<HomeViewModel> {
  private final HomeViewModelProvider viewModelProvider;

  /**
   * Written with its full package because gs.d_2 is already imported under the simple name d_2.
   */
  private final b_2<androidx.appcompat.app.d_2> activityProvider;

  public HomeToolbarFactory(HomeViewModelProvider viewModelProvider,
      b_2<androidx.appcompat.app.d_2> activityProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
  }

  public static HomeToolbarFactory create(HomeViewModelProvider viewModelProvider,
      b_2<androidx.appcompat.app.d_2> activityProvider) {
    return new HomeToolbarFactory(viewModelProvider, activityProvider);
  }

  public static HomeViewModel provideHomeToolbar(HomeViewModelProvider instance,
      androidx.appcompat.app.d_2 activity) {
    return f_2.e(instance.getViewModel(activity));
  }

  @Override
  public HomeViewModel get() {
    // The HomeViewModelProvider is fixed at construction, while the activityProvider value is
    // fetched on each call.
    return provideHomeToolbar(viewModelProvider, activityProvider.get());
  }
}
