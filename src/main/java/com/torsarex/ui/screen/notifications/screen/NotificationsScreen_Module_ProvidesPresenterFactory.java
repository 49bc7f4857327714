/*
 * Adapts NotificationsScreen.Module.providesPresenter to a Factory. It keeps the module and two
 * providers, and each get() fetches analytics and a navigation presenter, then asks the module for
 * a presenter.
 */
package com.torsarex.ui.screen.notifications.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.ui.screen.notifications.NotificationsPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsScreen_Module_ProvidesPresenterFactory implements Factory<NotificationsPresenter> {
    private final NotificationsScreen.Module module;
    private final Provider<TorsaRexAnalytics> analyticsProvider;
    private final Provider<NavigationPresenter> navigationPresenterProvider;

    public NotificationsScreen_Module_ProvidesPresenterFactory(NotificationsScreen.Module module, Provider<TorsaRexAnalytics> analyticsProvider, Provider<NavigationPresenter> navigationPresenterProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.navigationPresenterProvider = navigationPresenterProvider;
    }

    @Override
    public NotificationsPresenter get() {
        // No caching happens here: two get() calls build two presenters, which is why the
        // component wraps this factory in DoubleCheck. A null from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providesPresenter(analyticsProvider.get(), navigationPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor; arguments are stored as given, without null checks.
     */
    public static Factory<NotificationsPresenter> create(NotificationsScreen.Module module, Provider<TorsaRexAnalytics> analyticsProvider, Provider<NavigationPresenter> navigationPresenterProvider) {
        return new NotificationsScreen_Module_ProvidesPresenterFactory(module, analyticsProvider, navigationPresenterProvider);
    }
}
