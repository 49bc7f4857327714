package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.variant.ModuleVariantResolver;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import java.util.Map;
import java.util.Set;
import ws.b_2;

/**
 * Builds the variant resolver from a set of map sources, read on each get(). Being a Set, equal
 * sources count once. ScreenResultFactoryProvider consumes the resolver this yields.
 */
public final class ModuleVariantResolverProvider implements d_2<ModuleVariantResolver> {
    private final ScreenMviModule module;
    private final b_2<Set<p_2<Map<String, Object>>>> variantProviders;

    public ModuleVariantResolverProvider(ScreenMviModule module, b_2<Set<p_2<Map<String, Object>>>> variantProviders) {
        this.module = module;
        this.variantProviders = variantProviders;
    }

    public static ModuleVariantResolverProvider create(ScreenMviModule module, b_2<Set<p_2<Map<String, Object>>>> variantProviders) {
        return new ModuleVariantResolverProvider(module, variantProviders);
    }

    public static ModuleVariantResolver provideModuleVariantResolver(ScreenMviModule module, Set<p_2<Map<String, Object>>> variantProviders) {
        return f_2.e(module.provideVariantResolver(variantProviders));
    }

    @Override
    public ModuleVariantResolver get() {
        return provideModuleVariantResolver(module, variantProviders.get());
    }
}
