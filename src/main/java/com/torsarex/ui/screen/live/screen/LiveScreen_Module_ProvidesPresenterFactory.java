/*
 * Builds a LivePresenter by pulling one value from each of four providers and passing them to
 * LiveScreen.Module.providesPresenter. The component calls create() once and wraps the result in
 * DoubleCheck, while this factory itself caches nothing: each get() pulls fresh inputs and makes a
 * new presenter.
 */
package com.torsarex.ui.screen.live.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.ui.screen.live.LivePresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveScreen_Module_ProvidesPresenterFactory implements Factory<LivePresenter> {
    /**
     * The module instance whose method does the construction; only the reference is kept.
     */
    private final LiveScreen.Module module;

    private final Provider<ModelViewFactory> viewFactoryProvider;

    private final Provider<TorsaRexService> torsaRexServiceProvider;

    private final Provider<NavigationPresenter> navPresenterProvider;

    private final Provider<TorsaRexAnalytics> analyticsProvider;

    public LiveScreen_Module_ProvidesPresenterFactory(
            LiveScreen.Module module,
            Provider<ModelViewFactory> viewFactoryProvider,
            Provider<TorsaRexService> torsaRexServiceProvider,
            Provider<NavigationPresenter> navPresenterProvider,
            Provider<TorsaRexAnalytics> analyticsProvider) {
        this.module = module;
        this.viewFactoryProvider = viewFactoryProvider;
        this.torsaRexServiceProvider = torsaRexServiceProvider;
        this.navPresenterProvider = navPresenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Inputs are read in constructor-argument order on every call, and a null returned by the
     * module method becomes a NullPointerException with this message.
     */
    @Override
    public LivePresenter get() {
        return Preconditions.checkNotNull(
                module.providesPresenter(
                        viewFactoryProvider.get(),
                        torsaRexServiceProvider.get(),
                        navPresenterProvider.get(),
                        analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory used by the component; it stores the module and providers as given, with no
     * null checks, so a null provider only fails once get() runs.
     */
    public static Factory<LivePresenter> create(
            LiveScreen.Module module,
            Provider<ModelViewFactory> viewFactoryProvider,
            Provider<TorsaRexService> torsaRexServiceProvider,
            Provider<NavigationPresenter> navPresenterProvider,
            Provider<TorsaRexAnalytics> analyticsProvider) {
        return new LiveScreen_Module_ProvidesPresenterFactory(
                module, viewFactoryProvider, torsaRexServiceProvider, navPresenterProvider, analyticsProvider);
    }
}
