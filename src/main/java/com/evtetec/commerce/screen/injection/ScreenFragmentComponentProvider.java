/*
 * Supplies a SecondaryScreenComponent for a ScreenFragment by passing a
 * SecondaryScreenComponent.Builder, the fragment and the CommerceContainerDependencies to
 * createSecondaryScreenComponent. It has the same shape as ScreenActivitySubcomponentProvider,
 * which does this for BottomSheetScreenFragment and ScreenComponent. Both take the same
 * CommerceContainerDependencies type.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import screen.ScreenFragment;
import javax.inject.Provider;

public final class ScreenFragmentComponentProvider implements Factory<SecondaryScreenComponent> {
    private final SecondaryScreenComponentFactory module;
    private final Provider<SecondaryScreenComponent.Builder> builder;
    private final Provider<ScreenFragment> fragment;
    private final Provider<CommerceContainerDependencies> dependencies;

    public ScreenFragmentComponentProvider(SecondaryScreenComponentFactory module, Provider<SecondaryScreenComponent.Builder> builder, Provider<ScreenFragment> fragment, Provider<CommerceContainerDependencies> dependencies) {
        this.module = module;
        this.builder = builder;
        this.fragment = fragment;
        this.dependencies = dependencies;
    }

    public static ScreenFragmentComponentProvider create(SecondaryScreenComponentFactory module, Provider<SecondaryScreenComponent.Builder> builder, Provider<ScreenFragment> fragment, Provider<CommerceContainerDependencies> dependencies) {
        return new ScreenFragmentComponentProvider(module, builder, fragment, dependencies);
    }

    public static SecondaryScreenComponent provideScreenFragmentComponent(SecondaryScreenComponentFactory module, SecondaryScreenComponent.Builder builder, ScreenFragment fragment, CommerceContainerDependencies dependencies) {
        // Throws a NullPointerException if the factory returns null, so the only possible result
        // is a non-null component.
        return Preconditions.checkNotNullFromProvides(module.createSecondaryScreenComponent(builder, fragment, dependencies));
    }

    @Override
    public SecondaryScreenComponent get() {
        // The builder, the fragment and the dependencies are each resolved from their providers on
        // every call.
        return provideScreenFragmentComponent(module, builder.get(), fragment.get(), dependencies.get());
    }
}
