/*
 * Supplies MagazinePresenter instances to Dagger by delegating to
 * MagazineScreen.Module.providesPresenter. Construction only stores the module and nine providers.
 * Each get() call pulls a value from every provider in argument order, passes them to the module
 * method and rejects a null result. The factory caches nothing, so whether callers share one
 * presenter depends on the scope and providers wired around it. The static create method is how a
 * component obtains the factory.
 */
package com.torsarex.ui.screen.magazine.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.MagazineRepository;
import com.torsarex.ui.screen.magazine.MagazinePresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MagazineScreen_Module_ProvidesPresenterFactory implements Factory<MagazinePresenter> {
  /**
   * Module whose providesPresenter method does the real construction; it is kept so that every
   * get() call can invoke it again.
   */
  private final MagazineScreen.Module module;

  /**
   * The Provider fields are resolved only inside get(), so each dependency is looked up on every
   * call rather than once when the factory is built.
   */
  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<MagazineRepository> magazineRepositoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<RxHelper> rxHelperProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<EntitlementsHelper> entitlementsHelperProvider;

  /**
   * Stores references only and calls no provider, so a missing or failing dependency shows up at
   * the first get() rather than here.
   */
  public MagazineScreen_Module_ProvidesPresenterFactory(
      MagazineScreen.Module module,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<RxHelper> rxHelperProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    this.module = module;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.magazineRepositoryProvider = magazineRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.entitlementsHelperProvider = entitlementsHelperProvider;
  }

  @Override
  public MagazinePresenter get() {
    // Providers are called left to right in argument order, so any side effect of one get()
    // happens before the next. If providesPresenter returns null, checkNotNull throws a
    // NullPointerException with the message below instead of passing null to the consumer.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            subscriptionHelperProvider.get(),
            viewFactoryProvider.get(),
            magazineRepositoryProvider.get(),
            navPresenterProvider.get(),
            analyticsProvider.get(),
            rxHelperProvider.get(),
            feedResponseMapperProvider.get(),
            appPreferencesProvider.get(),
            entitlementsHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type, so callers depend only on that interface.
   */
  public static Factory<MagazinePresenter> create(
      MagazineScreen.Module module,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<RxHelper> rxHelperProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    return new MagazineScreen_Module_ProvidesPresenterFactory(module, subscriptionHelperProvider, viewFactoryProvider, magazineRepositoryProvider, navPresenterProvider, analyticsProvider, rxHelperProvider, feedResponseMapperProvider, appPreferencesProvider, entitlementsHelperProvider);
  }
}
