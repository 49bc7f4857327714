package com.evtetec.torsarex.application.injection;

import com.evtetec.prism.card.ComponentCatalog2;

/**
 * Provides ComponentCatalog2 from a base catalog of the same type plus a builder.
 * CardBinderFactory also yields that type.
 */
public final class CardFactory implements gs.d_2<ComponentCatalog2> {
    private final CardCatalogModule module;
    private final ws.b_2<ComponentCatalog2> cardProvider;
    private final ws.b_2<ComponentCatalog2.Builder> builderProvider;

    public CardFactory(
            CardCatalogModule module,
            ws.b_2<ComponentCatalog2> cardProvider,
            ws.b_2<ComponentCatalog2.Builder> builderProvider
    ) {
        this.module = module;
        this.cardProvider = cardProvider;
        this.builderProvider = builderProvider;
    }

    public static CardFactory create(
            CardCatalogModule module,
            ws.b_2<ComponentCatalog2> cardProvider,
            ws.b_2<ComponentCatalog2.Builder> builderProvider
    ) {
        return new CardFactory(module, cardProvider, builderProvider);
    }

    public static ComponentCatalog2 proxyProvideCard(
            CardCatalogModule instance,
            ComponentCatalog2 card,
            ComponentCatalog2.Builder builder
    ) {
        return gs.f_2.e(instance.provideCardCatalog(card, builder));
    }

    @Override
    public ComponentCatalog2 get() {
        // On every call the card is resolved before the builder, following Java's left-to-right
        // argument order. Neither is cached here.
        return proxyProvideCard(module, cardProvider.get(), builderProvider.get());
    }
}
