package com.torsarex.ui.screen.all;

import android.content.Context;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates AllPresenter through its constructor and then applies member injection to the new
 * instance.
 */
public final class AllPresenter_Factory implements Factory<AllPresenter> {
  private final MembersInjector<AllPresenter> allPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ModelViewFactory> viewFactoryProvider;
  private final Provider<TorsaRexService> torsaRexServiceProvider;
  private final Provider<BaseNavigationPresenter> navPresenterProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public AllPresenter_Factory(
      MembersInjector<AllPresenter> allPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<BaseNavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.allPresenterMembersInjector = allPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call reads each provider again and builds a new presenter. Members injection runs only
   * after the constructor returns, so injected fields are still unset inside AllPresenter's
   * constructor. The argument order must match that constructor's parameters.
   */
  @Override
  public AllPresenter get() {
    return MembersInjectors.injectMembers(
        allPresenterMembersInjector,
        new AllPresenter(
            contextProvider.get(),
            viewFactoryProvider.get(),
            torsaRexServiceProvider.get(),
            navPresenterProvider.get(),
            appPreferencesProvider.get(),
            analyticsProvider.get()));
  }

  /**
   * Static entry point that only forwards the given providers and members injector to the
   * constructor.
   */
  public static Factory<AllPresenter> create(
      MembersInjector<AllPresenter> allPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<BaseNavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new AllPresenter_Factory(
        allPresenterMembersInjector,
        contextProvider,
        viewFactoryProvider,
        torsaRexServiceProvider,
        navPresenterProvider,
        appPreferencesProvider,
        analyticsProvider);
  }
}
