/*
 * Supplies a LegacyHelper from ApplicationModule's provideLegacyHelper, using the Application
 * obtained from a Provider. get() resolves the Application, and the static method makes the call.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;

import com.evtetec.torsarex.legacy.LegacyHelper;

public final class LegacyHelperFactory implements dagger.internal.Factory<LegacyHelper> {
    private final ApplicationModule module;
    private final javax.inject.Provider<Application> provider;

    public LegacyHelperFactory(ApplicationModule module, javax.inject.Provider<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LegacyHelperFactory create(
            ApplicationModule module,
            javax.inject.Provider<Application> provider
    ) {
        return new LegacyHelperFactory(module, provider);
    }

    /**
     * If provideLegacyHelper returns null, checkNotNullFromProvides throws instead of returning.
     */
    public static LegacyHelper proxyProvideLegacyHelper(
            ApplicationModule instance,
            Application application
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLegacyHelper(application));
    }

    @Override
    public LegacyHelper get() {
        return proxyProvideLegacyHelper(module, provider.get());
    }
}
