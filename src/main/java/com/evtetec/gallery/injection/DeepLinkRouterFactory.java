/*
 * Produces a DeepLinkFactory by handing an existing DeepLinkFactory and a set of DeepLinkParser
 * values to DeepLinkModule.provideDeepLinkFactory. Both inputs come from providers that get()
 * reads each time it runs, and the module's result is checked for null before it is returned.
 */
package com.evtetec.gallery.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.libdeeplink.execution.DeepLinkParser;

import java.util.Set;

public final class DeepLinkRouterFactory implements dagger.internal.Factory<DeepLinkFactory> {
    private final DeepLinkModule component;

    /**
     * Supplies the DeepLinkFactory that is passed in. It has the same type as the result, so if it
     * resolved back to this factory, get() would call itself without end.
     */
    private final javax.inject.Provider<DeepLinkFactory> factoryProvider;

    private final javax.inject.Provider<Set<DeepLinkParser<?, ?>>> parsersProvider;

    public DeepLinkRouterFactory(DeepLinkModule component, javax.inject.Provider<DeepLinkFactory> factoryProvider,
            javax.inject.Provider<Set<DeepLinkParser<?, ?>>> parsersProvider) {
        this.component = component;
        this.factoryProvider = factoryProvider;
        this.parsersProvider = parsersProvider;
    }

    public static DeepLinkRouterFactory create(DeepLinkModule component, javax.inject.Provider<DeepLinkFactory> factoryProvider,
            javax.inject.Provider<Set<DeepLinkParser<?, ?>>> parsersProvider) {
        return new DeepLinkRouterFactory(component, factoryProvider, parsersProvider);
    }

    public static DeepLinkFactory proxyProvideDeepLinkRouter(DeepLinkModule instance, DeepLinkFactory factory,
            Set<DeepLinkParser<?, ?>> parsers) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeepLinkFactory(factory, parsers));
    }

    @Override
    public DeepLinkFactory get() {
        // Java evaluates arguments left to right, so factoryProvider is read before
        // parsersProvider, and neither value is null-checked before the module sees it.
        return proxyProvideDeepLinkRouter(component, factoryProvider.get(), parsersProvider.get());
    }
}
