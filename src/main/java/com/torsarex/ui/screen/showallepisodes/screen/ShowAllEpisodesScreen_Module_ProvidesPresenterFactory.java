/*
 * Turns the screen Module's presenter method into an unscoped factory; each get builds a new
 * presenter, so sharing comes only from a wrapper such as DoubleCheck.
 */
package com.torsarex.ui.screen.showallepisodes.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.ui.screen.showallepisodes.ShowAllEpisodesPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowAllEpisodesScreen_Module_ProvidesPresenterFactory implements Factory<ShowAllEpisodesPresenter> {
  private final ShowAllEpisodesScreen.Module module;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public ShowAllEpisodesScreen_Module_ProvidesPresenterFactory(ShowAllEpisodesScreen.Module module, Provider<NavigationPresenter> navPresenterProvider, Provider<TorsaRexAnalytics> analyticsProvider) {  
    this.module = module;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShowAllEpisodesPresenter get() {  
    // Fetches the navigation presenter, then analytics, from their providers on each call, and
    // throws NullPointerException if the Module returns null.
    return Preconditions.checkNotNull(module.providesPresenter(navPresenterProvider.get(), analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation entry used by the component; it only stores its arguments and builds nothing
   * until get is called.
   */
  public static Factory<ShowAllEpisodesPresenter> create(ShowAllEpisodesScreen.Module module, Provider<NavigationPresenter> navPresenterProvider, Provider<TorsaRexAnalytics> analyticsProvider) {  
    return new ShowAllEpisodesScreen_Module_ProvidesPresenterFactory(module, navPresenterProvider, analyticsProvider);
  }
}
