/*
 * Supplies an Integer computed by CardCatalogModule's provideCardGroupDefaultGridSpan from the
 * app.android.IntegerResources its Provider yields. get() resolves the resources and delegates to
 * the static method.
 */
package com.evtetec.torsarex.application.injection;

public final class ResourceIdFactory implements dagger.internal.Factory<Integer> {
    private final CardCatalogModule module;
    private final javax.inject.Provider<app.android.IntegerResources> provider;

    public ResourceIdFactory(CardCatalogModule module, javax.inject.Provider<app.android.IntegerResources> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ResourceIdFactory create(
            CardCatalogModule module,
            javax.inject.Provider<app.android.IntegerResources> provider
    ) {
        return new ResourceIdFactory(module, provider);
    }

    /**
     * Returns a primitive int grid span, so unlike the object-returning factories it skips
     * dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static int proxyProvideResourceId(
            CardCatalogModule instance,
            app.android.IntegerResources kotlin
    ) {
        return instance.provideCardGroupDefaultGridSpan(kotlin);
    }

    @Override
    public Integer get() {
        // The int from proxyProvideResourceId is autoboxed to Integer here. Because the module
        // returns a primitive, the value handed out is never null.
        return proxyProvideResourceId(module, provider.get());
    }
}
