/*
 * Supplies a ScreenComponent by handing a ScreenComponent.Builder, a BottomSheetScreenFragment and
 * the CommerceContainerDependencies to the createScreenComponent method of a
 * ScreenComponentFactory. All three inputs are resolved when get() runs, and the built component
 * must be non-null.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import screen.BottomSheetScreenFragment;
import javax.inject.Provider;

public final class ScreenActivitySubcomponentProvider implements Factory<ScreenComponent> {
    private final ScreenComponentFactory module;
    private final Provider<ScreenComponent.Builder> builder;
    /**
     * Named activity, but the provider yields a BottomSheetScreenFragment.
     */
    private final Provider<BottomSheetScreenFragment> activity;
    private final Provider<CommerceContainerDependencies> dependencies;

    public ScreenActivitySubcomponentProvider(ScreenComponentFactory module, Provider<ScreenComponent.Builder> builder, Provider<BottomSheetScreenFragment> activity, Provider<CommerceContainerDependencies> dependencies) {
        this.module = module;
        this.builder = builder;
        this.activity = activity;
        this.dependencies = dependencies;
    }

    public static ScreenActivitySubcomponentProvider create(ScreenComponentFactory module, Provider<ScreenComponent.Builder> builder, Provider<BottomSheetScreenFragment> activity, Provider<CommerceContainerDependencies> dependencies) {
        return new ScreenActivitySubcomponentProvider(module, builder, activity, dependencies);
    }

    public static ScreenComponent provideScreenActivitySubcomponent(ScreenComponentFactory module, ScreenComponent.Builder builder, BottomSheetScreenFragment activity, CommerceContainerDependencies dependencies) {
        // A null from createScreenComponent raises a NullPointerException here, so callers never
        // receive a null component.
        return Preconditions.checkNotNullFromProvides(module.createScreenComponent(builder, activity, dependencies));
    }

    @Override
    public ScreenComponent get() {
        // Resolves the builder, the fragment and the dependencies in parameter order before
        // calling the module.
        return provideScreenActivitySubcomponent(module, builder.get(), activity.get(), dependencies.get());
    }
}
