/*
 * Supplies the ServiceSubcomponent by handing a ServiceSubcomponent.Builder, taken from its
 * Provider, to ApplicationModule's provideServiceSubcomponent.
 */
package com.evtetec.torsarex.application.injection;

public final class ApplicationServiceFactory implements dagger.internal.Factory<ServiceSubcomponent> {
    private final ApplicationModule module;
    private final javax.inject.Provider<ServiceSubcomponent.Builder> provider;

    public ApplicationServiceFactory(ApplicationModule module, javax.inject.Provider<ServiceSubcomponent.Builder> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ApplicationServiceFactory create(
            ApplicationModule module,
            javax.inject.Provider<ServiceSubcomponent.Builder> provider
    ) {
        return new ApplicationServiceFactory(module, provider);
    }

    /**
     * If provideServiceSubcomponent returns null, checkNotNullFromProvides throws instead of
     * returning.
     */
    public static ServiceSubcomponent proxyProvideService(ApplicationModule instance, ServiceSubcomponent.Builder component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideServiceSubcomponent(component));
    }

    @Override
    public ServiceSubcomponent get() {
        // The builder is fetched again on every get(), so every call runs the module method again.
        return proxyProvideService(module, provider.get());
    }
}
