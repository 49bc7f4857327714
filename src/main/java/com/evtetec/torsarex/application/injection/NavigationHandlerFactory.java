/*
 * Supplies a NavigationHandler by passing a NavigatorSubcomponent from its Provider to
 * ApplicationModule2's provideNavigationHandler. It takes the same input type as
 * DeepLinkFactoryFactory.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.NavigationHandler;

public final class NavigationHandlerFactory implements dagger.internal.Factory<NavigationHandler> {
    private final ApplicationModule2 module;
    private final javax.inject.Provider<NavigatorSubcomponent> routerProvider;

    public NavigationHandlerFactory(
            ApplicationModule2 module,
            javax.inject.Provider<NavigatorSubcomponent> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    public static NavigationHandlerFactory create(
            ApplicationModule2 module,
            javax.inject.Provider<NavigatorSubcomponent> routerProvider) {
        return new NavigationHandlerFactory(module, routerProvider);
    }

    /**
     * If provideNavigationHandler returns null, checkNotNullFromProvides throws.
     */
    public static NavigationHandler proxyProvideNavigationHandler(
            ApplicationModule2 instance,
            NavigatorSubcomponent router) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNavigationHandler(router));
    }

    @Override
    public NavigationHandler get() {
        // The NavigatorSubcomponent Provider is resolved on every call.
        return proxyProvideNavigationHandler(module, routerProvider.get());
    }
}
