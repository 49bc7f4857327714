package com.evtetec.torsarex.application.injection;

import com.evtetec.prism.card.ComponentCatalog2;
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider;

/**
 * Builds ComponentCatalog2.Builder. Size and card are handed over as providers, not as resolved
 * values.
 */
public final class CardConfigFactory implements gs.d_2<ComponentCatalog2.Builder> {
    private final CardCatalogModule module;
    private final ws.b_2<Integer> sizeProvider;
    private final ws.b_2<ComponentCatalog2> cardProvider;
    private final ws.b_2<ImageResourceIdProvider> helperProvider;

    public CardConfigFactory(
            CardCatalogModule module,
            ws.b_2<Integer> sizeProvider,
            ws.b_2<ComponentCatalog2> cardProvider,
            ws.b_2<ImageResourceIdProvider> helperProvider
    ) {
        this.module = module;
        this.sizeProvider = sizeProvider;
        this.cardProvider = cardProvider;
        this.helperProvider = helperProvider;
    }

    public static CardConfigFactory create(
            CardCatalogModule module,
            ws.b_2<Integer> sizeProvider,
            ws.b_2<ComponentCatalog2> cardProvider,
            ws.b_2<ImageResourceIdProvider> helperProvider
    ) {
        return new CardConfigFactory(module, sizeProvider, cardProvider, helperProvider);
    }

    /**
     * Size and card stay unresolved, so any get() on them happens inside the module. Building them
     * is therefore deferred past this call.
     */
    public static ComponentCatalog2.Builder proxyProvideCardConfig(
            CardCatalogModule instance,
            ws.b_2<Integer> size,
            ws.b_2<ComponentCatalog2> card,
            ImageResourceIdProvider helper
    ) {
        return gs.f_2.e(instance.provideCardCatalogStore(size, card, helper));
    }

    @Override
    public ComponentCatalog2.Builder get() {
        // Only the helper is resolved here. The other two providers pass through untouched.
        return proxyProvideCardConfig(module, sizeProvider, cardProvider, helperProvider.get());
    }
}
