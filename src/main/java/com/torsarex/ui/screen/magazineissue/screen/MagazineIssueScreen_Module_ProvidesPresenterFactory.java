/*
 * Builds a MagazineIssuePresenter by pulling one value from each of nine providers and passing
 * them to MagazineIssueScreen.Module.providesPresenter. The constructor or the static create
 * method stores the module and the providers. Each later get() call asks every provider again and
 * forwards the results in a fixed order. No instance is cached here, so any reuse of a presenter
 * depends on how the caller wraps this factory.
 */
package com.torsarex.ui.screen.magazineissue.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.MagazineRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.magazineissue.MagazineIssuePresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MagazineIssueScreen_Module_ProvidesPresenterFactory implements Factory<MagazineIssuePresenter> {
  /**
   * Held as given with no null check, so a null module only fails, as a NullPointerException, on
   * the first get() call.
   */
  private final MagazineIssueScreen.Module module;
  /**
   * Each provider below is read once per get() call, and the field order matches the parameter
   * order of providesPresenter.
   */
  private final Provider<SubscriptionHelper> subscriptionHelperProvider;
  private final Provider<ModelViewFactory> viewFactoryProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<MagazineRepository> magazineRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AppPreferences> appPrefsProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<FeedResponseMapper> feedResponseMapperProvider;
  private final Provider<EntitlementsHelper> entitlementsHelperProvider;

  public MagazineIssueScreen_Module_ProvidesPresenterFactory(MagazineIssueScreen.Module module,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {  
    this.module = module;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.magazineRepositoryProvider = magazineRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
    this.entitlementsHelperProvider = entitlementsHelperProvider;
  }

  @Override 
  public MagazineIssuePresenter get() {  
    return Preconditions.checkNotNull(
        module.providesPresenter(subscriptionHelperProvider.get(), viewFactoryProvider.get(), navPresenterProvider.get(), magazineRepositoryProvider.get(), userRepositoryProvider.get(), appPrefsProvider.get(), analyticsProvider.get(), feedResponseMapperProvider.get(), entitlementsHelperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the Factory type, so callers depend only on
   * get().
   */
  public static Factory<MagazineIssuePresenter> create(MagazineIssueScreen.Module module,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {  
    return new MagazineIssueScreen_Module_ProvidesPresenterFactory(module, subscriptionHelperProvider, viewFactoryProvider, navPresenterProvider, magazineRepositoryProvider, userRepositoryProvider, appPrefsProvider, analyticsProvider, feedResponseMapperProvider, entitlementsHelperProvider);
  }
}
