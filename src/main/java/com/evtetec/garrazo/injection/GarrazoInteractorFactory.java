/*
 * Dagger factory that builds a GarrazoComponent by calling GarrazoComponentFactory.createComponent
 * with a GarrazoComponent.Builder, a GarrazoBottomSheet and the GarrazoDependencies. It holds no
 * built component, so each call yields whatever createComponent returns at that time.
 */
package com.evtetec.garrazo.injection;

import garrazo.GarrazoBottomSheet;

/**
 * The field component is the GarrazoComponentFactory, while componentProvider supplies
 * GarrazoDependencies. get() resolves all three providers anew on every call.
 */
public final class GarrazoInteractorFactory implements dagger.internal.Factory<GarrazoComponent> {
    /**
     * Supplies the GarrazoComponent.Builder that is passed as createComponent's first argument.
     */
    private final javax.inject.Provider<GarrazoComponent.Builder> argumentsProvider;
    private final GarrazoComponentFactory component;
    private final javax.inject.Provider<GarrazoDependencies> componentProvider;
    /**
     * Supplies the GarrazoBottomSheet that is passed as createComponent's second argument.
     */
    private final javax.inject.Provider<GarrazoBottomSheet> serviceProvider;

    /**
     * The parameters are ordered component, arguments, service, dependencies, which differs from
     * the field order. create and get() both follow this parameter order.
     */
    public GarrazoInteractorFactory(GarrazoComponentFactory component, javax.inject.Provider<GarrazoComponent.Builder> argumentsProvider, javax.inject.Provider<GarrazoBottomSheet> serviceProvider, javax.inject.Provider<GarrazoDependencies> componentProvider) {
        this.component = component;
        this.argumentsProvider = argumentsProvider;
        this.serviceProvider = serviceProvider;
        this.componentProvider = componentProvider;
    }

    public static GarrazoInteractorFactory create(GarrazoComponentFactory component, javax.inject.Provider<GarrazoComponent.Builder> argumentsProvider, javax.inject.Provider<GarrazoBottomSheet> serviceProvider, javax.inject.Provider<GarrazoDependencies> componentProvider) {
        return new GarrazoInteractorFactory(component, argumentsProvider, serviceProvider, componentProvider);
    }

    public static GarrazoComponent provideGarrazoInteractor(GarrazoComponentFactory instance, GarrazoComponent.Builder arguments, GarrazoBottomSheet service, GarrazoDependencies componentDependencies) {
        // A null result from createComponent throws NullPointerException via
        // checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createComponent(arguments, service, componentDependencies));
    }

    @Override
    public GarrazoComponent get() {
        // The providers are resolved in argument order: the Builder first, then the bottom sheet,
        // then the dependencies.
        return provideGarrazoInteractor(this.component, this.argumentsProvider.get(), this.serviceProvider.get(), this.componentProvider.get());
    }
}
