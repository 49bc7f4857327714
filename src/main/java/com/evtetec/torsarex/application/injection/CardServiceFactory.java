/*
 * Keeps the ApplicationModule and one Provider. get() resolves the StringResources and passes them
 * to the static proxyProvideCardService, which makes the module call.
 */
package com.evtetec.torsarex.application.injection;

/**
 * Provides app.navigation2.DeepLinkUriFactory2 by calling the module's provideUriSchemeCatalog, with the app.android.StringResources value as its
 * only input.
 */
public final class CardServiceFactory implements dagger.internal.Factory<app.navigation2.DeepLinkUriFactory2> {
    private final ApplicationModule module;
    private final javax.inject.Provider<app.android.StringResources> provider;

    public CardServiceFactory(ApplicationModule module, javax.inject.Provider<app.android.StringResources> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CardServiceFactory create(
            ApplicationModule module,
            javax.inject.Provider<app.android.StringResources> provider
    ) {
        return new CardServiceFactory(module, provider);
    }

    /**
     * The parameter named kotlin is simply the StringResources value. If provideUriSchemeCatalog
     * returns null, checkNotNullFromProvides throws.
     */
    public static app.navigation2.DeepLinkUriFactory2 proxyProvideCardService(
            ApplicationModule instance,
            app.android.StringResources kotlin
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUriSchemeCatalog(kotlin));
    }

    @Override
    public app.navigation2.DeepLinkUriFactory2 get() {
        // The StringResources Provider is consulted on every call, and the module method runs each
        // time.
        return proxyProvideCardService(module, provider.get());
    }
}
