/*
 * Supplies ExploreCategoryHolder's three injected fields from Dagger providers. The constructor or
 * create stores the providers. injectMembers then calls get on each one for a given holder, and
 * each static inject method sets a single field. get is called at injection time, so whether
 * holders share an instance depends on how each provider is scoped.
 */
package com.torsarex.ui.view.explore;

import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreCategoryHolder_MembersInjector implements MembersInjector<ExploreCategoryHolder> {
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<TorsaRexService> torsaRexServiceProvider;
    private final Provider<NavigationPresenter> navigationPresenterProvider;

    public ExploreCategoryHolder_MembersInjector(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<TorsaRexService> torsaRexServiceProvider,
            Provider<NavigationPresenter> navigationPresenterProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.torsaRexServiceProvider = torsaRexServiceProvider;
        this.navigationPresenterProvider = navigationPresenterProvider;
    }

    public static MembersInjector<ExploreCategoryHolder> create(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<TorsaRexService> torsaRexServiceProvider,
            Provider<NavigationPresenter> navigationPresenterProvider) {
        return new ExploreCategoryHolder_MembersInjector(
                appPreferencesProvider, torsaRexServiceProvider, navigationPresenterProvider);
    }

    @Override
    public void injectMembers(ExploreCategoryHolder instance) {
        // A null holder is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One get per field, in declaration order, each time a holder is injected.
        instance.appPreferences = appPreferencesProvider.get();
        instance.torsaRexService = torsaRexServiceProvider.get();
        instance.navigationPresenter = navigationPresenterProvider.get();
    }

    /**
     * Unlike injectMembers, these static setters have no null check, so a null instance fails with
     * NullPointerException on the field write.
     */
    public static void injectAppPreferences(ExploreCategoryHolder instance, Provider<AppPreferences> appPreferencesProvider) {
        instance.appPreferences = appPreferencesProvider.get();
    }

    public static void injectTorsaRexService(ExploreCategoryHolder instance, Provider<TorsaRexService> torsaRexServiceProvider) {
        instance.torsaRexService = torsaRexServiceProvider.get();
    }

    public static void injectNavigationPresenter(ExploreCategoryHolder instance,
            Provider<NavigationPresenter> navigationPresenterProvider) {
        instance.navigationPresenter = navigationPresenterProvider.get();
    }
}
