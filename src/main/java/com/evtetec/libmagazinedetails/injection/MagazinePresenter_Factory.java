package com.evtetec.libmagazinedetails.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The receiver here is a AlmeTroComponentFactory rather than a module. Its create(builder,
 * dependencies) produces the component.
 */
public final class MagazinePresenter_Factory implements Factory<AlmeTroComponent> {
    private final AlmeTroComponentFactory module;
    private final Provider<AlmeTroComponent.Builder> stateProvider;
    private final Provider<AlmeTroDependencies> eventsProvider;

    public MagazinePresenter_Factory(AlmeTroComponentFactory provider, Provider<AlmeTroComponent.Builder> provider2, Provider<AlmeTroDependencies> provider3) {
        this.module = provider;
        this.stateProvider = provider2;
        this.eventsProvider = provider3;
    }

    public static MagazinePresenter_Factory create(AlmeTroComponentFactory provider, Provider<AlmeTroComponent.Builder> provider2, Provider<AlmeTroDependencies> provider3) {
        return new MagazinePresenter_Factory(provider, provider2, provider3);
    }

    /**
     * The parameter names don't match the types. "dependencies" is the factory and "component"
     * carries the AlmeTroDependencies. Keep the builder first and the dependencies second,
     * as create expects.
     */
    public static AlmeTroComponent provideMagazinePresenter(AlmeTroComponentFactory dependencies, AlmeTroComponent.Builder builder, AlmeTroDependencies component) {
        AlmeTroComponent create = dependencies.create(builder, component);
        return Preconditions.checkNotNullFromProvides(create);
    }

    @Override
    public AlmeTroComponent get() {
        return provideMagazinePresenter(this.module, this.stateProvider.get(), this.eventsProvider.get());
    }
}
