/*
 * Supplies a ComponentCatalog2.Builder from CardCatalogModule's provideCardCatalogStore, using an
 * Integer size, a ComponentCatalog2 and an ImageResourceIdProvider. Unlike the other factories
 * here, it forwards two of its inputs as Providers rather than as values. The module therefore
 * decides when, and how often, the size and the catalog are fetched.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.prism.card.ComponentCatalog2;
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider;

public final class CardConfigFactory implements dagger.internal.Factory<ComponentCatalog2.Builder> {
    private final CardCatalogModule module;
    private final javax.inject.Provider<Integer> sizeProvider;
    private final javax.inject.Provider<ComponentCatalog2> cardProvider;
    private final javax.inject.Provider<ImageResourceIdProvider> helperProvider;

    public CardConfigFactory(
            CardCatalogModule module,
            javax.inject.Provider<Integer> sizeProvider,
            javax.inject.Provider<ComponentCatalog2> cardProvider,
            javax.inject.Provider<ImageResourceIdProvider> helperProvider
    ) {
        this.module = module;
        this.sizeProvider = sizeProvider;
        this.cardProvider = cardProvider;
        this.helperProvider = helperProvider;
    }

    public static CardConfigFactory create(
            CardCatalogModule module,
            javax.inject.Provider<Integer> sizeProvider,
            javax.inject.Provider<ComponentCatalog2> cardProvider,
            javax.inject.Provider<ImageResourceIdProvider> helperProvider
    ) {
        return new CardConfigFactory(module, sizeProvider, cardProvider, helperProvider);
    }

    /**
     * size and card stay as javax.inject.Provider, so calling this method does not resolve them;
     * only helper arrives as a resolved value. If the result is null, checkNotNullFromProvides
     * throws.
     */
    public static ComponentCatalog2.Builder proxyProvideCardConfig(
            CardCatalogModule instance,
            javax.inject.Provider<Integer> size,
            javax.inject.Provider<ComponentCatalog2> card,
            ImageResourceIdProvider helper
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCardCatalogStore(size, card, helper));
    }

    @Override
    public ComponentCatalog2.Builder get() {
        // Only helperProvider.get() runs here; sizeProvider and cardProvider are passed on
        // unresolved.
        return proxyProvideCardConfig(module, sizeProvider, cardProvider, helperProvider.get());
    }
}
