/*
 * Supplies a NavigatorSubcomponent by passing a HostActivityBuilder, the host Activity and a
 * ServiceSubcomponent to ApplicationModule2's navigatorSubcomponent method. All three inputs are
 * held as Providers, and get() resolves every one of them on each call. Whether callers share one
 * result therefore depends on how those Providers are scoped.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Activity;

public final class ActivityRouterFactory implements dagger.internal.Factory<NavigatorSubcomponent> {
    private final ApplicationModule2 module;
    private final javax.inject.Provider<NavigatorSubcomponent.HostActivityBuilder> builderProvider;
    private final javax.inject.Provider<Activity> activityProvider;
    private final javax.inject.Provider<ServiceSubcomponent> storeProvider;

    public ActivityRouterFactory(
            ApplicationModule2 module,
            javax.inject.Provider<NavigatorSubcomponent.HostActivityBuilder> builderProvider,
            javax.inject.Provider<Activity> activityProvider,
            javax.inject.Provider<ServiceSubcomponent> storeProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.activityProvider = activityProvider;
        this.storeProvider = storeProvider;
    }

    public static ActivityRouterFactory create(
            ApplicationModule2 module,
            javax.inject.Provider<NavigatorSubcomponent.HostActivityBuilder> builderProvider,
            javax.inject.Provider<Activity> activityProvider,
            javax.inject.Provider<ServiceSubcomponent> storeProvider) {
        return new ActivityRouterFactory(module, builderProvider, activityProvider, storeProvider);
    }

    /**
     * This static form lets wiring code build the value without a factory instance. If
     * navigatorSubcomponent returns null, checkNotNullFromProvides throws instead of returning it.
     */
    public static NavigatorSubcomponent proxyProvideActivityRouter(
            ApplicationModule2 instance,
            NavigatorSubcomponent.HostActivityBuilder builder, Activity host,
            ServiceSubcomponent store) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.navigatorSubcomponent(builder, host, store));
    }

    @Override
    public NavigatorSubcomponent get() {
        // The Providers are resolved in parameter order: the builder, then the activity, then the
        // store.
        return proxyProvideActivityRouter(
                module,
                builderProvider.get(),
                activityProvider.get(),
                storeProvider.get());
    }
}
