/*
 * Supplies ShowAllPresenter instances by delegating to ShowAllScreen.Module.providesPresenter.
 * Each get() call pulls one value from each of the four providers, in the order navigation,
 * repository, analytics, mapper, and passes them to the module method. Whether those values are
 * shared instances depends on how the providers were bound. A null result from the module becomes
 * an exception instead of reaching callers.
 */
package com.torsarex.ui.screen.showall.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.repo.FeedRepository;
import com.torsarex.ui.screen.showall.ShowAllPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowAllScreen_Module_ProvidesPresenterFactory
    implements Factory<ShowAllPresenter> {
  /**
   * Module whose providesPresenter method does the actual construction; this factory only gathers
   * its arguments.
   */
  private final ShowAllScreen.Module module;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public ShowAllScreen_Module_ProvidesPresenterFactory(ShowAllScreen.Module module,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.module = module;
    this.navPresenterProvider = navPresenterProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  /**
   * Nothing is cached, so each call runs the module method again; a null return makes
   * Preconditions.checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public ShowAllPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(
            navPresenterProvider.get(),
            feedRepositoryProvider.get(),
            analyticsProvider.get(),
            feedResponseMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path, equivalent to the constructor but typed as the Factory interface.
   */
  public static Factory<ShowAllPresenter> create(ShowAllScreen.Module module,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new ShowAllScreen_Module_ProvidesPresenterFactory(module, navPresenterProvider, feedRepositoryProvider, analyticsProvider, feedResponseMapperProvider);
  }
}
