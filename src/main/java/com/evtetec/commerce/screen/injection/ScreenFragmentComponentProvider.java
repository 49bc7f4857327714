package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import gs.d_2;
import gs.f_2;
import screen.ScreenFragment;
import ws.b_2;

/**
 * Counterpart of ScreenActivitySubcomponentProvider for the plain ScreenFragment. It builds a
 * SecondaryScreenComponent instead of a ScreenComponent.
 */
public final class ScreenFragmentComponentProvider implements d_2<SecondaryScreenComponent> {
    private final SecondaryScreenComponentFactory module;
    private final b_2<SecondaryScreenComponent.Builder> builder;
    private final b_2<ScreenFragment> fragment;
    private final b_2<CommerceContainerDependencies> dependencies;

    public ScreenFragmentComponentProvider(SecondaryScreenComponentFactory module, b_2<SecondaryScreenComponent.Builder> builder, b_2<ScreenFragment> fragment, b_2<CommerceContainerDependencies> dependencies) {
        this.module = module;
        this.builder = builder;
        this.fragment = fragment;
        this.dependencies = dependencies;
    }

    public static ScreenFragmentComponentProvider create(SecondaryScreenComponentFactory module, b_2<SecondaryScreenComponent.Builder> builder, b_2<ScreenFragment> fragment, b_2<CommerceContainerDependencies> dependencies) {
        return new ScreenFragmentComponentProvider(module, builder, fragment, dependencies);
    }

    public static SecondaryScreenComponent provideScreenFragmentComponent(SecondaryScreenComponentFactory module, SecondaryScreenComponent.Builder builder, ScreenFragment fragment, CommerceContainerDependencies dependencies) {
        return f_2.e(module.createSecondaryScreenComponent(builder, fragment, dependencies));
    }

    @Override
    public SecondaryScreenComponent get() {
        // The same CommerceContainerDependencies type feeds both component kinds. Each get() reads
        // all three holders and calls the factory again.
        return provideScreenFragmentComponent(module, builder.get(), fragment.get(), dependencies.get());
    }
}
