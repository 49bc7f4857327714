/*
 * Creates a ModuleVariantResolver from a set of Observables that each emit Map<String, Object>
 * values. It hands the resolved set to the module's provideVariantResolver and rejects a null
 * result.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.variant.ModuleVariantResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

public final class ModuleVariantResolverProvider implements Factory<ModuleVariantResolver> {
    private final ScreenMviModule module;
    private final Provider<Set<Observable<Map<String, Object>>>> variantProviders;

    public ModuleVariantResolverProvider(ScreenMviModule module, Provider<Set<Observable<Map<String, Object>>>> variantProviders) {
        this.module = module;
        this.variantProviders = variantProviders;
    }

    public static ModuleVariantResolverProvider create(ScreenMviModule module, Provider<Set<Observable<Map<String, Object>>>> variantProviders) {
        return new ModuleVariantResolverProvider(module, variantProviders);
    }

    public static ModuleVariantResolver provideModuleVariantResolver(ScreenMviModule module, Set<Observable<Map<String, Object>>> variantProviders) {
        return Preconditions.checkNotNullFromProvides(module.provideVariantResolver(variantProviders));
    }

    @Override
    public ModuleVariantResolver get() {
        // The whole set is resolved on each get() and passed on as it is, including when it is
        // empty. How an empty set is handled is left to provideVariantResolver.
        return provideModuleVariantResolver(module, variantProviders.get());
    }
}
