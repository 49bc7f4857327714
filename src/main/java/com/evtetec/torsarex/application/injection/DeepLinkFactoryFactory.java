/*
 * Supplies a DeepLinkFactory by passing a NavigatorSubcomponent to ApplicationModule2's
 * deepLinkFactory. NavigatorSubcomponent is also the type ActivityRouterFactory supplies.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;

public final class DeepLinkFactoryFactory implements dagger.internal.Factory<DeepLinkFactory> {
    private final ApplicationModule2 module;
    private final javax.inject.Provider<NavigatorSubcomponent> routerProvider;

    public DeepLinkFactoryFactory(
            ApplicationModule2 module,
            javax.inject.Provider<NavigatorSubcomponent> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    public static DeepLinkFactoryFactory create(
            ApplicationModule2 module,
            javax.inject.Provider<NavigatorSubcomponent> routerProvider) {
        return new DeepLinkFactoryFactory(module, routerProvider);
    }

    /**
     * If deepLinkFactory returns null, checkNotNullFromProvides throws, so callers never receive
     * null from this path.
     */
    public static DeepLinkFactory proxyProvideDeepLinkFactory(
            ApplicationModule2 instance,
            NavigatorSubcomponent router) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.deepLinkFactory(router));
    }

    @Override
    public DeepLinkFactory get() {
        // The NavigatorSubcomponent is resolved again on every call, then passed along with the
        // module.
        return proxyProvideDeepLinkFactory(module, routerProvider.get());
    }
}
