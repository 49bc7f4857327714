/*
 * Supplies a ComponentCatalog2 by combining a ComponentCatalog2 and a ComponentCatalog2.Builder
 * through CardCatalogModule's provideCardCatalog. Both inputs come from Providers held as fields,
 * and both are resolved on each get().
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.prism.card.ComponentCatalog2;

public final class CardFactory implements dagger.internal.Factory<ComponentCatalog2> {
    private final CardCatalogModule module;
    private final javax.inject.Provider<ComponentCatalog2> cardProvider;
    private final javax.inject.Provider<ComponentCatalog2.Builder> builderProvider;

    public CardFactory(
            CardCatalogModule module,
            javax.inject.Provider<ComponentCatalog2> cardProvider,
            javax.inject.Provider<ComponentCatalog2.Builder> builderProvider
    ) {
        this.module = module;
        this.cardProvider = cardProvider;
        this.builderProvider = builderProvider;
    }

    public static CardFactory create(
            CardCatalogModule module,
            javax.inject.Provider<ComponentCatalog2> cardProvider,
            javax.inject.Provider<ComponentCatalog2.Builder> builderProvider
    ) {
        return new CardFactory(module, cardProvider, builderProvider);
    }

    /**
     * Takes an existing catalog plus a builder and returns the catalog the module produces from
     * them. If that result is null, checkNotNullFromProvides throws.
     */
    public static ComponentCatalog2 proxyProvideCard(
            CardCatalogModule instance,
            ComponentCatalog2 card,
            ComponentCatalog2.Builder builder
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCardCatalog(card, builder));
    }

    @Override
    public ComponentCatalog2 get() {
        // The catalog Provider is resolved before the builder Provider, matching the parameter
        // order of proxyProvideCard.
        return proxyProvideCard(module, cardProvider.get(), builderProvider.get());
    }
}
