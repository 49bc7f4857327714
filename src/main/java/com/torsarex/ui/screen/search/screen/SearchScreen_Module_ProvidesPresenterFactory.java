/*
 * Supplies a SearchPresenter each time get() is called by passing five dependencies, taken from
 * their providers, to SearchScreen.Module.providesPresenter. The constructor and create() only
 * store the module and providers, so no dependency is resolved until get() runs. If the module
 * returns null, get() throws a NullPointerException with the message given below instead of
 * passing the null on.
 */
package com.torsarex.ui.screen.search.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.repo.SearchRepository;
import com.torsarex.ui.screen.search.SearchPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchScreen_Module_ProvidesPresenterFactory implements Factory<SearchPresenter> {
  /**
   * The module does the actual construction, and get() calls its providesPresenter again on every
   * call rather than keeping a result.
   */
  private final SearchScreen.Module module;
  private final Provider<ModelViewFactory> viewFactoryProvider;
  private final Provider<SearchRepository> searchRepositoryProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public SearchScreen_Module_ProvidesPresenterFactory(
      SearchScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.module = module;
    this.viewFactoryProvider = viewFactoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  /**
   * Builds the same object as the constructor but returns it as Factory<SearchPresenter>, so
   * callers only need the interface type.
   */
  public static Factory<SearchPresenter> create(
      SearchScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new SearchScreen_Module_ProvidesPresenterFactory(
        module,
        viewFactoryProvider,
        searchRepositoryProvider,
        navPresenterProvider,
        analyticsProvider,
        feedResponseMapperProvider);
  }

  @Override
  public SearchPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order: view
    // factory, search repository, navigation presenter, analytics and feed mapper. Whether each
    // call gives a fresh presenter depends on the module and the providers, not on this class.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            viewFactoryProvider.get(),
            searchRepositoryProvider.get(),
            navPresenterProvider.get(),
            analyticsProvider.get(),
            feedResponseMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
