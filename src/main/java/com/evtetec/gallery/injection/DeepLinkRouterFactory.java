package com.evtetec.gallery.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.libdeeplink.execution.DeepLinkParser;

import java.util.Set;

/**
 * Produces the DeepLinkFactory that DeepLinkModule builds from a base DeepLinkFactory and the
 * parser set.
 */
public final class DeepLinkRouterFactory implements gs.d_2<DeepLinkFactory> {
    private final DeepLinkModule component;

    private final ws.b_2<DeepLinkFactory> factoryProvider;

    private final ws.b_2<Set<DeepLinkParser<?, ?>>> parsersProvider;

    public DeepLinkRouterFactory(DeepLinkModule component, ws.b_2<DeepLinkFactory> factoryProvider,
            ws.b_2<Set<DeepLinkParser<?, ?>>> parsersProvider) {
        this.component = component;
        this.factoryProvider = factoryProvider;
        this.parsersProvider = parsersProvider;
    }

    public static DeepLinkRouterFactory create(DeepLinkModule component, ws.b_2<DeepLinkFactory> factoryProvider,
            ws.b_2<Set<DeepLinkParser<?, ?>>> parsersProvider) {
        return new DeepLinkRouterFactory(component, factoryProvider, parsersProvider);
    }

    public static DeepLinkFactory proxyProvideDeepLinkRouter(DeepLinkModule instance, DeepLinkFactory factory,
            Set<DeepLinkParser<?, ?>> parsers) {
        // The input and output have the same type. If factoryProvider resolved back to this
        // factory, get() would recurse without end.
        return gs.f_2.e(instance.provideDeepLinkFactory(factory, parsers));
    }

    @Override
    public DeepLinkFactory get() {
        return proxyProvideDeepLinkRouter(component, factoryProvider.get(), parsersProvider.get());
    }
}
