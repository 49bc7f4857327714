/*
 * Supplies an ImageResourceIdProvider from ApplicationModule's
 * provideEmptyImageResourceIdProvider. That method takes no arguments, so the module is the
 * factory's only state.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider;

public final class CardHelperFactory implements dagger.internal.Factory<ImageResourceIdProvider> {
    private final ApplicationModule module;

    public CardHelperFactory(ApplicationModule module) {
        this.module = module;
    }

    public static CardHelperFactory create(ApplicationModule module) {
        return new CardHelperFactory(module);
    }

    /**
     * No Providers are needed. If the module returns null, checkNotNullFromProvides throws.
     */
    public static ImageResourceIdProvider proxyProvideCardHelper(ApplicationModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEmptyImageResourceIdProvider());
    }

    @Override
    public ImageResourceIdProvider get() {
        return proxyProvideCardHelper(module);
    }
}
