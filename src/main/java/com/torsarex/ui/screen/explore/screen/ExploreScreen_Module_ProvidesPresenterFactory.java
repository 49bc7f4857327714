/*
 * Builds an ExplorePresenter on demand by pulling four dependencies from providers and passing
 * them to ExploreScreen.Module.providesPresenter. It keeps no instance itself, so each get() calls
 * the module again. The component wraps this factory in DoubleCheck to reuse the presenter.
 */
package com.torsarex.ui.screen.explore.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.ui.screen.explore.ExplorePresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreScreen_Module_ProvidesPresenterFactory implements Factory<ExplorePresenter> {
    private final ExploreScreen.Module module;
    private final Provider<ModelViewFactory> viewFactoryProvider;
    private final Provider<TorsaRexService> torsaRexServiceProvider;
    private final Provider<NavigationPresenter> navPresenterProvider;
    private final Provider<TorsaRexAnalytics> analyticsProvider;

    /**
     * Stores the references without null checks, so a null module or provider fails only when
     * get() runs.
     */
    public ExploreScreen_Module_ProvidesPresenterFactory(ExploreScreen.Module module, Provider<ModelViewFactory> viewFactoryProvider, Provider<TorsaRexService> torsaRexServiceProvider, Provider<NavigationPresenter> navPresenterProvider, Provider<TorsaRexAnalytics> analyticsProvider) {
        this.module = module;
        this.viewFactoryProvider = viewFactoryProvider;
        this.torsaRexServiceProvider = torsaRexServiceProvider;
        this.navPresenterProvider = navPresenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ExplorePresenter get() {
        // Arguments are evaluated left to right, so the view factory is fetched first and
        // analytics last. A null presenter from the module becomes a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
                module.providesPresenter(viewFactoryProvider.get(), torsaRexServiceProvider.get(), navPresenterProvider.get(), analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    /**
     * Static counterpart of the constructor, returned as the Factory interface.
     */
    public static Factory<ExplorePresenter> create(ExploreScreen.Module module, Provider<ModelViewFactory> viewFactoryProvider, Provider<TorsaRexService> torsaRexServiceProvider, Provider<NavigationPresenter> navPresenterProvider, Provider<TorsaRexAnalytics> analyticsProvider) {
        return new ExploreScreen_Module_ProvidesPresenterFactory(module, viewFactoryProvider, torsaRexServiceProvider, navPresenterProvider, analyticsProvider);
    }
}
