/*
 * Supplies a ComponentCatalog2 by handing the ImageResourceIdProvider from its Provider to
 * CardCatalogModule's provideDefaultCardCatalog. get() resolves the helper, and the static method
 * performs the module call.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.prism.card.ComponentCatalog2;
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider;

public final class CardBinderFactory implements dagger.internal.Factory<ComponentCatalog2> {
    private final CardCatalogModule module;
    private final javax.inject.Provider<ImageResourceIdProvider> helperProvider;

    public CardBinderFactory(
            CardCatalogModule module,
            javax.inject.Provider<ImageResourceIdProvider> helperProvider
    ) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static CardBinderFactory create(
            CardCatalogModule module,
            javax.inject.Provider<ImageResourceIdProvider> helperProvider
    ) {
        return new CardBinderFactory(module, helperProvider);
    }

    /**
     * If provideDefaultCardCatalog returns null, checkNotNullFromProvides turns it into an
     * exception.
     */
    public static ComponentCatalog2 proxyProvideCardBinder(
            CardCatalogModule instance,
            ImageResourceIdProvider helper
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultCardCatalog(helper));
    }

    @Override
    public ComponentCatalog2 get() {
        // The helper is looked up again on every call, so the module method runs each time get()
        // is called.
        return proxyProvideCardBinder(module, helperProvider.get());
    }
}
