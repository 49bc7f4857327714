/*
 * Supplies a HomeViewModel by handing the current AppCompatActivity to
 * HomeViewModelProvider.getViewModel. Despite its name, viewModelProvider is a plain
 * HomeViewModelProvider instance used directly, not a javax Provider. The activity, by contrast,
 * is looked up anew on every get().
 */
package com.evtetec.torsarex.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.evtetec.activity.home.viewmodel.HomeViewModel;

public final class HomeToolbarFactory implements Factory<HomeViewModel> {
  private final HomeViewModelProvider viewModelProvider;

  /**
   * Written with its full package because dagger.internal.Factory is already imported under the simple name Factory.
   */
  private final Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

  public HomeToolbarFactory(HomeViewModelProvider viewModelProvider,
      Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
  }

  public static HomeToolbarFactory create(HomeViewModelProvider viewModelProvider,
      Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
    return new HomeToolbarFactory(viewModelProvider, activityProvider);
  }

  public static HomeViewModel provideHomeToolbar(HomeViewModelProvider instance,
      androidx.appcompat.app.AppCompatActivity activity) {
    // If getViewModel returns null, checkNotNullFromProvides throws a NullPointerException; the
    // activity argument is passed through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.getViewModel(activity));
  }

  @Override
  public HomeViewModel get() {
    return provideHomeToolbar(viewModelProvider, activityProvider.get());
  }
}
