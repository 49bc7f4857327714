/*
 * Supplies an EntitySetProvider by passing an EntitySetProvider.Factory to ServiceModule's
 * provideServiceComponent. get() resolves the factory, and the static method makes the call.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.torsarex.application.injection.service.EntitySetProvider;

public final class ServiceFactory2 implements dagger.internal.Factory<EntitySetProvider> {
    private final ServiceModule module;
    private final javax.inject.Provider<EntitySetProvider.Factory> builderProvider;

    public ServiceFactory2(
            ServiceModule module,
            javax.inject.Provider<EntitySetProvider.Factory> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public static ServiceFactory2 create(
            ServiceModule module,
            javax.inject.Provider<EntitySetProvider.Factory> builderProvider) {
        return new ServiceFactory2(module, builderProvider);
    }

    /**
     * If provideServiceComponent returns null, checkNotNullFromProvides throws, so callers never
     * receive null from this path.
     */
    public static EntitySetProvider proxyProvideService(
            ServiceModule instance,
            EntitySetProvider.Factory component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideServiceComponent(component));
    }

    @Override
    public EntitySetProvider get() {
        // The EntitySetProvider.Factory is resolved again on each call.
        return proxyProvideService(module, builderProvider.get());
    }
}
