package com.evtetec.torsarex.application.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;

/**
 * Provides DeepLinkFactory, built by the module on top of the NavigatorSubcomponent.
 */
public final class DeepLinkFactoryFactory implements gs.d_2<DeepLinkFactory> {
    private final ApplicationModule2 module;
    private final ws.b_2<NavigatorSubcomponent> routerProvider;

    public DeepLinkFactoryFactory(
            ApplicationModule2 module,
            ws.b_2<NavigatorSubcomponent> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    public static DeepLinkFactoryFactory create(
            ApplicationModule2 module,
            ws.b_2<NavigatorSubcomponent> routerProvider) {
        return new DeepLinkFactoryFactory(module, routerProvider);
    }

    /**
     * Static path for callers that already hold a router.
     */
    public static DeepLinkFactory proxyProvideDeepLinkFactory(
            ApplicationModule2 instance,
            NavigatorSubcomponent router) {
        return gs.f_2.e(instance.provideDeepLinkFactory(router));
    }

    @Override
    public DeepLinkFactory get() {
        // A router is fetched on every get(), and this class keeps none of them.
        return proxyProvideDeepLinkFactory(module, routerProvider.get());
    }
}
