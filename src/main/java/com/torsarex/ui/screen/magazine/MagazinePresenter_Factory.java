/*
 * Builds a MagazinePresenter for Dagger. The factory holds one provider for each constructor
 * argument plus a members injector. Every get() call asks each provider for a value, constructs a
 * new presenter and runs member injection on it before returning it.
 */
package com.torsarex.ui.screen.magazine;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.MagazineRepository;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MagazinePresenter_Factory implements Factory<MagazinePresenter> {
  /**
   * Applied to each presenter after construction, so any injected members are set before get()
   * returns it.
   */
  private final MembersInjector<MagazinePresenter> magazinePresenterMembersInjector;
  private final Provider<SubscriptionHelper> subscriptionHelperProvider;
  private final Provider<ModelViewFactory> viewFactoryProvider;
  private final Provider<MagazineRepository> magazineRepositoryProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<RxHelper> rxHelperProvider;
  private final Provider<FeedResponseMapper> feedResponseMapperProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  /**
   * Supplies the Type that decides whether the presenter requests classic issues or all issues.
   */
  private final Provider<MagazinePresenter.Type> typeProvider;
  private final Provider<EntitlementsHelper> entitlementsHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public MagazinePresenter_Factory(
      MembersInjector<MagazinePresenter> magazinePresenterMembersInjector,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<RxHelper> rxHelperProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<MagazinePresenter.Type> typeProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    this.magazinePresenterMembersInjector = magazinePresenterMembersInjector;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.magazineRepositoryProvider = magazineRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.typeProvider = typeProvider;
    this.entitlementsHelperProvider = entitlementsHelperProvider;
  }

  /**
   * Provider calls follow the constructor's parameter order. Each call creates a new presenter,
   * and whether its dependencies are shared depends on each provider's own scoping.
   */
  @Override
  public MagazinePresenter get() {
    return MembersInjectors.injectMembers(
        magazinePresenterMembersInjector,
        new MagazinePresenter(
            subscriptionHelperProvider.get(),
            viewFactoryProvider.get(),
            magazineRepositoryProvider.get(),
            navPresenterProvider.get(),
            analyticsProvider.get(),
            rxHelperProvider.get(),
            feedResponseMapperProvider.get(),
            appPreferencesProvider.get(),
            typeProvider.get(),
            entitlementsHelperProvider.get()));
  }

  /**
   * Static shorthand that passes its arguments unchanged to the constructor.
   */
  public static Factory<MagazinePresenter> create(
      MembersInjector<MagazinePresenter> magazinePresenterMembersInjector,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<RxHelper> rxHelperProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<MagazinePresenter.Type> typeProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    return new MagazinePresenter_Factory(
        magazinePresenterMembersInjector,
        subscriptionHelperProvider,
        viewFactoryProvider,
        magazineRepositoryProvider,
        navPresenterProvider,
        analyticsProvider,
        rxHelperProvider,
        feedResponseMapperProvider,
        appPreferencesProvider,
        typeProvider,
        entitlementsHelperProvider);
  }
}
