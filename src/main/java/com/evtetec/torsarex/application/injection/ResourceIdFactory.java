package com.evtetec.torsarex.application.injection;

public final class ResourceIdFactory implements gs.d_2<Integer> {
    private final CardCatalogModule module;
    private final ws.b_2<yb.e_2> provider;

    public ResourceIdFactory(CardCatalogModule module, ws.b_2<yb.e_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ResourceIdFactory create(
            CardCatalogModule module,
            ws.b_2<yb.e_2> provider
    ) {
        return new ResourceIdFactory(module, provider);
    }

    /**
     * Returns a primitive int grid span, so unlike the object-returning factories it skips
     * gs.f_2.e.
     */
    public static int proxyProvideResourceId(
            CardCatalogModule instance,
            yb.e_2 kotlin
    ) {
        return instance.provideCardGroupDefaultGridSpan(kotlin);
    }

    @Override
    public Integer get() {
        // The int is autoboxed to Integer here to fit the generic provider type.
        return proxyProvideResourceId(module, provider.get());
    }
}
