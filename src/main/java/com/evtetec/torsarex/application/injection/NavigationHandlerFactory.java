package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.NavigationHandler;

/**
 * Provides NavigationHandler built on NavigatorSubcomponent, the same input DeepLinkFactoryFactory
 * uses.
 */
public final class NavigationHandlerFactory implements gs.d_2<NavigationHandler> {
    private final ApplicationModule2 module;
    private final ws.b_2<NavigatorSubcomponent> routerProvider;

    public NavigationHandlerFactory(
            ApplicationModule2 module,
            ws.b_2<NavigatorSubcomponent> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    public static NavigationHandlerFactory create(
            ApplicationModule2 module,
            ws.b_2<NavigatorSubcomponent> routerProvider) {
        return new NavigationHandlerFactory(module, routerProvider);
    }

    /**
     * Static path for callers that already hold a router.
     */
    public static NavigationHandler proxyProvideNavigationHandler(
            ApplicationModule2 instance,
            NavigatorSubcomponent router) {
        return gs.f_2.e(instance.provideNavigationHandler(router));
    }

    @Override
    public NavigationHandler get() {
        // The router is fetched on each get(), and no result is cached.
        return proxyProvideNavigationHandler(module, routerProvider.get());
    }
}
