package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenSideEffectFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the screen side-effect factory. The module method
 * takes no inputs, so each get() is a bare module call.
 */
public final class ScreenSideEffectFactoryProvider implements Factory<ScreenSideEffectFactory> {
    private final ScreenViewModelModule module;

    public ScreenSideEffectFactoryProvider(ScreenViewModelModule module) {
        this.module = module;
    }

    public static ScreenSideEffectFactoryProvider create(ScreenViewModelModule module) {
        return new ScreenSideEffectFactoryProvider(module);
    }

    public static ScreenSideEffectFactory provideScreenSideEffectFactory(ScreenViewModelModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSideEffectFactory());
    }

    @Override
    public ScreenSideEffectFactory get() {
        return provideScreenSideEffectFactory(module);
    }
}
