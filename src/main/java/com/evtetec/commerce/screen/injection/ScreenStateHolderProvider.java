package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenSideEffectFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the screen side-effect factory, whatever the class name suggests. The module method
 * takes no inputs, so each get() is a bare module call.
 */
public final class ScreenStateHolderProvider implements Factory<ScreenSideEffectFactory> {
    private final ScreenViewModelModule module;

    public ScreenStateHolderProvider(ScreenViewModelModule module) {
        this.module = module;
    }

    public static ScreenStateHolderProvider create(ScreenViewModelModule module) {
        return new ScreenStateHolderProvider(module);
    }

    public static ScreenSideEffectFactory provideScreenStateHolder(ScreenViewModelModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSideEffectFactory());
    }

    @Override
    public ScreenSideEffectFactory get() {
        return provideScreenStateHolder(module);
    }
}
