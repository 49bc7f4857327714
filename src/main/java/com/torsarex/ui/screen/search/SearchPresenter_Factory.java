/*
 * Builds a SearchPresenter for a Dagger object graph. get() takes one instance from each of five
 * providers in argument order and passes them to the SearchPresenter constructor. It then runs the
 * members injector on the new object and returns the result. create() is a static shortcut for the
 * constructor. Only the providers are stored, so each get() call asks every provider again, and
 * whether dependencies are shared depends on the providers passed in.
 */
package com.torsarex.ui.screen.search;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.repo.SearchRepository;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  /**
   * Sets SearchPresenter's injectable fields after construction; the five providers below feed
   * only the constructor.
   */
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    this.viewFactoryProvider = viewFactoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override
  public SearchPresenter get() {
    // Construction happens first and field injection second, so injected fields are still unset
    // while SearchPresenter's constructor runs. MembersInjectors.injectMembers hands the instance
    // to the injector and returns that same instance.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector,
        new SearchPresenter(
            viewFactoryProvider.get(),
            searchRepositoryProvider.get(),
            navPresenterProvider.get(),
            analyticsProvider.get(),
            feedResponseMapperProvider.get()));
  }

  /**
   * Returns the new factory typed as the Factory interface; the arguments are kept exactly as
   * given and are not resolved here.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new SearchPresenter_Factory(
        searchPresenterMembersInjector,
        viewFactoryProvider,
        searchRepositoryProvider,
        navPresenterProvider,
        analyticsProvider,
        feedResponseMapperProvider);
  }
}
