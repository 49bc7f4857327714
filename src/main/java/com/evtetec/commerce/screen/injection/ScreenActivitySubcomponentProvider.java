package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import gs.d_2;
import gs.f_2;
import screen.BottomSheetScreenFragment;
import ws.b_2;

/**
 * Builds a ScreenComponent for a bottom sheet fragment through ScreenComponentFactory. The field
 * named activity holds that fragment.
 */
public final class ScreenActivitySubcomponentProvider implements d_2<ScreenComponent> {
    private final ScreenComponentFactory module;
    private final b_2<ScreenComponent.Builder> builder;
    private final b_2<BottomSheetScreenFragment> activity;
    private final b_2<CommerceContainerDependencies> dependencies;

    public ScreenActivitySubcomponentProvider(ScreenComponentFactory module, b_2<ScreenComponent.Builder> builder, b_2<BottomSheetScreenFragment> activity, b_2<CommerceContainerDependencies> dependencies) {
        this.module = module;
        this.builder = builder;
        this.activity = activity;
        this.dependencies = dependencies;
    }

    public static ScreenActivitySubcomponentProvider create(ScreenComponentFactory module, b_2<ScreenComponent.Builder> builder, b_2<BottomSheetScreenFragment> activity, b_2<CommerceContainerDependencies> dependencies) {
        return new ScreenActivitySubcomponentProvider(module, builder, activity, dependencies);
    }

    public static ScreenComponent provideScreenActivitySubcomponent(ScreenComponentFactory module, ScreenComponent.Builder builder, BottomSheetScreenFragment activity, CommerceContainerDependencies dependencies) {
        return f_2.e(module.createScreenComponent(builder, activity, dependencies));
    }

    @Override
    public ScreenComponent get() {
        // Builder, fragment and container dependencies are all read per call, so each get() makes
        // a fresh createScreenComponent call.
        return provideScreenActivitySubcomponent(module, builder.get(), activity.get(), dependencies.get());
    }
}
