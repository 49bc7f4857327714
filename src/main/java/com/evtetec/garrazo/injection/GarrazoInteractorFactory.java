package com.evtetec.garrazo.injection;

import garrazo.GarrazoBottomSheet;

/**
 * The field component is the GarrazoComponentFactory, while componentProvider supplies
 * GarrazoDependencies. get() resolves all three providers anew on every call.
 */
public final class GarrazoInteractorFactory implements gs.d_2<GarrazoComponent> {
    private final ws.b_2<GarrazoComponent.Builder> argumentsProvider;
    private final GarrazoComponentFactory component;
    private final ws.b_2<GarrazoDependencies> componentProvider;
    private final ws.b_2<GarrazoBottomSheet> serviceProvider;

    public GarrazoInteractorFactory(GarrazoComponentFactory component, ws.b_2<GarrazoComponent.Builder> argumentsProvider, ws.b_2<GarrazoBottomSheet> serviceProvider, ws.b_2<GarrazoDependencies> componentProvider) {
        this.component = component;
        this.argumentsProvider = argumentsProvider;
        this.serviceProvider = serviceProvider;
        this.componentProvider = componentProvider;
    }

    public static GarrazoInteractorFactory create(GarrazoComponentFactory component, ws.b_2<GarrazoComponent.Builder> argumentsProvider, ws.b_2<GarrazoBottomSheet> serviceProvider, ws.b_2<GarrazoDependencies> componentProvider) {
        return new GarrazoInteractorFactory(component, argumentsProvider, serviceProvider, componentProvider);
    }

    /**
     * Arguments reach createComponent in this order: builder, bottom sheet, then dependencies.
     */
    public static GarrazoComponent provideGarrazoInteractor(GarrazoComponentFactory instance, GarrazoComponent.Builder arguments, GarrazoBottomSheet service, GarrazoDependencies componentDependencies) {
        return gs.f_2.e(instance.createComponent(arguments, service, componentDependencies));
    }

    @Override
    public GarrazoComponent get() {
        return provideGarrazoInteractor(this.component, this.argumentsProvider.get(), this.serviceProvider.get(), this.componentProvider.get());
    }
}
