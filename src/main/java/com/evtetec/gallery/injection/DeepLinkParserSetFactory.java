/*
 * Supplies the set of DeepLinkParser values that the held DeepLinkModule builds in
 * provideDeepLinkParsers, calling that method again on every get().
 */
package com.evtetec.gallery.injection;

import com.evtetec.libdeeplink.execution.DeepLinkParser;

import java.util.Set;

public final class DeepLinkParserSetFactory implements dagger.internal.Factory<Set<DeepLinkParser<?, ?>>> {
    private final DeepLinkModule component;

    public DeepLinkParserSetFactory(DeepLinkModule component) {
        this.component = component;
    }

    public static DeepLinkParserSetFactory create(DeepLinkModule component) {
        return new DeepLinkParserSetFactory(component);
    }

    /**
     * Only null is rejected, with a NullPointerException from checkNotNullFromProvides. An empty
     * set passes the check and is returned as is.
     */
    public static Set<DeepLinkParser<?, ?>> proxyProvideDeepLinkParsers(DeepLinkModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeepLinkParsers());
    }

    @Override
    public Set<DeepLinkParser<?, ?>> get() {
        return proxyProvideDeepLinkParsers(component);
    }
}
