package com.evtetec.torsarex.application.injection;

/**
 * Provides wi.c_2 by calling the module's provideUriSchemeCatalog, with the yb.p_2 value as its
 * only input.
 */
public final class CardServiceFactory implements gs.d_2<wi.c_2> {
    private final ApplicationModule module;
    private final ws.b_2<yb.p_2> provider;

    public CardServiceFactory(ApplicationModule module, ws.b_2<yb.p_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CardServiceFactory create(
            ApplicationModule module,
            ws.b_2<yb.p_2> provider
    ) {
        return new CardServiceFactory(module, provider);
    }

    public static wi.c_2 proxyProvideCardService(
            ApplicationModule instance,
            yb.p_2 kotlin
    ) {
        return gs.f_2.e(instance.provideUriSchemeCatalog(kotlin));
    }

    @Override
    public wi.c_2 get() {
        // The input is resolved and the module called afresh on each get().
        return proxyProvideCardService(module, provider.get());
    }
}
